/*
 * Looks up InfoFragment's two text views and root layout by id when constructed, and fails on a
 * missing or mistyped view. unbind sets those fields back to null and throws if it is called a
 * second time.
 */
package com.selriro.ewallet.view.authentication.intro.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InfoFragment_ViewBinding<T extends InfoFragment> implements Unbinder {
  protected T target;

  public InfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEnInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_en_info, "field \'mEnInfoTextView\'", TextView.class);
    target.mArInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_ar_info, "field \'mArInfoTextView\'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.info_root, "field \'mRoot\'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag; it is cleared at the end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEnInfoTextView = null;
    target.mArInfoTextView = null;
    target.mRoot = null;

    this.target = null;
  }
}
