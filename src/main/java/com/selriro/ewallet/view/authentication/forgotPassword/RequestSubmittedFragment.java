/*
 * Shows the request-submitted screen and, when its proceed button is tapped, asks the hosting
 * activity to move on through ProceedListener. onAttach requires the host to implement that
 * interface.
 */
package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selriro.ewallet.view.base.BaseFragment;

public class RequestSubmittedFragment extends BaseFragment {

    private ProceedListener listener;

    private String tag = RequestSubmittedFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_submitted_request, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (ProceedListener) context;
        } catch (ClassCastException e) {
            // Rethrown with the host's name so the missing interface is clear.
            throw new ClassCastException(context.toString() + " must implement ProceedListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here with no Unbinder kept; only the proceed click is bound.
        ButterKnife.bind(this, view);
    }


    @OnClick(R.id.btn_proceed)
    public void onClickProceed() {
        // listener was set in onAttach, which runs before any click can arrive.
        listener.onProceed();
    }

    /**
     * Implemented by ForgotPasswordActivity, which then adds the reset-password step.
     */
    public interface ProceedListener {
        void onProceed();
    }
}
