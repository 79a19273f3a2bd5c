/*
 * Collects name, email and password, checks that the two passwords match and that the request
 * passes isValid, then hands a RegisterUserRequest to a RegistrationPresenter. On success it shows
 * a dialog whose dismissal opens HomeActivity. The request also takes the Emirates ID and birthday
 * from the inherited user, and the OTP tokens from RegistrationActivity. Keyboard visibility
 * events and the Next action move the fields card through adjustForKeyboard, which measures from
 * originalFieldsY, a position captured on the first layout. setUserVisibleHint arms
 * pendingKeyboardLayout, so the first keyboard event after the page appears adjusts twice, the
 * second time 100 ms later.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.request.RegisterUserRequest;
import com.selriro.ewallet.registration.RegistrationPresenter;
import com.selriro.ewallet.registration.RegistrationPresenterImpl;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.util.BitmapUtils;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.authentication.registration.RegistrationActivity;
import com.selriro.ewallet.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself to its own presenter through attach(this), so it receives the presenter's
 * setControlsEnabled and onRegistered calls.
 */
public class ProfileFragment extends VerificationBaseFragment implements VerificationView {

    @BindView(R.id.edt_user_name)
    EditText mEditTextName;
    @BindView(R.id.edt_email)
    EditText mEditTextEmail;
    @BindView(R.id.edt_password)
    EditText mEditTextPassword;
    @BindView(R.id.edt_password_confirm)
    EditText mEditTextConfirmPass;
    @BindView(R.id.btn_registration)
    Button mBtnConfirm;
    @BindView(R.id.iv_user_name)
    ImageView ivUserName;
    @BindView(R.id.iv_lock)
    ImageView ivLock;
    @BindView(R.id.iv_lock_confirm)
    ImageView ivLockConfirm;
    @BindView(R.id.iv_show_password)
    ImageView mEyeViewPassword;
    @BindView(R.id.iv_show_password_confirm)
    ImageView mEyeViewPasswordConfirm;
    @BindView(R.id.iv_account)
    ImageView ivAccount;
    @BindView(R.id.tv_title_profile)
    TextView mTitleTextView;
    @BindView(R.id.ll_card_profile)
    LinearLayout mProfileFieldsLayout;

    /**
     * Resting Y of mProfileFieldsLayout, read on the first global layout. adjustForKeyboard puts
     * the card back here before choosing a new position. Until that read happens, the value is 0.
     */
    private float originalFieldsY;

    /**
     * Set each time the page is shown and cleared by the next keyboard event, which then also
     * posts a delayed second adjustment.
     */
    private boolean pendingKeyboardLayout;
    /**
     * Distance from the focused field's bottom to the bottom of the visible frame, recomputed on
     * every adjustForKeyboard call. While the keyboard is open, the card's Y is set to this value.
     */
    private float keyboardOffset;
    private int screenHeight;

    private Unbinder unbinder;

    /**
     * Both start false, so both fields start masked and their eye icons describe the show action.
     */
    private boolean passwordVisible, confirmPasswordVisible;

    private RegistrationPresenter registrationPresenter;
    /**
     * Receives the delayed keyboard adjustments. onDestroyView removes everything posted here.
     */
    private Handler handler = new Handler();
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardUnregistrar;
    private AppSettings languageHelper;

    /**
     * The user goes into the arguments under the key User.className(), so it is kept when the
     * fragment is re-created.
     */
    public static ProfileFragment newInstance(User user) {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * On the Next action, moves focus to the next entry of editTextList and re-runs the keyboard
     * adjustment for it. On the last field (email), focus stays where it is but the action is
     * still reported as handled. Any other action returns false and gets default handling.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;

            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                // indexOf returns -1 for a view that is not in the list, which gives next 0 and
                // focuses the name field.
                int index = editTextList.indexOf(v);
                int next = index + 1;
                if (next != editTextList.size()) {
                    editTextList.get(next).requestFocus();
                    adjustForKeyboard(true);
                }
                handled = true;
            }

