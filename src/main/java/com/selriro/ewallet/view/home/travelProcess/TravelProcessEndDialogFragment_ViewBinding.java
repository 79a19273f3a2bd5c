/*
 * Butter Knife binding for TravelProcessEndDialogFragment: it finds the four views, wires the
 * arrow and header clicks, and clears the fields and listeners on unbind.
 */
package com.selriro.ewallet.view.home.travelProcess;

import ae.uaewallet.android.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TravelProcessEndDialogFragment_ViewBinding<T extends TravelProcessEndDialogFragment> implements Unbinder
{
    protected T target;

    private View viewDown;
    private View viewSheetHeader;

    public TravelProcessEndDialogFragment_ViewBinding(final T target, View source)
    {
        this.target = target;

        View view;
        // The arrow is looked up once and used for both the ivDown field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClickDown'");
        // castView fails with the quoted field name if the view is not an ImageView.
        target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
        viewDown = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickDown();
            }
        });
        // The header works the same way as the arrow, except that the clicked view is passed on to
        // onClickRevealSheet.
        view = Utils.findRequiredView(source, R.id.rl_bottom_sheet_header, "field 'mHeaderLayout' and method 'onClickRevealSheet'");
        target.mHeaderLayout = Utils.castView(view, R.id.rl_bottom_sheet_header, "field 'mHeaderLayout'", RelativeLayout.class);
        viewSheetHeader = view;
        // Debouncing drops a repeated tap that arrives before the first has been handled, so
        // expandSheet is not called twice for one gesture.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickRevealSheet(p0);
            }
        });
        // These two views have no click handler, so only the fields are filled.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_travel_process_end, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvBarcodeBar = Utils.findRequiredViewAsType(source, R.id.tv_bar_code_bar, "field 'mTvBarcodeBar'", TextView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // After the first unbind target is null, so a second call throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDown = null;
        target.mHeaderLayout = null;
        target.mRecyclerView = null;
        target.mTvBarcodeBar = null;

        // Removing the listeners drops their captured reference to the fragment.
        viewDown.setOnClickListener(null);
        viewDown = null;
        viewSheetHeader.setOnClickListener(null);
        viewSheetHeader = null;
    }
}
