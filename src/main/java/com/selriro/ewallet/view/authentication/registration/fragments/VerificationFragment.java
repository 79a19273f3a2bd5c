/*
 * Runs the verification-code page. Each time the page is shown, it announces the title for
 * accessibility and asks its own presenter to send a code to the user's phone number. A code of at
 * least four characters is then submitted together with the activity's OTP token, and
 * onCodeAccepted advances the flow through the inherited callback. While the keyboard is open,
 * keyboard events push the sent-code label down and hide the phone image. The presenter is created
 * in onViewCreated and detached in onDetach.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.model.api.WalletApiImpl;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.model.data.request.ActivationCodeRequest;
import com.selriro.ewallet.registration.RegistrationPresenter;
import com.selriro.ewallet.registration.RegistrationPresenterImpl;
import com.selriro.ewallet.permission.AccessibilityUtils;
import com.selriro.ewallet.view.authentication.registration.RegistrationActivity;

public class VerificationFragment extends VerificationBaseFragment implements VerificationView {

    @BindView(R.id.tv_label_code_sent)
    TextView mTvSentCode;
    @BindView(R.id.edit_verification_code)
    EditText mVerificationCode;
    @BindView(R.id.tv_resend_code_text)
    TextView mResendCodeText;
    @BindView(R.id.iv_mobiles)
    ImageView mMobileImage;

    private Unbinder unbinder;
    private RegistrationPresenter codePresenter;

    /**
     * The user goes into the arguments under the key User.className(), like the other pages here.
     */
    public static VerificationFragment newInstance(User user) {
        VerificationFragment fragment = new VerificationFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUserVisibleHint and onClickResend both call this presenter, so it has to be created
        // before the page is shown.
        codePresenter = new RegistrationPresenterImpl(new WalletApiImpl());
        codePresenter.attach(this);
        // Runs only while isAdded() is true. When isOpen is true, the sent-code text gets a top margin
        // of the _50sdp dimension and the phone image is hidden. Otherwise the margin is 1 px and
        // the image is shown.
        net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.setEventListener(
                getActivity(), (isOpen) -> {
                    if (isAdded()) {
                        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvSentCode.getLayoutParams();
                        int margin = 1;
                        if (getActivity() != null && isOpen) {
                            margin = (int) getResources().getDimension(R.dimen._50sdp);
                            mMobileImage.setVisibility(View.GONE);
                        } else {
                            mMobileImage.setVisibility(View.VISIBLE);
                        }
                        // Only the top margin changes; the other three sides are set to 0.
                        params.setMargins(0, margin, 0, 0);
                    }

                }
        );
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Only clickability changes, for the resend text and the code field.
        mResendCodeText.setClickable(enabled);
        mVerificationCode.setClickable(enabled);
    }

    @Override
    public void setUserVisibleHint(boolean shown) {
        super.setUserVisibleHint(shown);
        if (shown) {
            AccessibilityUtils.announce(getContext(), getString(R.string.code_title));
            // Each time the page is shown, a new request is sent for the current user's phone
            // number.
            codePresenter.submitMobileNumber(user.getPhoneNumber());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // codePresenter is detached here and is attached again only when the view is recreated.
        codePresenter.detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * On this page, an accepted code advances the flow to the next step.
     */
    @Override
    public void onCodeAccepted() {
        callback.nextStep(user);
    }

    @OnClick(R.id.tv_resend_code_text)
    public void onClickResend() {
        if (user != null) {
            // Resend stays unclickable until the presenter calls setControlsEnabled(true).
            mResendCodeText.setClickable(false);
            codePresenter.submitMobileNumber(user.getPhoneNumber());
        }
    }

    @OnClick(R.id.btn_next)
    public void onSendCode(View v) {
        // The keyboard is hidden before the code is read.
        net.yslibrary.android.keyboardvisibilityevent.util.UIUtil.hideKeyboard(getContext(), v);
        String verificationCode = mVerificationCode.getText().toString();
        // Shorter codes are ignored silently, for example "123" sends nothing and shows no error.
        if (verificationCode.length() >= 4) {
            // The OTP token comes from RegistrationActivity; under any other host, nothing is
            // submitted.
            if (getActivity() instanceof RegistrationActivity) {
                RegistrationActivity activity = (RegistrationActivity) getActivity();
                codePresenter.submitActivationCode(new ActivationCodeRequest(verificationCode, activity.getOtpToken()));
            }
        }
    }

}
