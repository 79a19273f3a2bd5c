/*
 * Shows the user's travel documents in a RecyclerView, taking the list from the user profile at
 * construction. getItemViewType maps each document's class to a layout id used as the view type,
 * onCreateViewHolder inflates the matching card and holder, and onBindViewHolder casts holder and
 * document back by that same type. Each bound holder fills the user's name, the document number
 * and the normalized expiry date. A tap on the barcode icon reports a fixed index per document
 * kind to the BarCodeClickListener. No items appear unless the profile is set and holds a valid
 * username.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selriro.ewallet.global.MIApplication;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.util.DateParser;
import com.selriro.ewallet.view.home.documents.EmiratesIdDocument;
import com.selriro.ewallet.view.home.documents.NameHolder;
import com.selriro.ewallet.view.home.documents.PassportDocument;
import app.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class TravelDocumentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String tag = "TravelDocumentAdapter";
    private UserProfile userProfile;
    /**
     * Replaced in the constructor by the profile's list; getItemCount treats a null list as empty.
     */
    private List<NameHolder> travelDocuments = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private BarCodeClickListener listener;
    private DateParser formatter = new DateParser();

    public TravelDocumentAdapter(Context context, UserProfile user, BarCodeClickListener listener) {
        this.context = context;
        this.userProfile = user;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // The profile must be non-null here, since its documents are read at once.
        travelDocuments = userProfile.getUsersTravelDocuments();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewToReturn;
        View view;
        // viewType is a layout id from getItemViewType; any other value, such as -1, falls back to
        // the simple ticket layout with a plain BaseViewHolder.
        switch (viewType) {
            case R.id.rl_emirate_it_root:
                view = inflater.inflate(R.layout.item_emirates_id_card, parent, false);
                viewToReturn = new EmiratesIDViewHolder(view);
                break;
            case R.id.rl_passport_root:
                view = inflater.inflate(R.layout.item_passport_card, parent, false);
                viewToReturn = new PassportViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_ticket_simple, parent, false);
                viewToReturn = new BaseViewHolder(view);
        }
        return viewToReturn;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of the default type are not bound, so their name text stays unset and their
        // barcode index stays -1, which makes taps do nothing.
        switch (getItemViewType(position)) {
            case R.id.rl_emirate_it_root:
                ((EmiratesIDViewHolder) holder).bind((EmiratesIdDocument) travelDocuments.get(position));
                break;
            case R.id.rl_passport_root:
                ((PassportViewHolder) holder).bind((PassportDocument) travelDocuments.get(position));
                break;
        }
    }


    @Override
    public int getItemCount() {

        // Zero unless the profile exists, its username is valid and the list is set; for example
        // two documents with an invalid username give 0.
        int count = 0;
        if (userProfile != null && userProfile.isValidUsername()
                && travelDocuments != null) {
            count = travelDocuments.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        NameHolder travelDocument = travelDocuments.get(position);

        int returnType;
        // Resource ids double as view-type keys; any other NameHolder subtype gets -1.
        if (travelDocument instanceof EmiratesIdDocument) {
            returnType = R.id.rl_emirate_it_root;
        } else if (travelDocument instanceof PassportDocument) {
            returnType = R.id.rl_passport_root;
        } else {
            returnType = -1;
        }
        return returnType;
    }

    class PassportViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_passport_no)
        TextView tvNumber;
        @BindView(R.id.tv_expiry_date)
        TextView tvExpiryDate;

        PassportViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(PassportDocument document) {
            super.updateUserName();
            Logger.debug("PassportViewHolder bind: %s", document);

            // Passport barcode taps report index 1 to the listener, whatever the adapter position.
            this.position = 1;
            tvNumber.setText(document.getNumber());
            tvExpiryDate.setText(formatter.normalizeDate(document.getExpiryDate()));
        }
    }

    class EmiratesIDViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_passport_no)
        TextView tvNumber;

        @BindView(R.id.tv_expiry_date)
        TextView tvExpiryDate;

        EmiratesIDViewHolder(View itemView) {
            super(itemView);

        }

        public void bind(EmiratesIdDocument document) {
            super.updateUserName();

            Logger.debug("EmiratesIDViewHolder bind: %s", document);

            // Emirates ID barcode taps report index 0.
            this.position = 0;

            tvNumber.setText(document.getNumber());
            tvExpiryDate.setText(formatter.normalizeDate(document.getExpiryDate()));

        }
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        private View itemView;
        // value reported to the listener on barcode click; -1 means no click handling
        int position = -1;

        BaseViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, this.itemView);
        }

        /**
         * Wired by the generated binding through a debouncing listener; does nothing until a
         * subclass bind has set position.
         */
        @OnClick(R.id.iv_barcode_icon)
        void barCodeClick() {
            if (this.position != -1) {
                listener.onItemClick(this.position);
            }
        }

        /**
         * Shows the English name when the session language is English, otherwise the Arabic one;
         * if the profile has no name the text view keeps whatever text it had.
         */
        public void updateUserName() {
            if (MIApplication.getInstance().getSession().isEnglish() && userProfile.getName() != null) {
                tvUserName.setText(userProfile.getName().getNameInEnglish());
            } else if (userProfile.getName() != null) {
                tvUserName.setText(userProfile.getName().getNameInArabic());
            }
        }
    }

    public interface BarCodeClickListener {
        void onItemClick(int position);
    }
}
