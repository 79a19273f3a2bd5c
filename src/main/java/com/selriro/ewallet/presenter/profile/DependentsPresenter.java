/*
 * Contract for a presenter that fetches dependents and reports them to a view.
 */
package com.selriro.ewallet.presenter.profile;

import com.selriro.ewallet.presenter.Presenter;

public interface DependentsPresenter extends Presenter {
    void fetchDependents();
}
