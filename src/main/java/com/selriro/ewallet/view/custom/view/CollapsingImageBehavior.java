/*
 * Moves and resizes a view inside a CoordinatorLayout while an AppBarLayout collapses. On the
 * first change, captureBounds records the child's start position and size, and the target view's
 * size and its position relative to the parent. Each change after that places the child between
 * those two bounds according to how far the app bar has scrolled.
 */
package com.selriro.ewallet.view.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.selriro.ewallet.R;

public class CollapsingImageBehavior extends CoordinatorLayout.Behavior<View> {

    private int collapsedTargetId;
    private int[] startBounds, endBounds;

    public CollapsingImageBehavior() {
    }

    /**
     * The collapsedTarget attribute must name a view. Without it construction throws, and this
     * includes the case where attrs is null.
     */
    public CollapsingImageBehavior(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CollapsingImageBehavior);
            collapsedTargetId = ta.getResourceId(R.styleable.CollapsingImageBehavior_collapsedTarget, 0);
            ta.recycle();
        }
        if (collapsedTargetId == 0) {
            throw new IllegalStateException(
                    "collapsedTarget attribute not specified on view for behavior");
        }
    }

    private void captureBounds(CoordinatorLayout parent, View target) {
        // Bounds are captured only on the first call, so later layout changes of the child or the
        // target are not picked up.
        if (startBounds == null) {
            startBounds = new int[4];
            endBounds = new int[4];
            startBounds[0] = (int) target.getX();
            startBounds[1] = (int) target.getY();
            startBounds[2] = target.getWidth();
            startBounds[3] = target.getHeight();
            View collapsedTarget = parent.findViewById(collapsedTargetId);
            if (collapsedTarget == null) {
                throw new IllegalStateException("target view not found");
            }
            // endBounds starts as zeros, so += simply sets the target's width and height.
            endBounds[2] += collapsedTarget.getWidth();
            endBounds[3] += collapsedTarget.getHeight();
            // Adds each ancestor's offset up to the parent, which gives the target's position in
            // parent coordinates; for example, x 16 inside a container at x 24 gives endBounds[0]
            // = 40.
            while (collapsedTarget != parent) {
                endBounds[0] += (int) collapsedTarget.getX();
                endBounds[1] += (int) collapsedTarget.getY();
                collapsedTarget = (View) collapsedTarget.getParent();
            }
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        captureBounds(parent, child);
        AppBarLayout app = (AppBarLayout) dependency;
        float scrollRange = app.getTotalScrollRange();
        // App bar y runs from 0 down to minus the scroll range, so fraction runs from 0 when
        // expanded to 1 when fully collapsed; for example, y -150 with a range of 300 gives 0.5.
        float fraction = (-app.getY()) / scrollRange;
        // Each value moves linearly from start to end; for example, a start left of 100, an end
        // left of 40 and a fraction of 0.5 give 100 + (int)(-60 * 0.5) = 70.
        int newLeft = startBounds[0] + (int) ((endBounds[0] - startBounds[0]) * fraction);
        int newTop = startBounds[1] + (int) ((endBounds[1] - startBounds[1]) * fraction);
        int newWidth = startBounds[2] + (int) ((endBounds[2] - startBounds[2]) * fraction);
        int newHeight = startBounds[3] + (int) ((endBounds[3] - startBounds[3]) * fraction);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child
                .getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        child.setLayoutParams(layoutParams);
        child.setX(newLeft);
        child.setY(newTop);
        return true;
    }
}
