/*
 * Binds EmiratesIdFragment to its layout. Six views are found by id and stored in the fragment.
 * Two of them, the Next text and the card image, also get click listeners that call onClickNext
 * and onCardClick. The binder keeps its own references to these two views so that unbind can
 * detach their listeners after the fragment's fields are cleared.
 */
package com.selriro.ewallet.view.authentication.registration.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selriro.ewallet.view.custom.view.uaeidview.EmiratesIdView;

public class EmiratesIdFragment_ViewBinding<T extends EmiratesIdFragment> implements Unbinder {

    protected T target;

    private View nextView;
    private View creditCardView;

    public EmiratesIdFragment_ViewBinding(final T target, View source) {

        this.target = target;

        target.mTextViewUserId = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'mTextViewUserId'", TextView.class);

        View view;
        // One lookup serves both the field and the handler. castView then checks the type and
        // throws if tv_next is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClickNext'");
        target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                // The clicked view is passed on, so onClickNext can disable that same view.
                target.onClickNext(clickedView);
            }
        });

        target.mEmiratesIdView = Utils.findRequiredViewAsType(source, R.id.edt_credit_card, "field 'mEmiratesIdView'", EmiratesIdView.class);
        target.mContainerCardIdLayout = Utils.findRequiredViewAsType(source, R.id.layout_container_uae_id, "field 'mContainerCardIdLayout'", LinearLayout.class);
        target.mLayoutIdInput = Utils.findRequiredViewAsType(source, R.id.layout_card_id, "field 'mLayoutIdInput'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_credit_card, "field 'mCreditCard' and method 'onCardClick'");
        target.mCreditCard = Utils.castView(view, R.id.iv_credit_card, "field 'mCreditCard'", ImageView.class);
        creditCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onCardClick();
            }
        });
    }

    @Override
    public void unbind() {

        T target = this.target;
        // Once target is null, a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextViewUserId = null;
        target.mTvNext = null;
        target.mEmiratesIdView = null;
        target.mContainerCardIdLayout = null;
        target.mLayoutIdInput = null;
        target.mCreditCard = null;

        // The listeners are cleared so later clicks cannot reach the fragment through the binder
        // after unbinding.
        nextView.setOnClickListener(null);
        nextView = null;

        creditCardView.setOnClickListener(null);
        creditCardView = null;

        this.target = null;
    }
}
