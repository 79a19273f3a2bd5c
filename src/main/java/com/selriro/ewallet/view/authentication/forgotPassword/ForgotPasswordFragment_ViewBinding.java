/*
 * Wires ForgotPasswordFragment's views: it fills the ID, user-name, toolbar and back-arrow fields
 * from the layout and sends back-arrow and submit clicks to onClickBack and onClickSubmit. unbind
 * clears those fields and listeners, so the fragment holds no views after its view is destroyed.
 */
package com.selriro.ewallet.view.authentication.forgotPassword;

import ae.uaewallet.android.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

public class ForgotPasswordFragment_ViewBinding<T extends ForgotPasswordFragment> implements Unbinder {
    protected T target;

    private View backClickView;
    private View submitClickView;

    public ForgotPasswordFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout change
        // shows up at bind time.
        target.mEmiratesIdView = Utils.findRequiredViewAsType(source, R.id.reset_emirate_id, "field 'mEmiratesIdView'", EmiratesIdView.class);
        target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        View view;
        // The back arrow is both a bound field and a click target; the view is kept so unbind can
        // remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickBack'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        // The submit button has only a click handler and no field.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickSubmit'");
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSubmit();
            }
        });
    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEmiratesIdView = null;
        target.edtUserName = null;
        target.mToolbar = null;
        target.ivBack = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        submitClickView.setOnClickListener(null);
        submitClickView = null;

        this.target = null;
    }
}
