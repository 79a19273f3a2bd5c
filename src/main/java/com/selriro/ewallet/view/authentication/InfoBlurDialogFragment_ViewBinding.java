/*
 * Wires the dialog's close icon to its close method through a debouncing click listener. unbind
 * detaches that listener and drops the target. It assigns no fields of the fragment, and a second
 * unbind throws IllegalStateException.
 */
package com.selriro.ewallet.view.authentication;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoBlurDialogFragment_ViewBinding<T extends InfoBlurDialogFragment> implements Unbinder {
  protected T target;

  private View closeView;

  public InfoBlurDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
