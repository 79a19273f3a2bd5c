/*
 * Lets the user pick one of the phone numbers found for them, or choose to add another. The list
 * is filled from the shared user each time the page becomes visible. A row click either copies the
 * chosen number and its row index onto the user or opens the add-number step. In both cases it
 * then advances with callback.nextStep.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selriro.ewallet.model.data.User;
import com.selriro.ewallet.view.authentication.registration.adapter.PhoneNumbersAdapter;

import java.util.List;

public class PhoneNumberFragment extends VerificationBaseFragment {

    @BindView(R.id.rv_phone_numbers)
    RecyclerView mPhonesRecyclerView;
    @BindView(R.id.progress_processing)
    ProgressBar mLoadingProgress;
    @BindView(R.id.tv_multiple_numbers)
    TextView mMultipleNumbersText;

    private PhoneNumbersAdapter adapter;
    private Unbinder unbinder;

    public PhoneNumberFragment() {

    }

    public static PhoneNumberFragment newInstance(User user) {

        PhoneNumberFragment fragment = new PhoneNumberFragment();
        Bundle args = new Bundle();
        args.putParcelable(User.className(), user);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRecyclerView() {

        mPhonesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new PhoneNumbersAdapter(view -> {

            // The position is read from the clicked row view when the click happens, not captured
            // when the row was bound.
            int position = mPhonesRecyclerView.getChildAdapterPosition(view);

            timber.log.Timber.d("initRecyclerView: " + position);

            List<String> phoneNumbers = adapter.getPhoneNumbers();

            // Position 0 opens the add-number step; other positions map to the phone list shifted by one
            if (position > 0) {
                // For example, row 2 picks phoneNumbers.get(1) and stores the index "2", which is
                // the row position and not the list position.
                user.setPhoneNumber(phoneNumbers.get(position - 1));
                user.setIndex(String.valueOf(position));
                callback.nextStep(user);
            } else {
                callback.showAddPhoneFragment();
                callback.nextStep(user);
            }

        });
        mPhonesRecyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_phone_number, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        presenter.attach(this);

        initRecyclerView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // Expects the view to exist, since it uses the bound text view and the adapter built in
        // onViewCreated. INVISIBLE keeps the text's space, so the list below does not shift.
        if (isVisibleToUser && user != null) {
            mMultipleNumbersText.setVisibility(user.hasMultipleNumbers() ? View.VISIBLE : View.INVISIBLE);
            adapter.setPhoneNumbers(user.getPhones());
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setProgressVisible(boolean visible) {

        // GONE frees the spinner's space while it is hidden.
        mLoadingProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
