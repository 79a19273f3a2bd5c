/*
 * Dialog that lets the user choose between resetting the password and recovering the username,
 * reporting the choice to the hosting activity. The host must implement
 * ResetPasswordChooseListener, or attaching fails with ClassCastException. After the views are
 * bound, the action panel slides up from below once the first layout pass gives it a height.
 * Cancel slides it back down and dismisses only when that animation ends, while the two choices
 * notify the listener and dismiss at once.
 */
package com.selriro.ewallet.view.authentication;

import ae.uaewallet.android.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChooseResetPasswordMethodFragment extends DialogFragment {
    private String tag = "ChooseResetPWMethodF";
    @BindView(R.id.ll_actions)
    LinearLayout llActions;

    /**
     * Before layout the panel height is zero and the slide would start in place, so it waits for
     * the first global layout and then removes the listener so it runs once.
     */
    private void animateOnLayout() {
        llActions.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        slideIn();
                        llActions.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                }
        );
    }

    private void slideIn() {
        // Starts shifted down by its own height: a 300 px panel moves from 300 to 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(llActions, "translationY", llActions.getHeight(), 0);
        animateSlide(animator, false);
    }

    /**
     * Runs for 400 ms with ease-in-out; when shouldCloseOnFinished is true the dialog is dismissed
     * from onAnimationEnd, after the panel has left the screen.
     */
    public void animateSlide(ObjectAnimator animator, final boolean shouldCloseOnFinished) {
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (shouldCloseOnFinished) {
                    dismiss();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animator.start();
    }

    /**
     * Both onAttach overloads cast the host, so the listener is set whichever variant the platform
     * calls.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (ResetPasswordChooseListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement ResetPasswordChooseListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ResetPasswordChooseListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement ResetPasswordChooseListener");
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(llActions, "translationY", 0, llActions.getHeight());
        animateSlide(animator, true);
    }

    @OnClick(R.id.btn_password)
    public void onClickPassword() {
        if (listener != null) {
            listener.onPasswordChosen();
        }
        dismiss();
    }

    @OnClick(R.id.btn_username)
    public void onClickUsername() {
        if (listener != null) {
            listener.onUsernameChosen();
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own drawing visible.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        return inflater.inflate(R.layout.fragment_choose_reset_pw_method, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Setting the size in onStart, once the dialog window exists, makes it fill the
            // screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before animateOnLayout, which reads llActions.
        ButterKnife.bind(this, view);
        animateOnLayout();
    }

    public interface ResetPasswordChooseListener {
        void onUsernameChosen();

        void onPasswordChosen();
    }

    /**
     * Set in onAttach; the click handlers still check it for null before calling.
     */
    private ResetPasswordChooseListener listener;
}
