/*
 * Binds a question row's label and answer field, and attaches a TextWatcher that forwards each
 * text change to QuestionViewHolder.onAnswerEdited. The answer view is kept in clickView so that
 * unbind can remove that same watcher before clearing the fields. The watcher reacts to every
 * change, so text set from code reaches onAnswerEdited too, not only typed text.
 */
package com.selriro.ewallet.view.authentication.registration.adapter;

import ae.uaewallet.android.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QuestionsAdapter$QuestionViewHolder_ViewBinding<T extends QuestionsAdapter.QuestionViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  private TextWatcher textWatcher;

  public QuestionsAdapter$QuestionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);

    View view;
    // One lookup serves both the field and the listener; castView then checks that the view is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.edt_answer, "field 'mEtAnswer' and method 'onAnswerEdited'");
    target.mEtAnswer = Utils.castView(view, R.id.edt_answer, "field 'mEtAnswer'", EditText.class);
    this.clickView = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onAnswerEdited(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvQuestion = null;
    target.mEtAnswer = null;

    ((TextView) clickView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    clickView = null;

    this.target = null;
  }
}
