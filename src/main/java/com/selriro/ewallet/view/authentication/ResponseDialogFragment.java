/*
 * Modal dialog that lists one or more message strings, each in its own inflated text view, with an
 * optional title and an OK button that dismisses it. The static factories store the messages and
 * the title flag in the arguments bundle, and onViewCreated reads them back once the views are
 * bound. When shown as a dialog, touches outside do not cancel it. Any registered dismiss listener
 * is told on each dismissal.
 */
package com.selriro.ewallet.view.authentication;

import ae.uaewallet.android.R;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ResponseDialogFragment extends DialogFragment {

    @BindView(R.id.ll_errors)
    LinearLayout llErrors;

    @BindView(R.id.tv_title)
    TextView mDialogTitle;

    private LayoutInflater inflater;

    ResponseDismissListener listener;

    /**
     * A single message with no title: create("x") is the same as createWithTitle("x", false).
     */
    public static ResponseDialogFragment create(String message) {

        return createWithTitle(message, false);
    }

    public static ResponseDialogFragment createWithTitle(String message, boolean isTitleVisible) {
        ArrayList<String> list = new ArrayList<>();
        list.add(message);
        return createWithMessages(list, isTitleVisible);
    }

    /**
     * Arguments survive fragment re-creation, unlike constructor parameters; these keys must match
     * the ones read in onViewCreated.
     */
    public static ResponseDialogFragment createWithMessages(ArrayList<String> messages, boolean isTitleVisible) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("ARG_MESSAGE_LIST", messages);
        bundle.putBoolean("ARG_SHOW_TITLE", isTitleVisible);
        ResponseDialogFragment dialogFragment = new ResponseDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * A null list adds nothing; each string gets one row, so three messages give three text views
     * in order.
     */
    private void addErrorViews(List<String> errors) {
        if (errors != null) {
            for (String error : errors) {
                TextView errorView = (TextView) inflater.inflate(R.layout.item_error_text_view, null);
                errorView.setText(error);
                llErrors.addView(errorView);
            }
        }
    }

    private void setTitleVisible(boolean isVisible) {
        this.mDialogTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Held only in a field, not in the arguments bundle.
     */
    public void setDismissListener(ResponseDismissListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_ok)
    public void onClickButtonOK() {
        this.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(
                    ContextCompat.getDrawable(getActivity(), R.drawable.white_rounded_corners_white_bg));
            dialog.setCanceledOnTouchOutside(false);
        }
        View rootView = inflater.inflate(R.layout.dialog_response, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including the one from the OK button.
        super.onDismiss(dialog);
        if (this.listener != null) {
            this.listener.onDialogDismissed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The inflater must be set before addErrorViews uses it.
        inflater = getActivity().getLayoutInflater();
        addErrorViews(getArguments().getStringArrayList("ARG_MESSAGE_LIST"));
        setTitleVisible(getArguments().getBoolean("ARG_SHOW_TITLE"));
    }

    public interface ResponseDismissListener {
        void onDialogDismissed();
    }

}
