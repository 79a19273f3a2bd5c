/*
 * Callback through which the profile presenter delivers the loaded profile.
 */
package com.selriro.ewallet.profile;

import com.selriro.ewallet.model.data.UserProfile;

public interface ProfileView {

    void showProfile(UserProfile userProfile);
}
