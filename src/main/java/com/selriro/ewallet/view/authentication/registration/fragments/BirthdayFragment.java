/*
 * Asks for the birthday during registration and uses it to look up the user's registered phone
 * numbers. A picked date is stored on the shared user and sent to the presenter's
 * loadMobileNumbers. The result comes back through showSuggestions or showApiError, which decide
 * whether the replace-phone step is shown before advancing. setControlsEnabled and
 * setProgressVisible reflect the state of the request, and onResume repeats the lookup when a
 * birthday is already stored.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selriro.ewallet.global.MainThread;
import com.selriro.ewallet.model.data.ApiError;
import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.view.custom.view.datepicker.DatePickerPopWin;

import java.util.ArrayList;
import java.util.List;

public class BirthdayFragment extends VerificationBaseFragment {

    @BindView(R.id.tv_birthday)
    TextView mBirthdayTextView;
    @BindView(R.id.popup)
    DatePickerPopWin mPickerPopWin;
    @BindView(R.id.layout_birthday_card_container)
    RelativeLayout mBirthdayCardLayout;
    @BindView(R.id.progress_processing)
    ProgressBar mLoadingProgress;

    private Unbinder unbinder;

    public static BirthdayFragment newInstance(User user) {

        timber.log.Timber.d("onResume newInstance user: " + user);

        BirthdayFragment fragment = new BirthdayFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    private void initDatePicker() {

        // onDateChanged only copies the date being scrolled into the text view. onDateSelected
        // commits the updateFormat string to the user, toggles the picker and starts the lookup
        // with false.
        mPickerPopWin.setListener(new DatePickerPopWin.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day, String birthdate, String updateFormat) {

                user.setBirthday(updateFormat);
                mPickerPopWin.toggle(mBirthdayCardLayout);

                presenter.loadMobileNumbers(user, false);
            }

            @Override
            public void onDateChanged(String date) {
                mBirthdayTextView.setText(date);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_registration_birthday, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        presenter.attach(this);
        initDatePicker();
    }

    @Override
    public void showApiError(ApiError apiError) {

        super.showApiError(apiError);

        // For errorCode, a missing mobile clears the phone list and advances into the
        // replace-phone step. A missing individual returns to page 0. Any other code gets only the
        // base handling.
        if (apiError != null) {
            switch (apiError.errorCode) {
                case "IndividualUserMobileNotFound":

                    user.setPhones(new ArrayList<>());
                    callback.showReplacePhoneFragment();
                    callback.nextStep(user);

                    break;
                case "IndividualUserNotFound":
                    callback.goToPage(0);
                    break;
            }
        }
    }

    @Override
    public void showSuggestions(List<String> suggestions) {

        // An empty list means no numbers are on file, so the replace-phone step is shown before
        // advancing. A null list skips that and advances directly.
        user.setPhones(suggestions);

        if (user.getPhones() != null && user.getPhones().isEmpty()) {
            callback.showReplacePhoneFragment();
        }

        callback.nextStep(user);
    }

    @Override
    public void setControlsEnabled(boolean enabled) {

        super.setControlsEnabled(enabled);

        // Enabling toggles the picker after 500 ms and allows confirming. Disabling only blocks
        // confirming and leaves the picker as it is.
        if (enabled) {
            MainThread.postDelayed(() -> {
                // The page may have been left, and its views unbound, within the delay.
                if (mPickerPopWin != null) mPickerPopWin.toggle(mBirthdayCardLayout);
            }, 500);
            mPickerPopWin.enableConfirm();
        } else {
            mPickerPopWin.disableConfirm();
        }
    }

    @Override
    public void resetInput() {

        super.resetInput();
        // Both fields are cleared so the previous step starts again from a blank emirate id and
        // birthday.
        user.setEmirateId(null);
        user.setBirthday(null);
        callback.previousStep(user);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Detaches the presenter attached in onViewCreated; this runs when the fragment itself is
        // destroyed, not when only its view is.
        presenter.detach();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setProgressVisible(boolean visible) {

        // GONE rather than INVISIBLE, so the spinner takes no layout space while it is hidden.
        mLoadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {

        super.onResume();

        timber.log.Timber.d("onResume: " + user.toString());

        // A stored birthday means a date was already committed, so the lookup runs again with true
        // instead of waiting for a new pick.
        if (!TextUtils.isEmpty(user.getBirthday())) {
            timber.log.Timber.d("onResume: !user birthday isn't empty");
            presenter.loadMobileNumbers(user, true);
        }
    }
}
