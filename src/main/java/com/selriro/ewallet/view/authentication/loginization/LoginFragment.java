/*
 * Drives the login screen through LoginPresenter. The login button or a fingerprint success sends
 * the email, the password, the Dubai ID tab flag and the language to presenter.login.
 * onLoginSuccess then saves the token, stores the credentials when touch ID is on, and requests
 * the profile and lookup data. Fingerprint login rests on state in AppSettings: the touch ID
 * switch persists the setting, a password login with the setting on stores the login and secret,
 * and a later screen start decrypts them to offer the fingerprint dialog. Two placeholder tabs are
 * filled with custom views whose tags set the login flag and which controls show. The card holding
 * the fields is shifted up while the keyboard would cover the login button.
 */
package com.selriro.ewallet.view.authentication.loginization;

import ae.uaewallet.android.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.kyleduo.switchbutton.SwitchButton;
import com.pro100svitlo.fingerprintAuthHelper.FahListener;
import com.pro100svitlo.fingerprintAuthHelper.FingerprintAuthHelper;
import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.presenter.login.LoginPresenter;
import com.selriro.ewallet.presenter.login.LoginPresenterImpl;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.util.BitmapUtils;
import com.selriro.ewallet.permission.AccessibilityUtils;
import com.selriro.ewallet.view.authentication.ChooseResetPasswordMethodFragment;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.fingerprint.FingerprintAuthenticationDialogFragment;
import com.selriro.ewallet.view.authentication.registration.RegistrationActivity;
import com.selriro.ewallet.view.custom.view.GradientTabLayout;

import java.util.ArrayList;

/**
 * Login screen with an eWallet tab and a Dubai ID tab. It handles password login and
 * stored-credential fingerprint login. Dialogs raised while paused are held until onResume runs.
 */
public class LoginFragment extends Fragment implements FahListener, LoginView {

