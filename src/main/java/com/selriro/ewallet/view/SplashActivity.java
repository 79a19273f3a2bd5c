/*
 * Shows the splash logo with a scale animation and, when the animation ends, decides where the app
 * goes next. onCreate sets up the screen and the StartupChecker, then starts the animation. The
 * animation's end callback runs navigateNext, which either finishes the activity, opens the intro
 * screen, or shows an update dialog whose dismissal clears the app's user data. The order matters:
 * startupChecker must exist before the animation can end.
 */
package com.selriro.ewallet.view;

import ae.uaewallet.android.R;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.util.StartupChecker;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.intro.IntroActivity;
import com.selriro.ewallet.view.base.BaseActivity;

import app.logging.Logger;

@SuppressWarnings("WeakerAccess")
public class SplashActivity extends BaseActivity {

    @BindView(R.id.iv_splash_logo)
    ImageView mLogoImageView;
    private StartupChecker startupChecker;

    // The splash screen uses the context unchanged.
    @Override
    protected Context wrapContext(Context newBase) {
        return newBase;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.init(savedInstanceState, R.layout.activity_splash, 0);
        startupChecker = new StartupChecker(this);
        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        logoAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                navigateNext();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // mLogoImageView must already be bound here; starting this animation is what later
        // triggers navigateNext.
        mLogoImageView.startAnimation(logoAnimation);
    }

    private void navigateNext() {
        // There are three outcomes: if the checker refuses to start, the activity just finishes;
        // if a database error is flagged, the update dialog shows and the splash stays open;
        // otherwise the intro opens.
        if (startupChecker.canStart()) {
            if (MIApplication.getInstance().hasDatabaseError())
                showUpdateDialog();
            else
                openIntro();
        } else
            finish();
    }

    // Once the dialog is dismissed, the app's stored data is cleared.
    private void showUpdateDialog() {
        ResponseDialogFragment dialog = ResponseDialogFragment.createWithTitle(getString(R.string.update_dialog_message), false);
        dialog.setDismissListener(this::clearAppData);
        dialog.show(getFragmentManager(), "UPDATE_DIALOG");
    }

    private void clearAppData() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am != null) {
            // The return value only reports whether the clear request was accepted, and it is just
            // logged.
            boolean result = am.clearApplicationUserData();
            Logger.log("after SQLiteException clearAppData: " + result);
        }
    }

    public void openIntro() {
        Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so Back from the intro does not return
        // to it.
        SplashActivity.this.finish();
    }
}
