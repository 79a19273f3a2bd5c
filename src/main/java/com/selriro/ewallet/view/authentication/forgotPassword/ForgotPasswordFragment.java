/*
 * Collects a user name and Emirates ID, sends them to a ForgotPasswordPresenter, and shows the
 * outcome. onCreate reads the session settings and creates the presenter. onCreateView binds the
 * views, and onViewCreated attaches the presenter and styles the toolbar and ID field, so the
 * presenter only calls back once the views exist. A submit click reads both fields and calls
 * resetPassword. The presenter answers through the ForgotPasswordView methods: success hands the
 * returned token to ForgotPasswordActivity, and errors are shown as a dialog or a toast.
 */
package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.presenter.forgotpassword.ForgotPasswordPresenter;
import com.selriro.ewallet.presenter.forgotpassword.ForgotPasswordPresenterImpl;
import com.selriro.ewallet.presenter.forgotpassword.ForgotPasswordView;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.base.BaseFragment;
import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

public class ForgotPasswordFragment extends BaseFragment implements ForgotPasswordView {


    /**
     * Held from onCreateView so onDestroyView can clear the bound views.
     */
    private Unbinder unbinder;
    private ForgotPasswordPresenter presenter;
    /**
     * Session settings; isEnglish chooses the request language and the back-arrow direction.
     */
    private AppSettings appSettings;

    @BindView(R.id.reset_emirate_id) EmiratesIdView mEmiratesIdView;
    @BindView(R.id.edt_user_name) EditText edtUserName;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.iv_back) ImageView ivBack;
    private String tag = "ResetUserName";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appSettings = MIApplication.getInstance().getSession();
        presenter = new ForgotPasswordPresenterImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached after the views are bound, so presenter callbacks can reach them.
        presenter.attach(this);
        setupToolbar();
        setupEmiratesIdView();
    }

    private void submitResetRequest() {
        String username = edtUserName.getText().toString();
        // The ID is read without its dashes, so only the typed characters are sent.
        String emiratesId = mEmiratesIdView.getFilledTextWithoutDashes();
        // The second argument is always null from this screen.
        presenter.resetPassword(username, null, emiratesId, appSettings.isEnglish());
    }

    private void setupEmiratesIdView() {
        // The pattern is handed to EmiratesIdView as given; its spacing and padding come from the
        // _5sdp dimension.
        Integer[] pattern = {3, 4, 7, 1};
        mEmiratesIdView.setTextPattern(pattern);
        mEmiratesIdView.setBackgroundResource(R.drawable.white_rounded_corners);
        mEmiratesIdView.setTextColor(ContextCompat
                .getColor(getActivity(), R.color.md_white_1000));
        mEmiratesIdView.setMarginEndExceptLast((int) getResources().getDimension(R.dimen._5sdp));
        mEmiratesIdView.setPadding((int) getResources().getDimension(R.dimen._5sdp));
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        }
        Drawable back = ContextCompat
                .getDrawable(getActivity(), appSettings.isEnglish() ? R.drawable.chevron_left : R.drawable.chevron_right);
        ivBack.setImageDrawable(back);

    }

    @Override
    public void showError(ApiError apiError) {
        // An exact match on this server text shows a localized resource string in its place. Every
        // other ApiError shows the server's own text.
        if (apiError.errorMessage.equals("Invalid arguments for password reset.")) {
            showErrorDialog(getString(R.string.ar_reset_pass_error_message));
        } else {
            showErrorDialog(apiError.errorMessage);
        }
    }

    @Override
    public void onResetSuccess(String userToken) {
        // Only a ForgotPasswordActivity host moves on to the submitted screen; under any other
        // host the token is not used.
        if (getActivity() instanceof ForgotPasswordActivity) {
            ((ForgotPasswordActivity) getActivity()).showRequestSubmitted(userToken);
        }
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
        super.showNetworkError();
    }

    private void showErrorDialog(String message) {
        ResponseDialogFragment dialog = ResponseDialogFragment.createWithTitle(message, true);
        // Shown with no tag through the activity's framework FragmentManager, not through this
        // fragment's child manager.
        dialog.show(getActivity().getFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView.
        unbinder.unbind();
    }


    @OnClick(R.id.iv_back)
    public void onClickBack() {
        // Back goes through the activity. With ForgotPasswordActivity as host, its back handling
        // also hides the keyboard.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        submitResetRequest();
    }
}
