/*
 * Wires the add-phone row's select button to AddPhoneViewHolder.onClickSelectNumber and removes
 * that listener on unbind. The holder has no bound fields, so only the clicked view is kept, for
 * unbind to detach.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneNumbersAdapter$AddPhoneViewHolder_ViewBinding<T extends PhoneNumbersAdapter.AddPhoneViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  public PhoneNumbersAdapter$AddPhoneViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    clickView = view = Utils.findRequiredView(source, R.id.btn_select_number, "method 'onClickSelectNumber'");
    // The debouncing listener ignores further clicks until a runnable it posts has run, so a quick
    // double tap calls the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSelectNumber();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
