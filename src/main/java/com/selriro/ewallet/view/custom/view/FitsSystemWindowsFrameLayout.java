/*
 * fitSystemWindows saves each incoming inset rect in insets, and addView later hands a copy held
 * in appliedInsets to the FrameLayout handling, so the saved rect is not the one passed on.
 */
package com.selriro.ewallet.view.custom.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Re-applies the last received system window insets whenever a child view is added.
 */
public class FitsSystemWindowsFrameLayout extends FrameLayout {
    private Rect insets = new Rect();
    private Rect appliedInsets = new Rect();

    public FitsSystemWindowsFrameLayout(Context context) {
        super(context);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public FitsSystemWindowsFrameLayout(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        appliedInsets.set(insets);
        super.fitSystemWindows(appliedInsets);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        this.insets.set(insets);
        super.fitSystemWindows(insets);
        // Returning false reports the insets as not consumed, so they keep being dispatched to
        // other views.
        return false;
    }
}
