/*
 * Connects ForgotUsernameFragment's annotated fields and click handlers to the views of its
 * inflated layout, and undoes this in unbind. The constructor looks up each view by id and fails
 * if one is missing or has the wrong type. It then installs debouncing click listeners that
 * forward to onClickBack and onClickSubmit. unbind sets the fragment's fields to null and removes
 * both listeners; it may run only once.
 */
package com.selriro.ewallet.view.authentication.forgotUsername;

import ae.uaewallet.android.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

public class ForgotUsernameFragment_ViewBinding<T extends ForgotUsernameFragment> implements Unbinder {
  protected T target;

  /**
   * This field and submitButtonView keep the clicked views, so unbind can detach their listeners
   * after the fragment's own fields are nulled.
   */
  private View ivBackView;

  private View submitButtonView;

  public ForgotUsernameFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEmiratesIdView = Utils.findRequiredViewAsType(source, R.id.reset_emirate_id, "field 'mEmiratesIdView'", EmiratesIdView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'mToolbar\'", Toolbar.class);
    View view;
    // The back view is looked up once and used both for the ivBack field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back,  "field 'ivBack' and method 'onClickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field \'ivBack\'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickBack();
      }
    });

    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmiratesIdView = null;
    target.mToolbar = null;
    target.ivBack = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;

    this.target = null;
  }
}
