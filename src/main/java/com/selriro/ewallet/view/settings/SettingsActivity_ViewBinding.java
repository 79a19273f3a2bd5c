/*
 * Connects SettingsActivity's annotated fields and handlers to the views under a given root. The
 * constructor looks up each required view by id, casts it to the field's type and attaches click
 * or checked-change listeners that forward to the activity's methods. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.selriro.ewallet.view.settings;

import ae.uaewallet.android.R;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a second call.
     */
    protected T target;
    /**
     * The views that carry listeners are kept so unbind can detach them; the forgot-password and
     * save views have no field on the activity at all.
     */
    private View viewBack;
    private View viewArabic;
    private View viewEnglish;
    private View viewForgotPassword;
    private View viewSave;

    public SettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws when the id is absent or the view has another type; the quoted text only names
        // the field in that error message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // The debouncing listener ignores further clicks until the main thread has processed the
        // previous one, so a quick double tap calls onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.swTouchID = Utils.findRequiredViewAsType(source, R.id.sw_touch_id, "field 'swTouchID'", SwitchButton.class);
        target.tvArabic = Utils.findRequiredViewAsType(source, R.id.tv_arabic, "field 'tvArabic'", TextView.class);
        target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
        // The checked-change listener is not debounced, so every state change reaches
        // onLanguageCheckStateChange, including those caused by setChecked in the activity.
        view = Utils.findRequiredView(source, R.id.rb_arabic, "field 'rbArabic' and method 'onLanguageCheckStateChange'");
        target.rbArabic = Utils.castView(view, R.id.rb_arabic, "field 'rbArabic'", AppCompatRadioButton.class);
        viewArabic = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // castParam turns the CompoundButton into the RadioButton the method expects; the
                // names and indexes only describe the parameters for an error message.
                target.onLanguageCheckStateChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onLanguageCheckStateChange", 0, RadioButton.class), isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_english, "field 'rbEnglish' and method 'onLanguageCheckStateChange'");
        target.rbEnglish = Utils.castView(view, R.id.rb_english, "field 'rbEnglish'", AppCompatRadioButton.class);
        viewEnglish = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onLanguageCheckStateChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onLanguageCheckStateChange", 0, RadioButton.class), isChecked);
            }
        });
        target.tvEnableTouchID = Utils.findRequiredViewAsType(source, R.id.tv_enable_touch_id, "field 'tvEnableTouchID'", TextView.class);
        target.mLayoutLangAr = Utils.findRequiredViewAsType(source, R.id.layout_language_ar, "field 'mLayoutLangAr'", RelativeLayout.class);
        target.mLayoutLangEn = Utils.findRequiredViewAsType(source, R.id.layout_language_en, "field 'mLayoutLangEn'", RelativeLayout.class);
        target.mLayoutTouchId = Utils.findRequiredViewAsType(source, R.id.touch_id_description, "field 'mLayoutTouchId'", RelativeLayout.class);
        // Only a click method is bound here and no field, so the view is kept just to clear its
        // listener later.
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onClickForgotPassword'");
        viewForgotPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickForgotPassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.mToolbar = null;
            target.ivBack = null;
            target.swTouchID = null;
            target.tvArabic = null;
            target.tvEnglish = null;
            target.rbArabic = null;
            target.rbEnglish = null;
            target.tvEnableTouchID = null;
            target.mLayoutLangAr = null;
            target.mLayoutLangEn = null;
            target.mLayoutTouchId = null;
            // Listeners are removed as well as fields, so the views stop referring to the activity
            // after unbinding.
            viewBack.setOnClickListener(null);
            viewBack = null;
            ((CompoundButton) this.viewArabic).setOnCheckedChangeListener(null);
            viewArabic = null;
            ((CompoundButton) this.viewEnglish).setOnCheckedChangeListener(null);
            viewEnglish = null;
            viewForgotPassword.setOnClickListener(null);
            viewForgotPassword = null;
            viewSave.setOnClickListener(null);
            this.viewSave = null;
            this.target = null;
        }
    }
}
