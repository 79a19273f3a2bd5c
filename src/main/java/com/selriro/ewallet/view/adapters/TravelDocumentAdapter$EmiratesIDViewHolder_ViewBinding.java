/*
 * Extends the base binding for Emirates ID holders: after the base has bound the name and barcode
 * icon, it binds the number and expiry date text views. unbind clears these two first and then
 * delegates to the base, which clears the target.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

public class TravelDocumentAdapter$EmiratesIDViewHolder_ViewBinding<T extends TravelDocumentAdapter.EmiratesIDViewHolder> extends TravelDocumentAdapter$BaseViewHolder_ViewBinding<T> {
  public TravelDocumentAdapter$EmiratesIDViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_passport_no, "field 'tvNumber'", TextView.class);
    target.tvExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_expiry_date, "field 'tvExpiryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.tvExpiryDate = null;

    super.unbind();
  }
}
