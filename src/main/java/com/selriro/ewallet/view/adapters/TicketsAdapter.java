/*
 * Lists DocFile tickets as cards in a RecyclerView. onCreateViewHolder and onBindViewHolder hand
 * off to the public createTicketHolder and bindTicket. These inflate item_ticket_cardview and pass
 * the ticket at a position to ViewHolder.bind. Each holder sets the header text and loads its
 * images with Glide. Taps on the card and on the barcode icon reach OnTicketClickListener as
 * separate callbacks, and a null ticket list shows as empty.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selriro.ewallet.model.data.DocFile;
import com.selriro.ewallet.view.custom.view.fontsview.CustomFontTextView;

import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter {

    private LayoutInflater inflater;
    private Context context;
    private List<DocFile> tickets;
    private OnTicketClickListener listener;

    public TicketsAdapter(Context context, List<DocFile> tickets, OnTicketClickListener listener) {
        this.context = context;
        // The inflater is built once from the constructor context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.tickets = tickets;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With a null list RecyclerView asks for no rows, so bindTicket never indexes into it.
        return tickets == null ? 0 : tickets.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTicketHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTicket((ViewHolder) holder, position);
    }

    public void bindTicket(ViewHolder holder, int position) {
        DocFile ticket = tickets.get(position);
        holder.bind(ticket);
    }

    public ViewHolder createTicketHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ticket_cardview, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_header_title)
        TextView tvTicketHeader;

        @BindView(R.id.iv_ticket)
        RoundedImageView ivTicketImage;

        @BindView(R.id.iv_barcode_icon)
        ImageView ivBarcode;

        @BindView(R.id.tv_user_name)
        CustomFontTextView tvTop;
        @BindView(R.id.tv_ticket_text_middle)
        CustomFontTextView tvMid;
        @BindView(R.id.tv_ticket_text_bottom)
        CustomFontTextView tvBot;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binds the @BindView fields and the @OnClick handler for the barcode icon through
            // TicketsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, this.itemView);

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may be null here. getAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) when the row's position is not currently
                    // known, for example after removal and before layout.
                    if (listener != null)
                        listener.onItemClick(itemView, getAdapterPosition());
                }
            });
        }

        private void loadTicketImage(DocFile ticket) {
            Glide.with(context).load("").into(ivTicketImage);
        }

        private void loadBarcode() {
            // Reloaded into ivBarcode on each bind, with the request tied to the adapter's context
            // through Glide.with.
            Glide.with(context).load("https://www.iconexperience.com/_img/i_collection_png/512x512/plain/barcode.png").into(ivBarcode);
        }

        public void bind(DocFile ticket) {
            // Only the header text comes from the ticket; the images are loaded separately.
            tvTicketHeader.setText(ticket.getName());

            loadTicketImage(ticket);
            loadBarcode();
        }

        @OnClick(R.id.iv_barcode_icon)
        public void barCodeClick(){
            listener.onBarCodeClick();
        }

    }

    public interface OnTicketClickListener {
        void onItemClick(View itemView, int position);

        void onBarCodeClick();
    }
}
