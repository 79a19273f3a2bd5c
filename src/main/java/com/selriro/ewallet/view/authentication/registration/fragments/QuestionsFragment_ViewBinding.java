/*
 * Binds QuestionsFragment's RecyclerView and confirm button and sends confirm clicks to
 * clickAnswered through a debouncing listener. unbind clears both fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionsFragment_ViewBinding<T extends QuestionsFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener after the target's fields are nulled.
     */
    private View viewConfirmQuestions;

    public QuestionsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRvQuestions = Utils.findRequiredViewAsType(source, R.id.rv_questions, "field 'mRvQuestions'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm_questions, "field 'mBtnConfirmQuestions' and method 'clickAnswered'");
        target.mBtnConfirmQuestions = Utils.castView(view, R.id.btn_confirm_questions, "field 'mBtnConfirmQuestions'", Button.class);
        viewConfirmQuestions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAnswered();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvQuestions = null;
        target.mBtnConfirmQuestions = null;

        viewConfirmQuestions.setOnClickListener(null);
        viewConfirmQuestions = null;

        this.target = null;
    }
}
