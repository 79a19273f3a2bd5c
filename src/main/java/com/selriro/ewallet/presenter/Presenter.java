/*
 * The lifecycle contract the presenters share; PersonalInformationSponsorsActivity, for example,
 * attaches in onCreate and detaches in onDestroy.
 */
package com.selriro.ewallet.presenter;

import com.selriro.ewallet.view.base.MessageView;

/**
 * A presenter reports to one view at a time: attach before any request, detach when the view
 * goes away so late answers reach nobody.
 */
public interface Presenter {

    /**
     * Implementations cast the view to the interface they report to.
     */
    void attach(MessageView view);

    void detach();
}
