/*
 * Lists phone numbers under a fixed first row for adding a number. Row 0 is always the add row and
 * row n shows phoneNumbers[n-1], so the count is the list size plus one, and an empty list still
 * shows the add row. Taps on either kind of row reach the same PhoneNumberSelectListener with the
 * tapped row's view, leaving the caller to tell the rows apart.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import ae.uaewallet.android.R;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumbersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; setPhoneNumbers stores the caller's list itself, and getPhoneNumbers returns
     * that same list.
     */
    private List<String> phoneNumbers = new ArrayList<>();
    private PhoneNumberSelectListener listener;

    public PhoneNumbersAdapter(PhoneNumberSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return phoneNumbers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are layout ids, so onCreateViewHolder inflates the type directly.
        return position == 0 ? R.layout.item_add_phone_number : R.layout.item_phone_number;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(viewType, parent, false);

        RecyclerView.ViewHolder viewHolder = null;

        // getItemViewType yields only these two layouts, so the default case is not reached
        // through it.
        switch (viewType) {
            case R.layout.item_add_phone_number:
                viewHolder = new AddPhoneViewHolder(view);
                break;

            case R.layout.item_phone_number:
                viewHolder = new PhoneViewHolder(view);
                break;

            default:
                viewHolder = new PhoneViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The add row has nothing to bind. Number rows are shifted by one for the add row, so
        // position 3 shows phoneNumbers.get(2).
        if (viewHolder instanceof PhoneViewHolder) {
            ((PhoneViewHolder) viewHolder).bind(phoneNumbers.get(position - 1));
        }
    }

    public void setPhoneNumbers(List<String> phoneNumbers) {
        // A null or empty list leaves the current numbers and the display unchanged.
        if (phoneNumbers == null || phoneNumbers.isEmpty()) return;
        this.phoneNumbers = phoneNumbers;
        notifyDataSetChanged();
    }

    public List<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    class PhoneViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_number)
        TextView mPhoneNumberTextView;

        PhoneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(String number) {
            mPhoneNumberTextView.setText(number);
        }

        @OnClick(R.id.btn_select_number)
        public void onClickSelectNumber() {
            listener.onNumberSelected(itemView);
        }

    }

    class AddPhoneViewHolder extends RecyclerView.ViewHolder {

        AddPhoneViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.btn_select_number)
        public void onClickSelectNumber() {
            listener.onNumberSelected(itemView);
        }

    }

    /**
     * Receives the tapped row's view from both row types.
     */
    public interface PhoneNumberSelectListener {
        void onNumberSelected(View view);
    }
}
