/*
 * Binds AddNumberFragment to its layout. The constructor looks up the phone input and the confirm
 * button by id. It stores the input in the fragment and wires the button's click to
 * clickConfirmNumber, and unbind undoes both.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

public class AddNumberFragment_ViewBinding<T extends AddNumberFragment> implements Unbinder {

    protected T target;

    private View confirmNumberView;

    public AddNumberFragment_ViewBinding(final T target, View source) {

        this.target = target;

        target.mPhoneNumberView = Utils.findRequiredViewAsType(source, R.id.new_phone_view, "field 'mPhoneNumberView'", EmiratesIdView.class);

        View view;
        // findRequiredView throws if the id is absent from the layout, so the confirm button must
        // exist in it.
        view = Utils.findRequiredView(source, R.id.btn_confirm_number, "method 'clickConfirmNumber'");
        confirmNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.clickConfirmNumber();
            }
        });
    }

    @Override
    public void unbind() {

        // A second unbind finds target null and throws IllegalStateException. Removing the
        // listener stops the button from calling into the fragment after unbinding.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mPhoneNumberView = null;

        confirmNumberView.setOnClickListener(null);
        confirmNumberView = null;

        this.target = null;
    }
}
