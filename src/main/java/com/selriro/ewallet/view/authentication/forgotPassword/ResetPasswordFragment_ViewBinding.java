/*
 * Wires ResetPasswordFragment's views: it fills the toolbar, back arrow, both password fields,
 * both eye icons, the activation-code field and the top layout. It also routes clicks on the back
 * arrow, each eye icon and the submit button to the matching fragment methods. unbind reverses all
 * of it, so none of these view fields hold views afterwards.
 */
package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResetPasswordFragment_ViewBinding<T extends ResetPasswordFragment> implements Unbinder {
    /**
     * Null after unbind; that is how a second unbind is detected.
     */
    protected T target;

    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View backClickView;
    private View showPasswordClickView;
    private View showConfirmClickView;
    private View submitClickView;

    public ResetPasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup throws if its id is missing or the view has another type, so the layout
        // must contain all eight field ids and the submit button.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The back arrow serves as both the ivBack field and a click target.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.edtNewPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtNewPassword'", EditText.class);
        target.edtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edt_password_confirm, "field 'edtPasswordConfirm'", EditText.class);
        // The eye icon for the new password is both a field and the trigger for
        // onClickShowPassword.
        view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'eyePassword' and method 'onClickShowPassword'");
        target.eyePassword = Utils.castView(view, R.id.iv_show_password, "field 'eyePassword'", ImageView.class);
        showPasswordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowPassword();
            }
        });
        // The confirm eye icon calls onClickShowConfirmPassword, which toggles only the confirm
        // field.
        view = Utils.findRequiredView(source, R.id.iv_show_password_confirm,
                "field 'eyePasswordConfirm' and method 'onClickShowConfirmPassword'");
        target.eyePasswordConfirm = Utils.castView(view, R.id.iv_show_password_confirm, "field 'eyePasswordConfirm'",
                ImageView.class);
        showConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShowConfirmPassword();
            }
        });
        target.edtActivationCode = Utils.findRequiredViewAsType(source, R.id.edt_activation_code, "field 'edtActivationCode'", EditText.class);
        target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.ll_top_fields, "field 'mLayoutTop'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
        submitClickView = view;
        // Debouncing drops rapid repeated taps, so a double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared first, then the listeners, and the binding's own target last.
        target.mToolbar = null;
        target.ivBack = null;
        target.edtNewPassword = null;
        target.edtPasswordConfirm = null;
        target.eyePassword = null;
        target.eyePasswordConfirm = null;
        target.edtActivationCode = null;
        target.mLayoutTop = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        showPasswordClickView.setOnClickListener(null);
        showPasswordClickView = null;
        showConfirmClickView.setOnClickListener(null);
        showConfirmClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;

        this.target = null;
    }
}
