/*
 * Binds a phone row's number text view and routes its select button to
 * PhoneViewHolder.onClickSelectNumber; unbind clears the field and detaches the listener. Both
 * lookups throw if the id is missing, and the text lookup also throws if the view is not a
 * TextView.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneNumbersAdapter$PhoneViewHolder_ViewBinding<T extends PhoneNumbersAdapter.PhoneViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public PhoneNumbersAdapter$PhoneViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPhoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mPhoneNumberTextView'", TextView.class);

    View view;
    clickView = view = Utils.findRequiredView(source, R.id.btn_select_number, "method 'onClickSelectNumber'");
    // Debounced like the add row's button: repeat taps before the posted reset runs are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectNumber();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNumberTextView = null;

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