    private static final String TAG = LoginFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_password)
    EditText edtPassword;

    @BindView(R.id.iv_show_password)
    ImageView ivEye;

    @BindView(R.id.iv_account)
    ImageView ivAccount;

    @BindView(R.id.iv_lock)
    ImageView ivLock;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.progress_processing)
    ProgressBar mLoadingProgress;

    @BindView(R.id.btn_login)
    Button mLoginBtn;

    @BindView(R.id.sw_touch_id)
    SwitchButton swTouchID;

    @BindView(R.id.tv_trouble_signing_in)
    TextView tvTroubleSigningIn;

    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.rl_rootview_login)
    RelativeLayout mRootLayout;

    @BindView(R.id.cardview_login)
    RelativeLayout mLayoutLoginFields;

    @BindView(R.id.user_avatar_container)
    LinearLayout mTopLogoLayout;

    @BindView(R.id.rl_touch_id_controller)
    RelativeLayout mLayoutTouchId;

    @BindView(R.id.tabs_profile)
    GradientTabLayout mGradientTabLayout;

    private int currentTab;
    private int primaryColor;
    /**
     * Multiplied into the icon of the tab whose index equals the selected position when addTab
     * runs; unselectedTabColor tints every other tab icon.
     */
    private int selectedTabColor;
    private int unselectedTabColor;
    private int accentColor;
    /**
     * Index i picks both the placeholder tab at position i and its icon; addTab derives the tab's
     * tag and label from the icon it got, so index 0 becomes TAB_EWALLET and index 1 the Dubai ID
     * tab.
     */
    private int[] tabIcons;
    /**
     * Read from appSettings in onViewCreated before addTabs, which uses it to choose the order of
     * the addTab calls.
     */
    private boolean english;

    private AppSettings appSettings;
    private LoginPresenter presenter;
    private FingerprintAuthHelper fingerprintHelper;
    /**
     * Holds at most one dialog waiting to be shown; a second showResponseDialog call while paused
     * replaces the first.
     */
    private ResponseDialogFragment responseDialog;
    /**
     * Email of the last login attempt, set by onClickLogin or loginWithFingerprint and saved by
     * onLoginSuccess as the stored login when touch ID is on.
     */
    private String email;
    /**
     * Starts false; onClickShowPassword flips it and updates the field and the eye icon's
     * description together.
     */
    private boolean passwordVisible;
    /**
     * Set in onSaveInstanceState and cleared in onResume. While it is true, showResponseDialog
     * only stores the dialog.

     */
    private boolean paused;
    /**
     * Created in onViewCreated; onClickTroubleSigningIn posts its re-enable step through it.
     */
    Handler handler;
    /**
     * Posts the delayed card reposition after an edit field gains focus.
     */
    Handler focusHandler = new Handler();

    /**
     * The flag is written only when true; onActivityCreated reads a missing key as false, so both
     * cases behave alike.
     */
    public static LoginFragment newInstance(boolean authenticateWithProfile) {
        Bundle args = new Bundle();
        if (authenticateWithProfile) args.putBoolean("KEY_LOGIN_WITH_PROFILE", authenticateWithProfile);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /**
     * The presenter is built here but attached to this view only in onViewCreated, after the views
     * are bound, and detached in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        appSettings = MIApplication.getInstance().getSession();
        presenter = new LoginPresenterImpl(new WalletApiImpl());
        setHasOptionsMenu(true);
        // Builds the fingerprint helper with getActivity(), so it has to run after the fragment is
        // attached; listening starts at once.
        createFingerprintHelper();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentTab = 0;
        // Every later step in this method touches bound views, so binding must come first.
        ButterKnife.bind(this, view);
        presenter.attach(this);
        setupToolbar();
        setupIcons();
        setupEmailField();
        // loadTabColors fills tabIcons and the tint colors that addTabs reads, so it must run
        // before addTabs.
        loadTabColors();
        english = appSettings.isEnglish();
        // two empty tabs, filled in by addTabs()
        mGradientTabLayout.addTab(mGradientTabLayout.newTab());
        mGradientTabLayout.addTab(mGradientTabLayout.newTab());
        // addTab looks up each tab with getTabAt(index), so the two placeholders above must
        // already exist.
        addTabs();
        // The listener is attached before the select() at the end of this method so that call
        // reaches onTabSelected.
        setupTabListener();
        showProgress(false);
        // With fingerprint hardware the switch shows and edits the stored setting; without it the
        // switch is forced off and disabled and no change listener is set, so the stored setting
        // is left as it was.
        if (fingerprintHelper.isHardwareEnable()) {
            setupTouchIdSwitch();
            setupTouchId();
        } else {
            swTouchID.setChecked(false);
            swTouchID.setEnabled(false);
            swTouchID.setContentDescription(getString(R.string.fp_disabled_info));
        }
        // Runs in both branches; with touch ID on and credentials stored,
        // checkFingerprintAvailability decides between an error dialog and the fingerprint dialog.
        tryFingerprintLogin();
        handler = new Handler();
        // The description names the action a tap performs, so it offers show while the password is
        // hidden.
        ivEye.setContentDescription(!passwordVisible ? getString(R.string.talkback_show_password_action) : getString(R.string.talkback_hide_password_action));
        // The keyboard's visibility becomes the hide flag: while it shows, the card can only move
        // up; once it hides, the card can return to place and the logo reappears.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(getActivity(), visible -> changeProfileViewPosition(visible));
        // In a standard TabLayout the first addTab already selects tab 0, so this select arrives
        // as onTabReselected, which the listener also routes to onTabSelected to apply the wallet
        // tab's visibility.
        mGradientTabLayout.getTabAt(0).select();
    }

    @Override
    public void onProfileLoaded(UserProfile userProfile) {
        // The emirate ID is kept in the session before the presenter saves the profile.
        appSettings.setEmirateId(userProfile.getEmirateID());
        presenter.saveUserProfile(userProfile);
    }

    @Override
    public void showErrors(ArrayList<String> errorMessages) {
        // Only a list whose first entry is USER_INFO_ERROR is shown, after that entry is replaced
        // in place by the localized text; empty lists and other errors are ignored here.
        if (!errorMessages.isEmpty() && TextUtils.equals(errorMessages.get(0), "USER_INFO_ERROR")) {
            errorMessages.set(0, getString(R.string.detail_retrieval_error));
            showResponseDialog(errorMessages);
        }
    }

    @Override
    public void onFingerprintStatus(boolean authSuccessful, int errorType, CharSequence errorMess) { }

    @Override
    public void onFingerprintListening(boolean listening, long milliseconds) { }

    @Override
    public void showErrorMessage(String message) {
        ArrayList<String> errors = new ArrayList<>();
        // TextUtils.equals accepts null, so a null message falls through to the generic login
        // error.
        if (TextUtils.equals(message, "USER_INFO_ERROR")) {
            errors.add(getString(R.string.detail_retrieval_error));
        } else {
            errors.add(getString(R.string.login_retrieval_error));
        }
        showResponseDialog(errors);
    }

    /**
     * Called by LoginActivity after a successful fingerprint authentication. It fills both fields
     * from the stored login and the decrypted secret; the password has to land in edtPassword
     * because onLoginSuccess reads that field to store the secret again.
     */
    public void loginWithFingerprint() {
        showProgress(true);
        email = appSettings.getLogin();
        edtEmail.setText(email);
        appSettings.decryptSecret(password -> {
            edtPassword.setText(password);
            presenter.login(email, password, isDubaiIdTab(), appSettings.isEnglish());
        });
    }

    @Override
    public void showInfoMessage(String message) { }

    @Override
    public void finishLogin() {
        // Skips the call when getActivity() returns null, so a late result does nothing.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When launched with the profile flag, the screen announces login_message through
        // accessibility.
        if (getArguments() != null && getArguments().getBoolean("KEY_LOGIN_WITH_PROFILE")) {
            AccessibilityUtils.announce(getContext(), getString(R.string.login_message));
        }
    }

    @Override
    public void onLoginSuccess(String userAuthToken) {
        appSettings.setUserAuthToken(userAuthToken);
        // With touch ID on, the email and the password field's text become the stored login and
        // secret that tryFingerprintLogin needs later; with it off, nothing is stored.
        if (appSettings.isTouchIdEnabled()) {
            appSettings.setLogin(email);
            appSettings.setSecret(edtPassword.getText().toString());
        }
        // Profile and lookup data are requested only after the token has been saved.
        presenter.fetchUserProfile();
        presenter.loadLookupData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before super so any dialog that arrives after state is saved is held instead of
        // shown, since committing a fragment transaction after onSaveInstanceState throws.
        paused = true;
        super.onSaveInstanceState(outState);
    }

    @OnFocusChange(value = {R.id.edt_email, R.id.edt_password})
    public void focusChangeEditText(View view, boolean focused) {
        timber.log.Timber.d("focusChangeEditText: " + focused + " id " + view.getId());
        // Only a focus gain while the keyboard is already visible moves the card, 200 ms later,
        // with hide true so it can only shift up.
        if (focused && getView() != null) {
            // keyboard really showed up?
            if (net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.isKeyboardVisible(getActivity()))
                focusHandler.postDelayed(() -> changeProfileViewPosition(true), 200);
        }
    }

    //<editor-fold desc="Login View Implementation">
    @Override
    public void showNetworkError() {
        showProgress(false);
        // Unlike showErrorMessage, this dialog is shown at once, without the paused check.
        ResponseDialogFragment.createWithTitle(getString(R.string.network_error), true).show(getActivity().getFragmentManager(), null);
    }

    @Override
    public void showProgress(boolean show) {
        mLoadingProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableLoginControls(boolean enable) {
        // Only clickability changes; the views stay visible.
        mLoginBtn.setClickable(enable);
        tvTroubleSigningIn.setClickable(enable);
        tvRegister.setClickable(enable);
    }
    //</editor-fold>

    //<editor-fold desc="View listeners">
    @OnClick(R.id.iv_back)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_login)
    public void onClickLogin() {
        // The member email is set before the check below, so it holds whatever was typed even when
        // the click ends early.
        email = edtEmail.getText().toString();
        String password = edtPassword.getText().toString();
        // An empty email or password ends the click silently, with no call to the presenter.
        if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) return;
        presenter.login(email, password, isDubaiIdTab(), appSettings.isEnglish());
    }

    @OnClick(R.id.tv_register)
    public void onClickRegister() {
        Intent intent = new Intent(getActivity(), RegistrationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.iv_show_password)
    public void onClickShowPassword() {
        passwordVisible = !passwordVisible;
        ivEye.setContentDescription(!passwordVisible ? getString(R.string.talkback_show_password_action) : getString(R.string.talkback_hide_password_action));
        // A null transformation method shows plain text; the selection then puts the cursor back
        // at the end of the password.
        edtPassword.setTransformationMethod(passwordVisible ? null : new PasswordTransformationMethod());
        edtPassword.setSelection(edtPassword.getText().length());
    }

    @OnClick(R.id.tv_trouble_signing_in)
    public void onClickTroubleSigningIn() {
        new ChooseResetPasswordMethodFragment().show(getActivity().getFragmentManager(), null);
        // Login, trouble and register taps are ignored for 300 ms after the chooser opens.
        enableLoginControls(false);
        handler.postDelayed(() -> enableLoginControls(true), 300);
    }
    //</editor-fold>

    //<editor-fold desc="Info Logic">
    private void showResponseDialog(ArrayList<String> messages) {
        responseDialog = ResponseDialogFragment.createWithMessages(messages, true);
            // While paused, the dialog waits in responseDialog for onResume.
            if (!paused) showPendingResponseDialog();
    }
    //</editor-fold>

    //<editor-fold desc="Fingerprint logic">
    private void updateTouchIdBackground(boolean enabled) {
        swTouchID.setBackDrawableRes(enabled ? R.drawable.switchbutton_orange_back_drawable : R.drawable.switchbutton_grey_back_drawable);
    }

    private void updateTouchIdDescription() {
        // The row's description follows the switch state, so accessibility services read whether
        // the setting is on.
        mLayoutTouchId.setContentDescription(getString(swTouchID.isChecked() ? R.string.talkback_login_setting_enabled : R.string.talkback_login_setting_disabled));
    }

    private void showFingerprintDialog() {
        new FingerprintAuthenticationDialogFragment().show(getActivity().getFragmentManager(), null);
    }

    private void checkFingerprintAvailability() {
        // Checks run in order: no hardware, then no enrolled fingerprint, each giving an error
        // dialog; only when both are present does the fingerprint dialog open.
        if (!fingerprintHelper.isHardwareEnable()) {
            showErrorDialog(getString(R.string.fp_disabled_info));
        } else if (!fingerprintHelper.isFingerprintEnrolled()) {
            showErrorDialog(getString(R.string.fp_insecure_info));
        } else {
            showFingerprintDialog();
        }
    }
    //</editor-fold>

    //<editor-fold desc="Tab Logic">
    private boolean isDubaiIdTab() {
        // The selected tab's tag from addTab decides the flag; this string must match the tag set
        // there exactly, trailing space included.
        String tag = (String) mGradientTabLayout.getTabAt(mGradientTabLayout.getSelectedTabPosition()).getTag();
        return "TAB_DUBAIID ".equals(tag);
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        // English gets the back arrow and other languages the forward arrow, on the same back
        // button.
        int resId = appSettings.isEnglish() ? R.drawable.ic_nav_back_light : R.drawable.ic_nav_forward_light;
        Drawable iconDrawable = ContextCompat.getDrawable(getActivity(), resId);
        ivBack.setImageDrawable(iconDrawable);
    }

    private void setupIcons() {
        ivEye.setColorFilter(ContextCompat.getColor(getActivity(), R.color.cloudy_grey));
        int gradientStart = getResources().getColor(R.color.darkish_orange);
        int gradientEnd = getResources().getColor(R.color.browny_orange);
        // The account and lock icons are turned into bitmaps and given the darkish_orange to
        // browny_orange gradient through BitmapUtils.
        Bitmap account = BitmapUtils.addGradient(BitmapUtils.getBitmapFromDrawable(getActivity(), R.drawable.ic_account), gradientStart, gradientEnd);
        ivAccount.setImageBitmap(account);
        Bitmap lock = BitmapUtils.addGradient(BitmapUtils.getBitmapFromDrawable(getActivity(), R.drawable.ic_locked), gradientStart, gradientEnd);
        ivLock.setImageBitmap(lock);
    }

    private void setupEmailField() {
        // A prefilled email gets its cursor at the end.
        if (edtEmail.getText().length() > 0) edtEmail.setSelection(edtEmail.getText().length());
        // Non-English settings switch both fields to right-to-left text and right-align the
        // password.
        if (!appSettings.isEnglish()) {
            edtEmail.setTextDirection(View.TEXT_DIRECTION_RTL);
            edtPassword.setGravity(Gravity.RIGHT);
            edtPassword.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            edtEmail.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    /**
     * Keeps the login button inside the visible window. Example: a visible height of 1200, card Y
     * 800 and button bottom 500 give 1300 and an overlap of 100, so the card animates to
     * translation -100 and the logo hides; a later height of 1150 gives a bottom of 1200, an
     * overlap of 50 and delta 50 - (-100) = 150, so the translation becomes -150.
     */
    private void changeProfileViewPosition(boolean hide) {
        if (getActivity() == null) return;
        Rect r = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the area the keyboard covers.
        int windowHeight = r.height();
        // getY includes the card's current translation, so this is where the button's bottom is
        // now.
        float loginBtnAbsoluteBottom = mLoginBtn.getBottom() + mLayoutLoginFields.getY();
        timber.log.Timber.d("changeProfileViewPosition: windowHeight " + windowHeight + " loginBtnAbsoluteBottom " + loginBtnAbsoluteBottom);
        float translateDistance = loginBtnAbsoluteBottom - windowHeight;
        timber.log.Timber.d("changeProfileViewPosition: translateDistance " + translateDistance);
        timber.log.Timber.d("changeProfileViewPosition: getTranslationY " + mLayoutLoginFields.getTranslationY());
        if (translateDistance > 0) {
            mTopLogoLayout.setVisibility(View.INVISIBLE);
            // Subtracting the current translation makes the new translation the old one minus the
            // overlap, not the overlap measured from zero.
            float delta = translateDistance - mLayoutLoginFields.getTranslationY();
            mLayoutLoginFields.animate()
                    .translationY(-delta);
        } else if (translateDistance < 0 && !hide) {
            mTopLogoLayout.setVisibility(View.VISIBLE);
            mLayoutLoginFields.animate()
                    .translationY(0);
        }
    }

    private void loadTabColors() {
        primaryColor = ContextCompat.getColor(getActivity(), R.color.cloudy_blue);
        accentColor = ContextCompat.getColor(getActivity(), R.color.bright_sky_blue_2);
        unselectedTabColor = ContextCompat.getColor(getActivity(), R.color.cloudy_blue);
        selectedTabColor = ContextCompat.getColor(getActivity(), R.color.white);
        tabIcons = new int[] {R.drawable.ic_eservice_tab_selected, R.drawable.ic_paypass_tab_selected};
    }

    /**
     * Fills the placeholder tab at index with a custom view: icon tabIcons[index], tinted white if
     * that position is selected and cloudy_blue otherwise, plus the tag and label that match the
     * icon.
     */
    private void addTab(int index) {
        if (getActivity() == null)  return;
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab_gradient, null);
        ImageView icon = tabView.findViewById(R.id.icon);
        TextView word = tabView.findViewById(R.id.word);
        int selectedPosition = mGradientTabLayout.getSelectedTabPosition();
        int resId = tabIcons[index];
        Drawable drawable = ContextCompat.getDrawable(getActivity(), resId);
        int color = index == selectedPosition ? selectedTabColor : unselectedTabColor;
        drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        icon.setImageDrawable(drawable);
        TabLayout.Tab tab = mGradientTabLayout.getTabAt(index);
        // Any previous custom view is cleared before the new one is set.
        tab.setCustomView(null);
        tab.setCustomView(tabView);
        if (resId == R.drawable.ic_paypass_tab_selected) {
            tab.setTag("TAB_DUBAIID ");
            word.setText(R.string.text_tab_dubai_id);
        } else
        if (resId == R.drawable.ic_eservice_tab_selected) {
            tab.setTag("TAB_EWALLET");
            word.setText(R.string.text_tab_wallet);
        }
    }

    private void onTabSelected(Object tabTag) {
        timber.log.Timber.d("onTabSelected: tabTag " + tabTag);
        // A tab without a tag leaves the controls as they are.
        if (tabTag == null) {
            return;
        }
        if ("TAB_EWALLET".equals(tabTag)) {
            // The wallet tab shows the touch ID row and the trouble-signing-in link; the Dubai ID
            // tab hides both.
            mLayoutTouchId.setVisibility(View.VISIBLE);
            tvTroubleSigningIn.setVisibility(View.VISIBLE);
        } else if ("TAB_DUBAIID ".equals(tabTag)) {
            mLayoutTouchId.setVisibility(View.GONE);
            tvTroubleSigningIn.setVisibility(View.GONE);
        }
    }

    private void setupTabListener() {
        mGradientTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selected and reselected both route to the fragment's onTabSelected; unselected
                // does nothing.
                LoginFragment.this.onTabSelected(tab.getTag());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LoginFragment.this.onTabSelected(tab.getTag());
            }
        });
    }

    /**
     * english picks ascending or descending call order; each call fills the tab whose position
     * equals its index.
     */
    private void addTabs() {
        if (english) {
            for (int i = 0; i < tabIcons.length; i++) {
                addTab(i);
            }
        } else {
            for (int i = tabIcons.length - 1; i >= 0; i--) {
                addTab(i);
            }
        }
    }
    //</editor-fold>

    private void setupTouchId() {
        // Only when accessibility is on does the whole row act as a toggle for the switch, with
        // its description refreshed after each tap.
        if (AccessibilityUtils.isAccessibilityEnabled(getActivity())) {
            swTouchID.setFocusable(true);
            updateTouchIdDescription();
            mLayoutTouchId.setOnClickListener(v -> {
                swTouchID.setChecked(!swTouchID.isChecked());
                updateTouchIdDescription();
            });
        }
    }

    private void tryFingerprintLogin() {
        // Nothing happens unless touch ID is on, the stored login is non-empty and the decrypted
        // secret is non-empty; then the availability check may open the fingerprint dialog.
        if (appSettings.isTouchIdEnabled()) {
            appSettings.decryptSecret(secret -> {
                if (hasStoredLogin(secret)) {
                    checkFingerprintAvailability();
                }
            });
        }
    }

    private void setupTouchIdSwitch() {
        // The switch starts from the stored setting; each toggle saves the new value, recolors the
        // track and retries fingerprint login, which does nothing when the switch was turned off.
        boolean touchIdEnabled = appSettings.isTouchIdEnabled();
        swTouchID.setChecked(touchIdEnabled);
        swTouchID.setThumbDrawableRes(R.drawable.switchbutton_thumbs_drawable);
        updateTouchIdBackground(touchIdEnabled);
        swTouchID.setOnCheckedChangeListener((buttonView, isChecked) -> {
            appSettings.setTouchIdEnabled(isChecked);
            updateTouchIdBackground(isChecked);
            tryFingerprintLogin();
        });
    }

    private void createFingerprintHelper() {
        // This fragment is registered as the helper's listener.
        fingerprintHelper = new FingerprintAuthHelper.Builder(getActivity(), this)
                .build();
        fingerprintHelper.startListening();
    }

    private boolean hasStoredLogin(String secret) {
        // Null and empty values both count as missing.
        return !TextUtils.isEmpty(appSettings.getLogin()) && !TextUtils.isEmpty(secret);
    }

    private void showErrorDialog(String message) {
        ResponseDialogFragment.createWithTitle(message, true).show(getActivity().getFragmentManager(), null);
    }

    private void showPendingResponseDialog() {
        // Requires a non-null responseDialog; both callers either check it or have just set it.
        responseDialog.show(getActivity().getFragmentManager(), null);
        // Cleared after showing, so a later onResume does not show the same dialog twice.
        responseDialog = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing paused first lets a dialog held while paused be shown now.
        paused = false;
        if (responseDialog != null) showPendingResponseDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The presenter attached in onViewCreated is released before the fragment is destroyed.
        presenter.detach();
        super.onDestroy();
    }
}
