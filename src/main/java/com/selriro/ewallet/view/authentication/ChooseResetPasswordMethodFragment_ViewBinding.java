/*
 * Finds the fragment's action panel and its three buttons in the inflated view, and sends each
 * button through a debouncing click listener to onClickPassword, onClickUsername or onClickCancel.
 * The button views are kept so unbind can remove their listeners. unbind also clears the panel
 * field and the target, and a second call throws IllegalStateException.
 */
package com.selriro.ewallet.view.authentication;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseResetPasswordMethodFragment_ViewBinding<T extends ChooseResetPasswordMethodFragment> implements Unbinder {
  protected T target;

  private View passwordButton;

  private View usernameButton;

  private View cancelButton;

  /**
   * Each lookup is required, so a layout lacking any of these ids fails here rather than at click
   * time.
   */
  public ChooseResetPasswordMethodFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.llActions = Utils.findRequiredViewAsType(source, R.id.ll_actions, "field 'llActions'", LinearLayout.class);
    passwordButton = Utils.findRequiredView(source, R.id.btn_password, "method 'onClickPassword'");
    passwordButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPassword();
      }
    });
    usernameButton = Utils.findRequiredView(source, R.id.btn_username, "method 'onClickUsername'");
    usernameButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUsername();
      }
    });
    cancelButton = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    cancelButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llActions = null;

    passwordButton.setOnClickListener(null);
    passwordButton = null;
    usernameButton.setOnClickListener(null);
    usernameButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;

    this.target = null;
  }
}
