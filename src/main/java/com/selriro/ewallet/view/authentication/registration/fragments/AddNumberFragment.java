/*
 * Collects a new phone number during registration and hands the updated user to the next step.
 * onCreateView binds the layout's views. onViewCreated attaches the presenter and styles the
 * single-group input. The confirm button writes the number into the shared user before calling
 * callback.nextStep.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

public class AddNumberFragment extends VerificationBaseFragment {

    @BindView(R.id.new_phone_view)
    EmiratesIdView mPhoneNumberView;

    private Unbinder unbinder;

    public AddNumberFragment() {

    }

    /**
     * Stores the user in the arguments bundle under the User.className() key, the same key the
     * other registration steps use.
     */
    public static AddNumberFragment newInstance(User user) {

        AddNumberFragment fragment = new AddNumberFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_phone_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);

        mPhoneNumberView.setTextPattern(new Integer[]{9});
        mPhoneNumberView.setMarginEndExceptLast((int) getResources().getDimension(R.dimen._10sdp));
        mPhoneNumberView.setBackgroundResource(R.drawable.white_rounded_corners_white_bg);
    }

    @OnClick(R.id.btn_confirm_number)
    public void clickConfirmNumber() {

        // Nothing happens until the input is filled, so a partial number is ignored without any
        // feedback.
        if (mPhoneNumberView.isFilled()) {
            // A leading zero is put in front of the entered digits, so input 123456789 becomes
            // 0123456789.
            String phone = "0" + mPhoneNumberView.getFilledTextWithoutDashes();
            timber.log.Timber.d("clickConfirmNumber: phone: %s", phone);

            user.setPhoneNumber(phone);

            callback.nextStep(user);
        }

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Releases the bound views; unbind throws if it is called twice, so it must run exactly
        // once for each created view.
        unbinder.unbind();
    }
}
