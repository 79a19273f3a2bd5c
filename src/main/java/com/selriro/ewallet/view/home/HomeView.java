/*
 * Callbacks that receive a loaded or refreshed user profile, on top of MessageView.
 */
package com.selriro.ewallet.view.home;

import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.base.MessageView;

public interface HomeView extends MessageView {

    void onProfileLoaded(UserProfile profile);

    void onProfileRefreshed(UserProfile profile);
}
