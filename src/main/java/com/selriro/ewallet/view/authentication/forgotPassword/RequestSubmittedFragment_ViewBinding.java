/*
 * Routes clicks on the proceed button to onClickProceed and removes that listener on unbind.
 */
package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RequestSubmittedFragment_ViewBinding<T extends RequestSubmittedFragment> implements Unbinder {
    protected T target;

    private View proceedClickView;

    public RequestSubmittedFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no btn_proceed view.
        view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'onClickProceed'");
        proceedClickView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst does not trigger proceed
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickProceed();
            }
        });
    }


    @Override
    public void unbind() {
        // Calling unbind again after the bindings are cleared throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        proceedClickView.setOnClickListener(null);
        proceedClickView = null;

        target = null;
    }
}
