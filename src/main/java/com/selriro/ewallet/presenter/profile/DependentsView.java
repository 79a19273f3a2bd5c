/*
 * Contract for a message view that can display a fetched dependents response.
 */
package com.selriro.ewallet.presenter.profile;

import com.selriro.ewallet.model.data.response.DependentsResponse;
import com.selriro.ewallet.view.base.MessageView;

public interface DependentsView extends MessageView {

    void showDependents(DependentsResponse dependentsResponse);
}
