/*
 * Binds the question header's phone text view to QuestionHeaderViewHolder.mTvPhone and clears it
 * on unbind. The lookup throws if tv_user_phone is missing or is not a TextView, and unbind throws
 * if it is called twice.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionsAdapter$QuestionHeaderViewHolder_ViewBinding<T extends QuestionsAdapter.QuestionHeaderViewHolder> implements Unbinder {
  protected T target;

  public QuestionsAdapter$QuestionHeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'mTvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhone = null;

    this.target = null;
  }
}
