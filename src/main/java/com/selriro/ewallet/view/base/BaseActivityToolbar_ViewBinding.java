/*
 * Binds the toolbar view by id into BaseActivityToolbar.mToolbar; the lookup throws if the view is
 * missing or is not a Toolbar.
 */
package com.selriro.ewallet.view.base;

import ae.uaewallet.android.R;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivityToolbar_ViewBinding<T extends BaseActivityToolbar> implements Unbinder {
  protected T target;

  public BaseActivityToolbar_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears the field and then the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;

    this.target = null;
  }
}
