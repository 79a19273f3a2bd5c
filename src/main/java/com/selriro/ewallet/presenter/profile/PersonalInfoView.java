/*
 * Contract for a message view that can display a user profile.
 */
package com.selriro.ewallet.presenter.profile;

import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.view.base.MessageView;

public interface PersonalInfoView extends MessageView {
    void showProfile(UserProfile profile);
}
