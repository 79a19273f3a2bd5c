/*
 * Moves a TextView inside a CoordinatorLayout while an AppBarLayout scrolls, without resizing it.
 * The first change records where the text starts and where the target view sits relative to the
 * parent. Each change after that places the text between those two points by the fraction of the
 * app bar that has collapsed.
 */
package com.selriro.ewallet.view.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selriro.ewallet.R;

public class MovingTextBehavior extends CoordinatorLayout.Behavior<TextView> {

    private int[] startBounds, endBounds;
    private int movedTargetId;

    public MovingTextBehavior() {
    }

    /**
     * The movedTarget attribute must name a view. Without it construction throws, and this
     * includes the case where attrs is null.
     */
    public MovingTextBehavior(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MovingTextBehavior);
            movedTargetId = ta.getResourceId(R.styleable.MovingTextBehavior_movedTarget, 0);
            ta.recycle();
        }
        if (movedTargetId == 0) {
            throw new IllegalStateException(
                    "movedTarget attribute not specified on view for behavior");
        }
    }

    private void captureBounds(CoordinatorLayout parent, View target) {
        // The positions are captured only on the first call, so later moves of either view are not
        // picked up.
        if (startBounds == null) {
            startBounds = new int[2];
            endBounds = new int[2];
            startBounds[0] = (int) target.getX();
            startBounds[1] = (int) target.getY();
            View movedTarget = parent.findViewById(movedTargetId);
            if (movedTarget == null) {
                throw new IllegalStateException("target view not found");
            }
            // Adds each ancestor's x and y up to the parent, so endBounds holds the target's
            // offset in parent coordinates; only its position is used, not its size.
            while (movedTarget != parent) {
                endBounds[0] += (int) movedTarget.getX();
                endBounds[1] += (int) movedTarget.getY();
                movedTarget = (View) movedTarget.getParent();
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        captureBounds(parent, child);
        AppBarLayout app = (AppBarLayout) dependency;
        float scrollRange = app.getTotalScrollRange();
        // App bar y runs from 0 down to minus the scroll range, so fraction runs from 0 to 1; for
        // example, y -100 with a range of 200 gives 0.5, and a start top of 120 with an end top of
        // 20 gives 120 + (int)(-100 * 0.5) = 70.
        float fraction = (-app.getY()) / scrollRange;
        int newLeft = startBounds[0] + (int) ((endBounds[0] - startBounds[0]) * fraction);
        int newTop = startBounds[1] + (int) ((endBounds[1] - startBounds[1]) * fraction);
        child.setX(newLeft);
        child.setY(newTop);
        return true;
    }
}
