/*
 * Butter Knife binding for DialogBoardingPass: the constructor looks up the sliding panel and the
 * close icon in the inflated view and routes close clicks to the dialog; unbind clears both
 * references.
 */
package com.selriro.ewallet.view.home.travelProcess;

import ae.uaewallet.android.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class DialogBoardingPass_ViewBinding<T extends DialogBoardingPass> implements Unbinder
{
    protected T target;

    private View viewClose;

    public DialogBoardingPass_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the field if the layout has no view with
        // this id or if the view is of the wrong type.
        target.mSlidingUpPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingUpPanel'", SlidingUpPanelLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        viewClose = view;
        // The debouncing listener drops a second click that comes in before the first has been
        // handled, so the dialog is not dismissed twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickClose();
            }
        });
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind call is rejected, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlidingUpPanel = null;

        // Detaching the listener stops the close icon from keeping the dialog alive through the
        // anonymous listener.
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
