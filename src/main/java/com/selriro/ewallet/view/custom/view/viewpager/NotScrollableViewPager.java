/*
 * A ViewPager that ignores swipes until setEnabled(true) is called. While the flag is false, both
 * touch hooks return false without reaching the base class, so touches are neither intercepted nor
 * used to move pages.
 */
package com.selriro.ewallet.view.custom.view.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NotScrollableViewPager extends ViewPager {

    private boolean scrollEnabled = false;

    public NotScrollableViewPager(Context context) {
        super(context);
    }

    public NotScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onTouchEvent(ev);
    }

    /**
     * Only the swipe flag is stored. The base setEnabled is not called, so the view's own enabled
     * state stays as it was.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
