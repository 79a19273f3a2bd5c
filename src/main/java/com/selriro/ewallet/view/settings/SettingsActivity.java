/*
 * Shows a settings screen with two choices, Touch ID on or off and English or Arabic, and writes
 * them to the AppSettings session only when Save is pressed. onCreate binds the views and reads
 * the stored values. It then builds the toolbar, the Touch ID switch and the language radio pair
 * in that order, and wires accessibility last. onLanguageCheckStateChange keeps the two radios
 * exclusive, and initialLanguageButton remembers the starting choice so Save can tell whether the
 * language changed. When accessibility is on, whether at creation or later through a state
 * listener, each whole row gets a shared click listener and a spoken description that mirrors its
 * control. A language change relaunches HomeActivity on a cleared task.
 */
package com.selriro.ewallet.view.settings;

import ae.uaewallet.android.R;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.pro100svitlo.fingerprintAuthHelper.FahListener;
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.permission.AccessibilityUtils;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.forgotPassword.ForgotPasswordActivity;
import com.selriro.ewallet.view.base.BaseActivity;
import com.selriro.ewallet.view.home.HomeActivity;

public class SettingsActivity extends BaseActivity implements FahListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.sw_touch_id)
    SwitchButton swTouchID;

    @BindView(R.id.tv_arabic)
    TextView tvArabic;

    @BindView(R.id.tv_english)
    TextView tvEnglish;

    @BindView(R.id.rb_arabic)
    AppCompatRadioButton rbArabic;

    @BindView(R.id.rb_english)
    AppCompatRadioButton rbEnglish;

    @BindView(R.id.tv_enable_touch_id)
    TextView tvEnableTouchID;

    @BindView(R.id.layout_language_ar)
    RelativeLayout mLayoutLangAr;
    @BindView(R.id.layout_language_en)
    RelativeLayout mLayoutLangEn;

    @BindView(R.id.touch_id_description)
    RelativeLayout mLayoutTouchId;


    private AppSettings settings;

    private String logTag = SettingsActivity.class.getSimpleName();

    private boolean isEnglish;

    private FingerprintAuthHelper fingerprintHelper;
    /**
     * Resolved once in onCreate: onTextColor marks the selected language label and an enabled
     * Touch ID label, offTextColor marks the others.
     */
    private int offTextColor;
    private int onTextColor;
    /**
     * One of the two radios, the one checked when the screen opened; hasLanguageChanged compares
     * against it by reference, and it stays null until initLanguageSelection runs.
     */
    private AppCompatRadioButton initialLanguageButton;


    /**
     * Null until createClickListener runs; the accessibility state listener treats null as rows
     * not yet wired, so the wiring in onCreate and in the listener do not both run.
     */
    private View.OnClickListener clickListener;
    private AccessibilityManager.AccessibilityStateChangeListener accessibilityListener;


    /**
     * Picks the checked or unchecked string from the radio's current state, so it has to be called
     * again after every selection change, as the row click listener does.
     */
    private void setLanguageDescription(final RelativeLayout layout, RadioButton rb, String languageName) {

        final String content = rb.isChecked() ? getString(R.string.accessibility_language_checked, languageName) : getString(R.string.accessibility_language_unchecked, languageName);

        layout.setContentDescription(content);
    }


    /**
     * Swaps the switch track drawable by state and recolors the label; invalidate forces the
     * switch to redraw with the new back drawable.
     */
    private void updateTouchIdStyle(boolean checked) {
        swTouchID.setBackDrawableRes(checked ? R.drawable.switch_gradient : R.drawable.switch_border);
        swTouchID.invalidate();

        if (checked) {
            tvEnableTouchID.setTextColor(onTextColor);
        } else {
            tvEnableTouchID.setTextColor(offTextColor);
        }

    }


    /**
     * Runs its wiring only if accessibility is already on at creation; otherwise the state
     * listener registered in onCreate does the same work later.
     */
    private void setupAccessibility() {
        if (AccessibilityUtils.isAccessibilityEnabled(this)) {

            updateLanguageDescriptions();
            createClickListener();

            mLayoutLangAr.setOnClickListener(this.clickListener);
            mLayoutLangEn.setOnClickListener(this.clickListener);

            setupTouchIdAccessibility();
        }

    }


    /**
     * When isHardwareEnable() is false the row is hidden from accessibility services instead of
     * being left as a click target that does nothing.
     */
    private void setupTouchIdAccessibility() {
        if (this.fingerprintHelper.isHardwareEnable()) {
            mLayoutTouchId.setOnClickListener(this.clickListener);

            mLayoutTouchId.setContentDescription(getString(swTouchID.isChecked()?R.string.accessibility_settings_touch_id_checked:R.string.accessibility_settings_touch_id_unchecked));
        }else{
            mLayoutTouchId.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
    }


    private void updateLanguageDescriptions() {

        // Language descriptions
        setLanguageDescription(mLayoutLangAr, rbArabic, getString(R.string.description_arabic_language));
        setLanguageDescription(mLayoutLangEn, rbEnglish, getString(R.string.description_english_language));

    }


    /**
     * Clears the action bar title and shows a left chevron for English and a right one otherwise,
     * matching reading direction; the arrow goes into ivBack, not the action bar's home indicator.
     */
    private void setupToolbar() {
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();

        ab.setTitle(null);


        Drawable upArrow;
        if (isEnglish) {
            upArrow = ContextCompat.getDrawable(this, R.drawable.chevron_left);
        } else {
            upArrow = ContextCompat.getDrawable(this, R.drawable.chevron_right);

        }

        ivBack.setImageDrawable(upArrow);
    }


    /**
     * When isHardwareEnable() is false the switch is forced off and disabled, so a later save
     * stores false for Touch ID.
     */
    private void setupTouchIdSwitch() {
        boolean hasFingerPrintSupport = this.fingerprintHelper.isHardwareEnable();

        if (hasFingerPrintSupport) {
            bindTouchIdSwitch();

        } else {
            disableTouchIdSwitch();
            // The label takes the off color here because updateTouchIdStyle is never reached on
            // this path.
            tvEnableTouchID.setTextColor(offTextColor);
        }
    }


    /**
     * Loads the stored flag into the switch and keeps the track and label in step with every later
     * toggle; the stored value itself is written only in onClickSave.
     */
    private void bindTouchIdSwitch() {
        boolean checked = settings.isTouchIdEnabled();

        // The checked state is set before the listener is attached, so no callback fires; the
        // explicit updateTouchIdStyle call below applies the initial style instead.
        swTouchID.setChecked(checked);
        swTouchID.setThumbDrawableRes(R.drawable.switch_thumb);

        updateTouchIdStyle(checked);

        swTouchID.setThumbDrawable(ContextCompat.getDrawable(this, R.drawable.switch_thumb));

        swTouchID.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                updateTouchIdStyle(checked);
            }
        });
    }


    private void disableTouchIdSwitch() {
        swTouchID.setChecked(false);
        swTouchID.setEnabled(false);
    }

    /**
     * Sets both radios from the stored language; a call that changes a button's state fires
     * onLanguageCheckStateChange through the bound listeners, which colors the labels.
     */
    private void initLanguageSelection() {
        rbEnglish.setChecked(isEnglish);
        rbArabic.setChecked(!isEnglish);

        initialLanguageButton = isEnglish ? rbEnglish : rbArabic;
    }


    @OnClick(R.id.btn_save)
    public void onClickSave() {
        // Touch ID is stored on every save, even when it is unchanged.
        settings.setTouchIdEnabled(swTouchID.isChecked());

        // The language is written only if the selection differs from the one at open; for example,
        // opening in Arabic and tapping English and then Arabic leaves this false, so no relaunch
        // happens.
        if (hasLanguageChanged()) {
            super.onBackPressed();

            settings.setLanguage(rbEnglish.isChecked() ? "en" : "ar");

            Intent homeIntent = new Intent(this, HomeActivity.class);
            homeIntent.putExtra("EXTRA_SHOW_INTRO", false);
            // CLEAR_TASK together with NEW_TASK drops every activity in the task, so no screen
            // built with the old language stays on the back stack.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    private void showPasswordResetSuccess() {
        DialogFragment newFragment = ResponseDialogFragment.create(getString(R.string.password_reset_success));
        newFragment.show(getFragmentManager(), null);
    }


    /**
     * Compares references rather than checked states: this is true only when the radio other than
     * initialLanguageButton is now checked.
     */
    private boolean hasLanguageChanged() {
        AppCompatRadioButton selectedLanguage = rbEnglish.isChecked() ? rbEnglish : rbArabic;
        return selectedLanguage != initialLanguageButton;
    }


    @OnClick(R.id.iv_back)
    public void onClickBack() {
        super.onBackPressed();
    }


    @OnClick(R.id.tv_forgot_password)
    public void onClickForgotPassword() {
        // This request code must match the one tested in onActivityResult.
        startActivityForResult(new Intent(this, ForgotPasswordActivity.class), 1111);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTransparentStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Views must be bound before any setup step below touches them.
        ButterKnife.bind(this);

        settings = MIApplication.getInstance().getSession();
        isEnglish = settings.isEnglish();

        offTextColor = ContextCompat.getColor(this, R.color.md_white_1000);
        onTextColor = ContextCompat.getColor(this, R.color.md_grey_800);

        // The activity serves as both context and FahListener, but both callbacks are empty; the
        // helper is only asked whether fingerprint hardware is present.
        fingerprintHelper = new FingerprintAuthHelper.Builder(this, this).build();

        setupToolbar();
        setupTouchIdSwitch();
        initLanguageSelection();

        // Must follow initLanguageSelection and setupTouchIdSwitch, because the spoken
        // descriptions read the radios' and the switch's current state.
        setupAccessibility();


        // Handles accessibility being turned on after the screen opened; turning it off does
        // nothing, so any row listeners and descriptions already set stay in place.
        accessibilityListener = new AccessibilityManager.AccessibilityStateChangeListener() {
            @Override
            public void onAccessibilityStateChanged(boolean enabled) {
                if (enabled) {
                    if(clickListener == null){
                        updateLanguageDescriptions();
                        createClickListener();

                        mLayoutLangAr.setOnClickListener(clickListener);
                        mLayoutLangEn.setOnClickListener(clickListener);

                        setupTouchIdAccessibility();
                    }

                }
            }
        };
        AccessibilityUtils.getAccessibilityManager(this).addAccessibilityStateChangeListener(accessibilityListener);

    }

    /**
     * One listener serves all three rows and dispatches on the clicked view; a row click stands in
     * for tapping the small control inside it and then rebuilds that row's description.
     */
    public void createClickListener() {
        this.clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == mLayoutLangAr) {
                    // Passing true runs the same exclusive selection as a direct tap on the radio.
                    onLanguageCheckStateChange(rbArabic, true);
                    updateLanguageDescriptions();

                } else if (v == mLayoutLangEn) {
                    onLanguageCheckStateChange(rbEnglish, true);
                    updateLanguageDescriptions();

                } else if (v == mLayoutTouchId) {

                    // On this path the switch always has the listener from bindTouchIdSwitch, so
                    // toggling also restyles it; the description is then rebuilt from the new
                    // state.
                    swTouchID.setChecked(!swTouchID.isChecked());
                    mLayoutTouchId.setContentDescription(getString(swTouchID.isChecked()?R.string.accessibility_settings_touch_id_checked:R.string.accessibility_settings_touch_id_unchecked));

                }
            }
        };

    }




    @Override
    protected void onDestroy() {
        // The manager is shared by the whole process, so the listener would keep this activity.
        AccessibilityUtils.getAccessibilityManager(this).removeAccessibilityStateChangeListener(accessibilityListener);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the forgot-password request with RESULT_OK shows the success dialog; a cancel or
        // any other result shows nothing.
        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                showPasswordResetSuccess();
            }
        }
    }


    /**
     * Reached from the radios' bound listeners and from the row click listener. Unchecked events
     * are ignored, and the checked button sets itself and clears the other, so the pair acts as a
     * radio group. The nested setChecked(false) re-enters here with isChecked false and returns at
     * once.
     */
    @OnCheckedChanged({R.id.rb_arabic, R.id.rb_english})
    public void onLanguageCheckStateChange(RadioButton radioButton, boolean isChecked) {
        if (isChecked) {
            switch (radioButton.getId()) {
                case R.id.rb_arabic:
                    tvArabic.setTextColor(onTextColor);
                    tvEnglish.setTextColor(offTextColor);
                    rbArabic.setChecked(true);
                    rbEnglish.setChecked(false);
                    break;
                case R.id.rb_english:
                    tvArabic.setTextColor(offTextColor);
                    tvEnglish.setTextColor(onTextColor);
                    rbEnglish.setChecked(true);
                    rbArabic.setChecked(false);
                    break;
            }
        }
    }


    /**
     * Both FahListener callbacks are left empty.
     */
    @Override
    public void onFingerprintListening(boolean withFingerprint, long cipherId) {
    }

    @Override
    public void onFingerprintStatus(boolean withFingerprint, int errorCode, CharSequence errorMessage) {
    }
}
