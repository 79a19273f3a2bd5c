/*
 * Binds a travel-document holder's name text view and wires the barcode icon to the holder's
 * barCodeClick method through a debouncing click listener. unbind reverses both and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TravelDocumentAdapter$BaseViewHolder_ViewBinding<T extends TravelDocumentAdapter.BaseViewHolder> implements Unbinder {
  protected T target;

  private View barCodeIconView;

  public TravelDocumentAdapter$BaseViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The icon view is kept in a field only so unbind can detach its click listener later.
    barCodeIconView = Utils.findRequiredView(source, R.id.iv_barcode_icon, "method 'barCodeClick'");
    barCodeIconView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.barCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUserName = null;

    barCodeIconView.setOnClickListener(null);
    barCodeIconView = null;

    this.target = null;
  }
}
