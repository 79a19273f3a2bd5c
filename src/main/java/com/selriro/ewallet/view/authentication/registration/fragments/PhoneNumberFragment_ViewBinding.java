/*
 * Binds PhoneNumberFragment's list, spinner and multiple-numbers text by id into its fields. There
 * are no click handlers here, because row clicks are handled by the adapter set up in the
 * fragment. findRequiredViewAsType throws when a view is missing or has the wrong type.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhoneNumberFragment_ViewBinding<T extends PhoneNumberFragment> implements Unbinder {

    protected T target;

    public PhoneNumberFragment_ViewBinding(final T target, View source) {

        this.target = target;

        target.mPhonesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_phone_numbers, "field 'mPhonesRecyclerView'", RecyclerView.class);
        target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progress_processing, "field 'mLoadingProgress'", ProgressBar.class);
        target.mMultipleNumbersText = Utils.findRequiredViewAsType(source, R.id.tv_multiple_numbers, "field 'mMultipleNumbersText'", TextView.class);
    }

    @Override
    public void unbind() {

        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhonesRecyclerView = null;
        target.mLoadingProgress = null;
        target.mMultipleNumbersText = null;

        this.target = null;
    }
}
