/*
 * Lets the user choose a new password, confirm it and enter an activation code, then sends them
 * with the user token to a ResetPasswordPresenter. newInstance puts the token in the arguments,
 * and readUserToken copies it out once the view exists. A submit click checks the two password
 * fields locally before any request is sent. The presenter answers through the ResetPasswordView
 * methods; on success the stored secret is cleared and the host is told through
 * PasswordResetListener. The presenter is attached in onViewCreated and detached in onDestroyView,
 * so it is only attached while the bound views exist.
 */
package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.ResetPasswordModel;
import com.selriro.ewallet.presenter.password.ResetPasswordPresenter;
import com.selriro.ewallet.presenter.password.ResetPasswordPresenterImpl;
import com.selriro.ewallet.presenter.password.ResetPasswordView;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;

public class ResetPasswordFragment extends Fragment implements ResetPasswordView {

    private Unbinder unbinder;
    private ResetPasswordPresenter presenter;
    private AppSettings appSettings;
    /**
     * Set in onAttach; the host must implement PasswordResetListener.
     */
    private PasswordResetListener listener;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.edt_new_password) EditText edtNewPassword;
    @BindView(R.id.edt_password_confirm) EditText edtPasswordConfirm;
    @BindView(R.id.iv_show_password) ImageView eyePassword;
    @BindView(R.id.iv_show_password_confirm) ImageView eyePasswordConfirm;
    @BindView(R.id.edt_activation_code) EditText edtActivationCode;
    @BindView(R.id.ll_top_fields) LinearLayout mLayoutTop;

    /**
     * Each flag tracks whether its field currently shows plain text. Both start false, so the
     * first tap on an eye icon shows the text.
     */
    private boolean newPasswordVisible;
    private boolean confirmPasswordVisible;
    /**
     * Null until readUserToken runs, and stays null if no arguments were set.
     */
    private String userToken;

    private boolean passwordsMatch(String password, String confirm) {
        // Exact, case-sensitive comparison: "Pass1" and "pass1" do not match.
        return password.equals(confirm);
    }

    private void submitNewPassword() {
        // Reads the confirm field. onClickSubmit only gets here once both fields are equal, so it
        // holds the same text as the new-password field.
        String newPassword = edtPasswordConfirm.getText().toString();
        String activationCode = edtActivationCode.getText().toString();
        ResetPasswordModel requestModel = new ResetPasswordModel(newPassword, activationCode, userToken);
        // The activation code is sent as typed, even when it is empty.
        presenter.resetPassword(requestModel, appSettings.isEnglish());
    }

    private void readUserToken() {
        // Without arguments, as with a plain constructor, the token stays null.
        if (getArguments() != null) {
            userToken = getArguments().getString("EXTRA_USER_TOKEN");
        }
    }

    public static ResetPasswordFragment newInstance(String userToken) {
        Bundle bundle = new Bundle();
        // Stored under the same key the activity uses in its saved state, and fragment arguments
        // survive recreation.
        bundle.putString("EXTRA_USER_TOKEN", userToken);
        ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
        resetPasswordFragment.setArguments(bundle);
        return resetPasswordFragment;
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        // Needs an AppCompatActivity host; the title is set blank so only the layout's toolbar
        // views show.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        Drawable back = ContextCompat
                .getDrawable(getActivity(), appSettings.isEnglish() ? R.drawable.chevron_left : R.drawable.chevron_right);
        ivBack.setImageDrawable(back);

    }

    private boolean isEmptyString(String str) {
        // True for null as well as for an empty string.
        return TextUtils.isEmpty(str);
    }


    @Override
    public void showResetSuccess(ResetPasswordModel resetPasswordModel) {
        // The session's secret is set to an empty string before the host is told, so this runs
        // even if the host finishes at once.
        appSettings.setSecret("");
        listener.onPasswordReset();
    }

    @Override
    public void showError(ApiError apiError) {
        showErrorDialog(apiError.errorMessage);
    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showInfoMessage(String message) {

    }

    @Override
    public void showNetworkError() {
        // Shows a localized network message in a dialog.
        showErrorDialog(getString(R.string.network_problem));
    }

    private void showErrorDialog(String message) {
        ResponseDialogFragment dialog = ResponseDialogFragment.createWithTitle(message, true);
        dialog.show(getActivity().getFragmentManager(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_reset_password, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (PasswordResetListener) context;
        } catch (ClassCastException e) {
            // Wraps the cast failure with the host and interface names.
            throw new RuntimeException(context + " should implement " + PasswordResetListener.class.getSimpleName());
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSettings = MIApplication.getInstance().getSession();
        presenter = new ResetPasswordPresenterImpl();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);
        setupToolbar();
        // Clears any color filter on the backgrounds of the two password fields.
        edtNewPassword.getBackground().clearColorFilter();
        edtPasswordConfirm.getBackground().clearColorFilter();
        readUserToken();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching before unbinding keeps presenter callbacks from reaching cleared view fields.
        presenter.detach();
        unbinder.unbind();
    }


    @OnClick(R.id.iv_back)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.iv_show_password_confirm)
    public void onClickShowConfirmPassword() {
        confirmPasswordVisible = !confirmPasswordVisible;
        // A null transformation shows plain text; a new PasswordTransformationMethod masks it
        // again.
        edtPasswordConfirm.setTransformationMethod(confirmPasswordVisible ? null : new PasswordTransformationMethod());
        // Puts the cursor back at the end of the text after the display changes.
        edtPasswordConfirm.setSelection(edtPasswordConfirm.getText().length());
    }

    @OnClick(R.id.iv_show_password)
    public void onClickShowPassword() {
        newPasswordVisible = !newPasswordVisible;
        edtNewPassword.setTransformationMethod(newPasswordVisible ? null : new PasswordTransformationMethod());
        // Same cursor placement as for the confirm field.
        edtNewPassword.setSelection(edtNewPassword.getText().length());
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        String newPassword = edtNewPassword.getText().toString();
        String newPasswordConfirmed = edtPasswordConfirm.getText().toString();

        // An empty new password is checked before a mismatch, so "" and "abc" shows the
        // provide-password error. Non-empty but different values, such as "abc" and "abd", show
        // the mismatch error, and only equal non-empty values are submitted. Whitespace is not
        // trimmed, so " " counts as a password.
        if (isEmptyString(newPassword)) {
            showErrorDialog(getString(R.string.error_provide_password));
        } else if (!passwordsMatch(newPassword, newPasswordConfirmed)) {
            showErrorDialog(getString(R.string.error_passwords_do_not_match));
        } else {
            submitNewPassword();
        }

    }

    public interface PasswordResetListener {
        /**
         * Implemented by ForgotPasswordActivity, which sets RESULT_OK and finishes.
         */
        void onPasswordReset();
    }
}
