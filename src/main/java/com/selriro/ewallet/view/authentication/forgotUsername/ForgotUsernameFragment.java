/*
 * Collects an Emirates ID, asks the presenter to look up the username, and shows the outcome in a
 * ResponseDialogFragment. The presenter is made in onCreate, attached to this view in
 * onViewCreated after the views are bound, and detached in onDestroyView, so a reply that arrives
 * after the view is gone is dropped by the presenter's null check. Submit reads the ID without
 * dashes and passes the session's language flag along with it. Success comes back through
 * showInfoMessage and failures through showErrors.
 */
package com.selriro.ewallet.view.authentication.forgotUsername;

import ae.uaewallet.android.R;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.view.authentication.ResponseDialogFragment;
import com.selriro.ewallet.view.base.BaseFragment;
import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

import java.util.ArrayList;

public class ForgotUsernameFragment extends BaseFragment implements ForgotUsernameView {

    @BindView(R.id.reset_emirate_id)
    EmiratesIdView mEmiratesIdView;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private ForgotUsernamePresenter presenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    private AppSettings session;

    /**
     * All messages go into one dialog, shown with the activity's framework FragmentManager rather
     * than the support one.
     */
    private void showErrorDialog(ArrayList<String> messages) {
        ResponseDialogFragment.createWithMessages(messages, true).
                show(getActivity().getFragmentManager(), null);
    }

    private void setupEmiratesIdView() {
        // Digit-group lengths for the ID field; the groups add up to 15 digits (3+4+7+1).
        Integer[] pattern = {3, 4, 7, 1};
        mEmiratesIdView.setTextPattern(pattern);
        mEmiratesIdView.setBackgroundResource(R.drawable.white_rounded_corners);
        mEmiratesIdView.setTextColor(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.md_white_1000));
        // The same 5sdp dimension is used for the gap after each group except the last and for the
        // inner padding.
        mEmiratesIdView.setMarginEndExceptLast((int) getResources().getDimension(R.dimen._5sdp));
        mEmiratesIdView.setPadding((int) getResources().getDimension(R.dimen._5sdp));
    }

    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");

        // The back chevron points left when the session is English and right otherwise.
        Drawable drawable = android.support.v4.content.ContextCompat
                .getDrawable(getActivity(), session.isEnglish() ? R.drawable.chevron_left : R.drawable.chevron_right);

        ivBack.setImageDrawable(drawable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_forgot_username
                , container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = MIApplication.getInstance().getSession();
        presenter = new ForgotUsernamePresenterImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupToolbar and setupEmiratesIdView, because both read the
        // bound view fields.
        ButterKnife.bind(this, view);
        presenter.attach(this);
        setupToolbar();
        setupEmiratesIdView();
    }

    @Override
    public void showErrors(ArrayList<String> errors) {
        showErrorDialog(errors);
    }

    @Override
    public void showInfoMessage(String message) {
        // The session's stored secret and login are set to empty strings before the dialog opens.
        // The dialog text comes from a string resource, not from the message argument.
        session.setSecret("");
        session.setLogin("");
        ResponseDialogFragment.create(getString(R.string.forgot_username_success)).
                show(getActivity().getFragmentManager(), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching clears the presenter's view reference, so a network reply that arrives later
        // reaches no UI.
        presenter.detach();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.btn_submit)
    public void onClickSubmit() {
        // The view returns the entered ID with its dashes removed. The presenter receives this
        // value together with the session's language flag.
        String emiratesId = mEmiratesIdView.getFilledTextWithoutDashes();
        presenter.submitUsername(emiratesId, session.isEnglish());
    }
}
