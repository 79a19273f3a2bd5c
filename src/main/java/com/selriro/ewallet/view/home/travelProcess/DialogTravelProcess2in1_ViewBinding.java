/*
 * Butter Knife binding for DialogTravelProcess2in1: the constructor fills the four view fields and
 * attaches click listeners to the landing, depart and both close views, and unbind reverses all of
 * it in the same order.
 */
package com.selriro.ewallet.view.home.travelProcess;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class DialogTravelProcess2in1_ViewBinding<T extends DialogTravelProcess2in1> implements Unbinder
{
    protected T target;

    private View viewLanding;
    private View viewDepart;
    private View viewClose;
    private View viewClose2;

    public DialogTravelProcess2in1_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // The ids v_1 and v_2 are the start layout and the sliding panel; a missing or mistyped
        // view fails here with the quoted field name.
        target.layoutTravelStart = Utils.findRequiredViewAsType(source, R.id.v_1, "field 'layoutTravelStart'", RelativeLayout.class);
        target.mSlidingUpPanel = Utils.findRequiredViewAsType(source, R.id.v_2, "field 'mSlidingUpPanel'", SlidingUpPanelLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFrameLayout'", FrameLayout.class);
        target.mRelativeLayoutBarcode = Utils.findRequiredViewAsType(source, R.id.rl_barcode, "field 'mRelativeLayoutBarcode'", RelativeLayout.class);
        // Each clickable view is stored in its own field so unbind can later detach exactly the
        // listener it set.
        view = Utils.findRequiredView(source, R.id.layout_landing, "method 'onClickLanding'");
        viewLanding = view;
        // Debouncing drops a repeated tap that arrives before the first has been handled, so hide
        // and show are not run twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickLanding();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_depart, "method 'onClickDepart'");
        viewDepart = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickDepart();
            }
        });
        // Both close views call the same onClickClose, but each has its own listener and field.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClickClose'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_2, "method 'onClickClose'");
        viewClose2 = view;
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
        // target is cleared right after this check, so any second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the dialog drop its references to the destroyed view hierarchy.
        target.layoutTravelStart = null;
        target.mSlidingUpPanel = null;
        target.mFrameLayout = null;
        target.mRelativeLayoutBarcode = null;

        // Each listener captures target, so it is removed before the view reference is dropped.
        viewLanding.setOnClickListener(null);
        viewLanding = null;
        viewDepart.setOnClickListener(null);
        viewDepart = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewClose2.setOnClickListener(null);
        viewClose2 = null;
    }
}
