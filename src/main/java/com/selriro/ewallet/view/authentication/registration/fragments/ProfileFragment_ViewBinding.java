/*
 * Connects ProfileFragment's bound fields to views in its inflated layout and routes three click
 * targets to its handlers, then undoes all of it in unbind. Every lookup is required: a missing id
 * or a view of the wrong type makes Utils throw, with the quoted field description in the message.
 * The constructor runs from ButterKnife.bind in onCreateView, and unbind runs from the fragment's
 * onDestroyView, after which all thirteen fields are null.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generic over T so that a subclass of ProfileFragment can use the same bindings.
 */
public class ProfileFragment_ViewBinding<T extends ProfileFragment> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is kept in a field of its own so that unbind can remove its listener
     * after the target's fields are cleared.
     */
    private View viewRegistration;

    private View viewShowPassword;

    private View viewShowPasswordConfirm;

    public ProfileFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each field is assigned straight onto the target, which is why the fragment's bound
        // fields are package-visible and not private.
        target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'mEditTextName'", EditText.class);
        target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEditTextEmail'", EditText.class);
        target.mEditTextPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'mEditTextPassword'", EditText.class);
        target.mEditTextConfirmPass = Utils.findRequiredViewAsType(source, R.id.edt_password_confirm, "field 'mEditTextConfirmPass'", EditText.class);
        // Looked up as a plain View first, so the same reference can be cast into mBtnConfirm and
        // also kept for its listener.
        View view = Utils.findRequiredView(source, R.id.btn_registration, "field 'mBtnConfirm' and method 'onClickRegistration'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_registration, "field 'mBtnConfirm'", Button.class);
        viewRegistration = view;
        // A DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is
        // still being handled, so a quick double tap calls onClickRegistration once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRegistration();
            }
        });
        target.ivUserName = Utils.findRequiredViewAsType(source, R.id.iv_user_name, "field 'ivUserName'", ImageView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        target.ivLockConfirm = Utils.findRequiredViewAsType(source, R.id.iv_lock_confirm, "field 'ivLockConfirm'", ImageView.class);
        // The eye icon is both a bound field and a click target, so it follows the same find, cast
        // and keep pattern as the button.
        View view1 = Utils.findRequiredView(source, R.id.iv_show_password, "field 'mEyeViewPassword' and method 'onClickShowPassword'");
        target.mEyeViewPassword = Utils.castView(view1, R.id.iv_show_password, "field 'mEyeViewPassword'", ImageView.class);
        viewShowPassword = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowPassword();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.iv_show_password_confirm, "field 'mEyeViewPasswordConfirm' and method 'onClickShowConfirmPassword'");
        target.mEyeViewPasswordConfirm = Utils.castView(view2, R.id.iv_show_password_confirm, "field 'mEyeViewPasswordConfirm'", ImageView.class);
        viewShowPasswordConfirm = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowConfirmPassword();
            }
        });
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title_profile, "field 'mTitleTextView'", TextView.class);
        target.mProfileFieldsLayout = Utils.findRequiredViewAsType(source, R.id.ll_card_profile, "field 'mProfileFieldsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field lets the fragment release its old views once onDestroyView has run.
        target.mEditTextName = null;
        target.mEditTextEmail = null;
        target.mEditTextPassword = null;
        target.mEditTextConfirmPass = null;
        target.mBtnConfirm = null;
        target.ivUserName = null;
        target.ivLock = null;
        target.ivLockConfirm = null;
        target.mEyeViewPassword = null;
        target.mEyeViewPasswordConfirm = null;
        target.ivAccount = null;
        target.mTitleTextView = null;
        target.mProfileFieldsLayout = null;

        // Listeners are removed before the view references are dropped, so the old views no longer
        // call back into the fragment.
        viewRegistration.setOnClickListener(null);
        viewRegistration = null;
        viewShowPassword.setOnClickListener(null);
        viewShowPassword = null;
        viewShowPasswordConfirm.setOnClickListener(null);
        viewShowPasswordConfirm = null;

        // Clearing target last is what marks these bindings as used up for the check above.
        this.target = null;
    }
}
