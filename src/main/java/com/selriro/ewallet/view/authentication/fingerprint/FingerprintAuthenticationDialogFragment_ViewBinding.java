/*
 * Connects the fingerprint dialog's cancel view to onClickCancel and removes that link on unbind.
 */
package com.selriro.ewallet.view.authentication.fingerprint;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FingerprintAuthenticationDialogFragment_ViewBinding<T extends FingerprintAuthenticationDialogFragment> implements Unbinder {
    protected T target;

    private View cancelButton;

    public FingerprintAuthenticationDialogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the layout has no tv_cancel view.
        cancelButton = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
        // The debouncing listener drops rapid repeat clicks, so one burst of taps dismisses only
        // once.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
    }


    @Override
    public void unbind() {
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        cancelButton.setOnClickListener(null);
        cancelButton = null;

        target = null;
    }
}
