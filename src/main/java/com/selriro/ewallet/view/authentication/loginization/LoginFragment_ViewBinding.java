/*
 * Binds LoginFragment's view fields by id, wires its focus and click handlers, and undoes both on
 * unbind. Each lookup goes through Butter Knife's Utils, which fails with the given description if
 * a required id is missing or the view has the wrong type. The email and password fields share
 * focusChangeEditText, while the eye, back, login, trouble and register views call their fragment
 * methods through DebouncingOnClickListener. References to those seven listener views are kept so
 * unbind can clear their listeners; after unbind, this binding cannot be used again.
 */
package com.selriro.ewallet.view.authentication.loginization;

import ae.uaewallet.android.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.selriro.ewallet.view.custom.view.GradientTabLayout;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
    /**
     * Set to null by unbind, which checks it to detect a second call.
     */
    protected T target;

    /**
     * Each of these is kept only so unbind can remove the listener set on that view.
     */
    private View emailView;
    private View passwordView;
    private View eyeView;
    private View backView;
    private View loginBtnView;
    private View troubleView;
    private View registerView;

    /**
     * Runs against the inflated fragment view; every required id must be present, or construction
     * fails before the remaining fields are assigned.
     */
    public LoginFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // The description names both the field and the method, so a missing view gives a readable
        // error.
        View focusView1 = Utils.findRequiredView(source, R.id.edt_email, "field 'edtEmail' and method 'focusChangeEditText'");
        target.edtEmail = Utils.castView(focusView1, R.id.edt_email, "field 'edtEmail'", EditText.class);
        this.emailView = focusView1;
        // Both edit fields forward to the same method, which receives the view and its focus flag.
        focusView1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeEditText(p0, p1);
            }
        });
        View focusView2 = Utils.findRequiredView(source, R.id.edt_password, "field 'edtPassword' and method 'focusChangeEditText'");
        target.edtPassword = Utils.castView(focusView2, R.id.edt_password, "field 'edtPassword'", EditText.class);
        this.passwordView = focusView2;
        focusView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusChangeEditText(p0, p1);
            }
        });
        View showPw = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivEye' and method 'onClickShowPassword'");
        target.ivEye = Utils.castView(showPw, R.id.iv_show_password, "field 'ivEye'", ImageView.class);
        this.eyeView = showPw;
        // DebouncingOnClickListener ignores clicks on any debounced view until it re-enables
        // itself in a posted runnable, so a quick double tap calls the method once.
        showPw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowPassword();
            }
        });
        target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
        target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
        View btnBack = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
        target.ivBack = Utils.castView(btnBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });

        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progress_processing, "field 'mLoadingProgress'", ProgressBar.class);
        View btnLogin = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginBtn' and method 'onClickLogin'");
        target.mLoginBtn = Utils.castView(btnLogin, R.id.btn_login, "field 'mLoginBtn'", Button.class);
        this.loginBtnView = btnLogin;
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });

        target.swTouchID = Utils.findRequiredViewAsType(source, R.id.sw_touch_id, "field 'swTouchID'", SwitchButton.class);
        View btnTrouble = Utils.findRequiredView(source, R.id.tv_trouble_signing_in, "field 'tvTroubleSigningIn' and method 'onClickTroubleSigningIn'");
        target.tvTroubleSigningIn = Utils.castView(btnTrouble, R.id.tv_trouble_signing_in, "field 'tvTroubleSigningIn'", TextView.class);
        this.troubleView = btnTrouble;
        btnTrouble.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTroubleSigningIn();
            }
        });
        View btnRegister = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClickRegister'");
        target.tvRegister = Utils.castView(btnRegister, R.id.tv_register, "field 'tvRegister'", TextView.class);
        this.registerView = btnRegister;
        btnRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegister();
            }
        });

        // Views without listeners are only looked up, cast and assigned.
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_rootview_login, "field 'mRootLayout'", RelativeLayout.class);
        target.mTopLogoLayout = Utils.findRequiredViewAsType(source, R.id.user_avatar_container, "field 'mTopLogoLayout'", LinearLayout.class);
        target.mLayoutLoginFields = Utils.findRequiredViewAsType(source, R.id.cardview_login, "field 'mLayoutLoginFields'", RelativeLayout.class);
        target.mLayoutTouchId = Utils.findRequiredViewAsType(source, R.id.rl_touch_id_controller, "field 'mLayoutTouchId'", RelativeLayout.class);
        target.mGradientTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs_profile, "field 'mGradientTabLayout'", GradientTabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fragment's fields are nulled so it no longer holds these views.
        target.mToolbar = null;
        target.edtEmail = null;
        target.edtPassword = null;
        target.ivEye = null;
        target.ivAccount = null;
        target.ivLock = null;
        target.ivBack = null;
        target.mLoadingProgress = null;
        target.mLoginBtn = null;
        target.swTouchID = null;
        target.tvTroubleSigningIn = null;
        target.tvRegister = null;
        target.mRootLayout = null;
        target.mTopLogoLayout = null;
        target.mLayoutLoginFields = null;
        target.mLayoutTouchId = null;
        target.mGradientTabLayout = null;

        // Listeners are removed from the retained views before those references are dropped.
        emailView.setOnFocusChangeListener(null);
        emailView = null;
        passwordView.setOnFocusChangeListener(null);
        passwordView = null;
        eyeView.setOnClickListener(null);
        eyeView = null;
        backView.setOnClickListener(null);
        backView = null;
        loginBtnView.setOnClickListener(null);
        loginBtnView = null;
        troubleView.setOnClickListener(null);
        troubleView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        this.target = null;
    }
}
