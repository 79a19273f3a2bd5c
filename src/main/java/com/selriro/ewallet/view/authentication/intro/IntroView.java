/*
 * What the intro presenter may ask of its screen: put a fragment in the container, optionally on
 * the back stack, or move on to home.
 */
package com.selriro.ewallet.view.authentication.intro;

import android.support.v4.app.Fragment;

import com.selriro.ewallet.view.base.MessageView;

public interface IntroView extends MessageView {

    void showFragment(Fragment startFragment, boolean addToBackStack);

    void openHome();
}
