/*
 * Takes the Emirates ID during registration, shows it back in dashed form and passes the undashed
 * value to the next step. Focus and the keyboard are driven from three places: setUserVisibleHint,
 * onResume and a ShowKeyboardEvent from the EventBus. Each of these calls focusCardInput, which
 * acts only while this step is the activity's current page. A keyboard-visibility listener shows
 * the input row only while the keyboard is open. The entered id survives recreation through the
 * saved state bundle.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selriro.ewallet.event.ShowKeyboardEvent;
import com.selriro.ewallet.global.MainThread;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.permission.AccessibilityUtils;
import com.selriro.ewallet.view.authentication.registration.RegistrationActivity;
import com.selriro.ewallet.view.authentication.registration.adapter.RegistrationFragmentsAdapter;
import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Emirates id input fragment in registration, can input id in this fragment
 */
public class EmiratesIdFragment extends VerificationBaseFragment {

    @BindView(R.id.tv_user_id)
    TextView mTextViewUserId;

    @BindView(R.id.tv_next)
    TextView mTvNext;

    @BindView(R.id.edt_credit_card)
    EmiratesIdView mEmiratesIdView;

    @BindView(R.id.layout_container_uae_id)
    LinearLayout mContainerCardIdLayout;

    @BindView(R.id.layout_card_id)
    LinearLayout mLayoutIdInput;

    @BindView(R.id.iv_credit_card)
    ImageView mCreditCard;

    private Unbinder unbinder;
    private net.yslibrary.android.keyboardvisibilityevent.Unregistrar keyboardUnregistrar;
    /**
     * Holds the last value given to setUserVisibleHint; onResume reads it so that a resume focuses
     * the input only while the page is showing.
     */
    private boolean userVisible;

    public EmiratesIdFragment() {

    }

    public static EmiratesIdFragment newInstance(User user) {

        EmiratesIdFragment fragment = new EmiratesIdFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Compares the activity's currentPage with the adapter's position for the Emirates ID step, so
     * focusing only happens on that page. It also makes Next clickable again after onClickNext
     * disabled it. The host must be a RegistrationActivity, because of the cast.
     */
    private void focusCardInput() {

        if (getActivity() != null) {
            RegistrationActivity registrationActivity = (RegistrationActivity) getActivity();
            if (registrationActivity.currentPage == registrationActivity
                .fragmentsAdapter.getStepPosition(RegistrationFragmentsAdapter.RegistrationStep.FRAGMENT_EMIRATES_ID)) {
                mTvNext.setClickable(true);
                // The focus call is posted so it runs after the current main-thread work; the null
                // check covers views that are unbound before it runs.
                MainThread.postDelayed(() -> {
                    if (mEmiratesIdView != null) mEmiratesIdView.focusWithKeyboard();
                }, 0);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_registration_id, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets pan mode on the host activity's window, so the setting applies to the whole
        // activity and not only to this page.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the matching call in onStop, so a fragment started again listens again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        mEmiratesIdView.setTextPattern(new Integer[]{3, 4, 7, 1});
        mEmiratesIdView.setMarginEnd((int) getResources().getDimension(R.dimen._5sdp));
        // Every text change copies the dashed form into mTextViewUserId, so the preview follows
        // the input as it is typed.
        mEmiratesIdView.setOnTextChangedListener((s, start, before, count) -> {
            String text = mEmiratesIdView.getFilledTextWithDashes();
            mTextViewUserId.setText(text);
        });

        // Hidden at the start; only the keyboard listener below makes it visible.
        mLayoutIdInput.setVisibility(View.GONE);

        keyboardUnregistrar = net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent.registerEventListener(getActivity(), isOpen -> {
            // isAdded guards against callbacks that arrive after the fragment is detached; the
            // registration is released in onDestroyView.
            if (isAdded()) mLayoutIdInput.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        if (userVisible) {
            // The announcement needs a context, so it is skipped before the fragment is added,
            // while focusing is still attempted.
            if (isAdded()) {
                AccessibilityUtils.announce(getContext(), getString(R.string.emirates_id_title));
            }

            focusCardInput();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // The key must match the one read in onViewStateRestored. The value is saved without dashes,
        // and only while the view exists.
        if (mEmiratesIdView != null) {
            outState.putString("EXTRA_EMIRATE_ID", mEmiratesIdView.getFilledTextWithoutDashes());
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // The keyboard listener is removed before unbinding, so it cannot touch mLayoutIdInput
        // after the field has been nulled.
        keyboardUnregistrar.unregister();
        unbinder.unbind();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {

        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_EMIRATE_ID")) {
            String id = savedInstanceState.getString("EXTRA_EMIRATE_ID");
            // This runs after onViewCreated, so the text pattern is already set when the saved
            // digits are put back.
            mEmiratesIdView.setCardNumber(id);
        }
    }

    @OnClick(R.id.iv_credit_card)
    public void onCardClick() {

        mEmiratesIdView.focusWithKeyboard();
    }

    @OnClick(R.id.tv_next)
    public void onClickNext(View nextView) {

        if (mEmiratesIdView.isFilled()) {
            // Next is disabled here so repeated taps cannot advance twice; focusCardInput makes it
            // clickable again when this page is focused again.
            nextView.setClickable(false);
            mEmiratesIdView.hideKeyboard();
            // The id is stored without dashes; the dashed form is only used for display.
            user.setEmirateId(mEmiratesIdView.getFilledTextWithoutDashes());
            callback.nextStep(user);
        }
    }

    @Subscribe
    public void onShowKeyboard(ShowKeyboardEvent event) {

        timber.log.Timber.d("onShowKeyboard: ");
        focusCardInput();
    }

    @Override
    public void onResume() {

        super.onResume();

        try {
            // Focusing is delayed by 100 ms and happens only when the page is visible. If
            // getView() returns null, the exception is caught and printed, so resume carries on.
            getView().postDelayed(() -> {
                if (userVisible) focusCardInput();
            }, 100);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPause() {

        // The keyboard is hidden before super.onPause, while the bound view still exists.
        mEmiratesIdView.hideKeyboard();
        super.onPause();
    }

    @Override
    public void onStop() {

        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
