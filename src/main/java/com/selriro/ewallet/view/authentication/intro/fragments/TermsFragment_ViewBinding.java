/*
 * Connects TermsFragment to its layout. The reset button and terms checkbox are found by id and
 * checked for type, and the confirm button gets a debouncing listener that calls onClickConfirm.
 * unbind sets the two fields to null, removes the confirm listener, and throws if called again.
 */
package com.selriro.ewallet.view.authentication.intro.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TermsFragment_ViewBinding<T extends TermsFragment> implements Unbinder {
  protected T target;

  /**
   * Only the confirm view is kept, because it is the only view given a listener here; the fragment
   * sets the reset button's listener itself.
   */
  private View confirmButtonView;

  public TermsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBtnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'mBtnReset'", Button.class);
    target.mChBoxTerms = Utils.findRequiredViewAsType(source, R.id.ch_box_terms, "field \'mChBoxTerms\'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm,  "method 'onClickConfirm'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnReset = null;
    target.mChBoxTerms = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;

    this.target = null;
  }
}
