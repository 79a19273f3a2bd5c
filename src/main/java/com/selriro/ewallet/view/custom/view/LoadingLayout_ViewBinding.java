/*
 * Binds the four bar image views of a LoadingLayout by id, each one required and checked as an
 * ImageView; unbind sets them and the target back to null.
 */
package com.selriro.ewallet.view.custom.view;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoadingLayout_ViewBinding<T extends LoadingLayout> implements Unbinder {
  protected T target;

  public LoadingLayout_ViewBinding(T target, View source) {
    this.target = target;

    // These fields must be set before LoadingLayout.init adds the bars to its list, because the
    // list takes whatever the fields hold at that moment.
    target.mRedImageView = Utils.findRequiredViewAsType(source, R.id.iv_bar_red, "field 'mRedImageView'", ImageView.class);
    target.mGreenImageView = Utils.findRequiredViewAsType(source, R.id.iv_bar_green, "field 'mGreenImageView'", ImageView.class);
    target.mBlackImageView = Utils.findRequiredViewAsType(source, R.id.iv_bar_black, "field 'mBlackImageView'", ImageView.class);
    target.mGreyImageView = Utils.findRequiredViewAsType(source, R.id.iv_bar_grey, "field 'mGreyImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRedImageView = null;
    target.mGreenImageView = null;
    target.mBlackImageView = null;
    target.mGreyImageView = null;

    this.target = null;
  }
}
