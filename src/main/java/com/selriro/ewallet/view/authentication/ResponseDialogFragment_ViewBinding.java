/*
 * Binds the dialog's message container and title view to the fragment's fields, and sends the OK
 * button through a debouncing listener to onClickButtonOK. unbind nulls both fields, detaches the
 * button listener and clears the target. A second call throws IllegalStateException.
 */
package com.selriro.ewallet.view.authentication;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ResponseDialogFragment_ViewBinding<T extends ResponseDialogFragment> implements Unbinder {
  protected T target;

  private View okButton;

  public ResponseDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llErrors = Utils.findRequiredViewAsType(source, R.id.ll_errors, "field 'llErrors'", LinearLayout.class);
    target.mDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mDialogTitle'", TextView.class);
    // Kept in a field only so unbind can remove its click listener.
    okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClickButtonOK'");
    okButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonOK();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llErrors = null;
    target.mDialogTitle = null;

    okButton.setOnClickListener(null);
    okButton = null;

    this.target = null;
  }
}
