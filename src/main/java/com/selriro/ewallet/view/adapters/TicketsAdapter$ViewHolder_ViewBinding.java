/*
 * Connects a TicketsAdapter.ViewHolder to its item view. It fills the header, ticket image,
 * barcode icon and three text fields, and routes taps on the barcode icon to barCodeClick. unbind
 * reverses this by nulling the fields, removing the barcode listener and clearing target; after
 * that, a second call throws.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.selriro.ewallet.view.custom.view.fontsview.CustomFontTextView;

public class TicketsAdapter$ViewHolder_ViewBinding<T extends TicketsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on it.
   */
  private View barcodeView;

  public TicketsAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTicketHeader = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvTicketHeader'", TextView.class);
    target.ivTicketImage = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicketImage'", RoundedImageView.class);
    // One lookup serves both the ivBarcode field and the click handler, so the view is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_barcode_icon, "field 'ivBarcode' and method 'barCodeClick'");
    target.ivBarcode = Utils.castView(view, R.id.iv_barcode_icon, "field 'ivBarcode'", ImageView.class);
    barcodeView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls barCodeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.barCodeClick();
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvTop'", CustomFontTextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_ticket_text_middle, "field 'tvMid'", CustomFontTextView.class);
    target.tvBot = Utils.findRequiredViewAsType(source, R.id.tv_ticket_text_bottom, "field 'tvBot'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTicketHeader = null;
    target.ivTicketImage = null;
    target.ivBarcode = null;
    target.tvTop = null;
    target.tvMid = null;
    target.tvBot = null;

    barcodeView.setOnClickListener(null);
    barcodeView = null;

    this.target = null;
  }
}
