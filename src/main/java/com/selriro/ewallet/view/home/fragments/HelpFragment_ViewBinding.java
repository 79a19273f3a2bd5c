/*
 * Connects HelpFragment's bound field and its close click to the views in its layout, and undoes
 * both in unbind().
 */
package com.selriro.ewallet.view.home.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * AutoBind view elements in {@link HelpFragment}
 */
public class HelpFragment_ViewBinding<T extends HelpFragment> implements Unbinder {
    protected T target;

    private View closeView;

    public HelpFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the id is missing from the layout or the view has
        // the wrong type.
        target.mVersionText = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
        closeView = view;
        // Debounced so that a burst of taps does not call close() repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of the first unbind(), so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVersionText = null;

        closeView.setOnClickListener(null);
        closeView = null;

        this.target = null;
    }
}
