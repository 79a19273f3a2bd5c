/*
 * Wires a VerificationFragment to its layout. The constructor looks up views by id, stores them in
 * the fragment's fields, and attaches debounced click listeners that forward to onClickResend and
 * onSendCode. unbind undoes all of this and works only once, since a second call finds target null
 * and throws.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerificationFragment_ViewBinding<T extends VerificationFragment> implements Unbinder {
  protected T target;

  private View resendCodeView;

  private View nextView;

  public VerificationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mVerificationCode'", EditText.class);
    // The resend text is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field, and kept in resendCodeView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_resend_code_text, "field 'mResendCodeText' and method 'onClickResend'");
    target.mResendCodeText = Utils.castView(view, R.id.tv_resend_code_text, "field 'mResendCodeText'", TextView.class);
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickResend();
      }
    });
    target.mTvSentCode = Utils.findRequiredViewAsType(source, R.id.tv_label_code_sent, "field 'mTvSentCode'", TextView.class);
    target.mMobileImage = Utils.findRequiredViewAsType(source, R.id.iv_mobiles, "field 'mMobileImage'", ImageView.class);
    // The next button has no field on the fragment; it is kept only so that its listener can be
    // cleared later.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onSendCode'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendCode(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVerificationCode = null;
    target.mResendCodeText = null;
    target.mTvSentCode = null;
    target.mMobileImage = null;

    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