            return handled;
        }
    };

    /**
     * The order in which onViewCreated fills this list is the Next order: name, password, confirm,
     * email.
     */
    private List<TextView> editTextList = new ArrayList<>();

    /**
     * Moves the cursor after any prefilled text and sets text direction from the session language.
     * languageHelper is assigned in onCreate, which must therefore run before this.
     */
    private void applyTextDirection(EditText field) {
        if (field.getText().length() > 0) {
            field.setSelection(field.getText().length());
        }
        if (!languageHelper.isEnglish()) {
            field.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            field.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    private void showErrorDialog(ArrayList<String> messages) {
        // Shown through the activity's framework FragmentManager, with no tag.
        ResponseDialogFragment.createWithMessages(messages, true).show(getActivity().getFragmentManager(),null);
    }

    /**
     * Each content description names the action a tap will take: show while the field is masked,
     * hide while it is visible. Runs once at setup and after each toggle.
     */
    private void updateVisibilityDescriptions() {
        if (!passwordVisible) {
            mEyeViewPassword.setContentDescription(getContext().getString(R.string.talkback_show_password_action));
        } else {
            mEyeViewPassword.setContentDescription(getContext().getString(R.string.talkback_hide_password_action));
        }
        if (!confirmPasswordVisible) {
            mEyeViewPasswordConfirm.setContentDescription(getContext().getString(R.string.talkback_show_password_action));
        } else {
            mEyeViewPasswordConfirm.setContentDescription(getContext().getString(R.string.talkback_hide_password_action));
        }
    }

    private void loadIcons() {
        // Both icons use the same two colours, one at each end of the gradient that
        // BitmapUtils.addGradient applies.
        int accentColor = ContextCompat.getColor(getActivity(), R.color.darkish_orange);
        int fadeColor = ContextCompat.getColor(getActivity(), R.color.browny_orange);

        // One gradient bitmap is shared by both account icons, and another by both lock icons.
        Bitmap accountBitmap = BitmapUtils.addGradient(BitmapUtils.getBitmapFromDrawable(getActivity(), R.drawable.ic_account), accentColor, fadeColor);
        ivAccount.setImageBitmap(accountBitmap);
        ivUserName.setImageBitmap(accountBitmap);

        Bitmap lockBitmap = BitmapUtils.addGradient(BitmapUtils.getBitmapFromDrawable(getActivity(), R.drawable.ic_locked), accentColor, fadeColor);
        ivLock.setImageBitmap(lockBitmap);
        ivLockConfirm.setImageBitmap(lockBitmap);
    }

    /**
     * Takes the current text of the fields plus the user's ID and birthday. The confirm field is
     * not part of the request and is compared separately in onClickRegistration. The two tokens
     * are set only when the host is a RegistrationActivity; otherwise they stay unset.
     */
    private RegisterUserRequest buildRegisterRequest() {
        RegisterUserRequest registerUserRequest = new RegisterUserRequest();
        registerUserRequest.setEmail(mEditTextEmail.getText().toString());
        registerUserRequest.setUsername(mEditTextName.getText().toString());
        registerUserRequest.setPassword(mEditTextPassword.getText().toString());
        registerUserRequest.setEmiratesId(user.getEmirateId());
        registerUserRequest.setDateOfBirth(user.getBirthday());
        FragmentActivity activity = getActivity();
        if (activity instanceof RegistrationActivity) {
            registerUserRequest.setOtpToken(((RegistrationActivity) activity).getOtpToken());
            registerUserRequest.setRegisterNewMobileNumberToken(((RegistrationActivity) activity).getRegisterNewMobileNumberToken());
        }
        return registerUserRequest;
    }

    private void navigateToHome() {
        Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
        // Passes false for EXTRA_SHOW_INTRO. CLEAR_TOP with SINGLE_TOP reuses a HomeActivity
        // already in the task and finishes the activities above it.
        homeIntent.putExtra("EXTRA_SHOW_INTRO",false);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(homeIntent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration_profile, container, false);
        // Fills every @BindView field and wires the @OnClick handlers. The Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here because onViewCreated reads isEnglish from it through applyRtlLayout and
        // applyTextDirection.
        languageHelper = MIApplication.getInstance().getSession();
    }

    /**
     * Changes only non-English sessions, to right gravity and RTL direction. English keeps the
     * layout's own settings.
     */
    private void applyRtlLayout(EditText edittext) {
        if (!languageHelper.isEnglish()) {
            edittext.setGravity(Gravity.RIGHT);
            edittext.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    }

    /**
     * Example: a visible frame 1800 px tall and a focused field at y 600, 100 px tall, give
     * keyboardOffset 1800 - 700 = 1100. The title turns transparent whenever the offset is not
     * greater than the title's bottom edge. Nothing happens while getActivity() returns null.
     */
    private void adjustForKeyboard(boolean visible) {
        if (getActivity() != null) {
            Rect rect = new Rect();
            // get focused view
            View focus = mProfileFieldsLayout.getFocusedChild();
            // When nothing in the card has focus, the card's first child is measured instead.
            if (focus == null) {
                focus = mProfileFieldsLayout.getChildAt(0);
            }

            // The card goes back to its resting Y before the visible frame is measured and a new
            // position is chosen.
            mProfileFieldsLayout.setY(originalFieldsY);
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // The visible display frame excludes the area the keyboard covers, so its height
            // shrinks while the keyboard is open.
            screenHeight = rect.height();
            float viewTop = focus.getY();
            float editTextBottom = viewTop + focus.getHeight();
            keyboardOffset = screenHeight - editTextBottom;

            // Example: an offset of 150 with the title's bottom at 200 makes the title
            // transparent, and an offset of 250 leaves it white.
            boolean tooSmallSpace = keyboardOffset <= mTitleTextView.getBottom();
            mTitleTextView.setTextColor(tooSmallSpace ? Color.TRANSPARENT : Color.WHITE);

            // When the keyboard is open, the card's Y becomes the offset. When it is closed, the
            // card returns to originalFieldsY.
            if (visible) {
                mProfileFieldsLayout.setY(keyboardOffset);
            } else {
                mProfileFieldsLayout.setY(originalFieldsY);
            }
        }

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created, and this fragment is attached as
        // its view.
        registrationPresenter = new RegistrationPresenterImpl(new WalletApiImpl());
        registrationPresenter.attach(this);
        loadIcons();
        // Only the two password fields get right gravity. Email and name get a direction setting
        // only.
        applyRtlLayout(mEditTextPassword);
        applyRtlLayout(mEditTextConfirmPass);

        applyTextDirection(mEditTextEmail);
        applyTextDirection(mEditTextName);

        mEditTextName.setOnEditorActionListener(editorActionListener);
        mEditTextPassword.setOnEditorActionListener(editorActionListener);
        mEditTextConfirmPass.setOnEditorActionListener(editorActionListener);
        mEditTextEmail.setOnEditorActionListener(editorActionListener);

        // Sets the starting descriptions, matching the masked state of both fields.
        updateVisibilityDescriptions();

        editTextList.add(mEditTextName);
        editTextList.add(mEditTextPassword);
        editTextList.add(mEditTextConfirmPass);
        editTextList.add(mEditTextEmail);

        // Registered against the activity. The Unregistrar is kept so that onDestroyView can stop
        // events from reaching views that have been unbound.
        keyboardUnregistrar = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(getActivity(), new net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener() {

            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // The first event after the page is shown adjusts at once and again after 100 ms,
                // using the same isOpen value both times. Later events adjust once.
                if (pendingKeyboardLayout) {
                    pendingKeyboardLayout = false;
                    adjustForKeyboard(isOpen);

                    // adjust once more after a short delay
                    handler.postDelayed(()-> adjustForKeyboard(isOpen), 100);
                } else {
                    adjustForKeyboard(isOpen);
                }
            }

        });

        // Runs a single time: after the first layout it reads the card's resting Y, then the
        // listener removes itself.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The Y is recorded only while the stored value is still 0.
                if (originalFieldsY == 0) {
                    originalFieldsY = mProfileFieldsLayout.getY();
                }
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Only clickability changes; the button's enabled state is untouched.
        mBtnConfirm.setClickable(enabled);
    }

    @Override
    public void setUserVisibleHint(boolean shown) {
        super.setUserVisibleHint(shown);
        if (shown) {
            pendingKeyboardLayout = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard listener and its delayed pass touch the views, so both end with them.
        keyboardUnregistrar.unregister();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onRegistered() {
        super.onRegistered();
        // Navigation waits until the success dialog is dismissed.
        ResponseDialogFragment registrationSuccess = ResponseDialogFragment.create(getString(R.string.registration_success));
        registrationSuccess.setDismissListener(()-> navigateToHome());
        registrationSuccess.show(getActivity().getFragmentManager(), null);
    }

    @OnClick(R.id.btn_registration)
    public void onClickRegistration() {
        RegisterUserRequest registerUserRequest = buildRegisterRequest();
        // Both checks must pass, with isValid evaluated first. The password comparison is exact
        // and case-sensitive, for example "Abc1" does not match "abc1". On failure, one generic
        // message is shown and nothing is sent.
        if (registerUserRequest.isValid() && mEditTextPassword.getText().toString().equals(mEditTextConfirmPass.getText().toString())) {
            registrationPresenter.registerUser(registerUserRequest);
        } else {
            ArrayList<String> message = new ArrayList<>();
            message.add(getString(R.string.error_registration_invalid));
            showErrorDialog(message);
        }
    }

    @OnClick(R.id.iv_show_password_confirm)
    public void onClickShowConfirmPassword() {
        confirmPasswordVisible = !confirmPasswordVisible;
        updateVisibilityDescriptions();
        // A null transformation shows plain text, and a new PasswordTransformationMethod masks it
        // again.
        mEditTextConfirmPass.setTransformationMethod(confirmPasswordVisible ? null : new PasswordTransformationMethod());
        // Afterwards the cursor is placed at the end of the text.
        mEditTextConfirmPass.setSelection(mEditTextConfirmPass.getText().length());
    }

    @OnClick(R.id.iv_show_password)
    public void onClickShowPassword() {
        passwordVisible = !passwordVisible;
        updateVisibilityDescriptions();
        // Same toggle as the confirm field, applied to the main password field and its own flag.
        mEditTextPassword.setTransformationMethod(passwordVisible ? null : new PasswordTransformationMethod());
        mEditTextPassword.setSelection(mEditTextPassword.getText().length());
    }

}
