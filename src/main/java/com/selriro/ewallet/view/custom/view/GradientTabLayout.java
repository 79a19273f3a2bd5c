package com.selriro.ewallet.view.custom.view;

import ae.uaewallet.android.R;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.selriro.ewallet.util.LanguageUtils;

/**
 * GradientTabLayout creates a {@link TabLayout} with a gradient background for its tab indicator
 */
public class GradientTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    /**
     * Start color for Gradient generation
     */
    private int startColor;
    /**
     * End color for Gradient generation
     */
    private int endColor;
    /**
     * Height for indicator area
     */
    private float indicatorHeight;
    /**
     * Paint used for Gradient drawing specified by indicator size and color
     */
    private Paint paint;
    /**
     * Gradient shader drawn on View canvas
     */
    private LinearGradient gradient;
    /**
     * Number of tabs in the View
     * Cached for performance
     */
    private int tabCount;
    /**
     * Will track the current position for tab indicator
     * Cached for performance
     */
    private int selectedIndex;
    /**
     * Animator used for animating tab indicator
     */
    private ObjectAnimator animator;
    /**
     * The offset of the tab indicator, animated between 0 and the width of one tab
     */
    private float movementPosition;
    /**
     * Defines if the app language is English or Arabic,
     * Used to give correct position of Indicator
     */
    private boolean leftToRight;
    private float gradientEnd;
    private float gradientStart;

    public GradientTabLayout(Context context) {
        super(context);
        init();
    }

    public GradientTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GradientTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Draws the gradient tab indicator at the bottom of the view
     *
     * @param canvas canvas to draw the tab indicator on
     */
    private void drawIndicator(Canvas canvas) {
        // One tab width is getWidth() / getTabCount(), using integer division. For example, 1080 /
        // 3 = 360. Left to right, the span is movementPosition to 360 + movementPosition.
        // Otherwise it is 360 - movementPosition to 1080 - movementPosition. draw calls this only
        // once there are tabs.
        gradientEnd = leftToRight ? getWidth() / getTabCount() + movementPosition : getWidth() - movementPosition;
        gradientStart = leftToRight ? movementPosition : getWidth() / getTabCount() - movementPosition;
        // A new gradient is built on every draw, because its endpoints move with movementPosition.
        gradient = new LinearGradient(gradientStart,
                0,
                gradientEnd, 0, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        // The indicator is a strip indicatorHeight tall along the bottom edge.
        canvas.drawRect(gradientStart, getHeight() - indicatorHeight, gradientEnd, getHeight(), paint);
    }

    /**
     * Initializes cached data and setup animator
     */
    private void init() {
        addOnTabSelectedListener(this);
        leftToRight = LanguageUtils.isEnglish();
        // The tab count is cached once here, and tabs added later do not update it.
        tabCount = this.getTabCount();
        startColor = ContextCompat.getColor(getContext(), R.color.gradient_light_brown);
        endColor = ContextCompat.getColor(getContext(), R.color.gradient_light_yellow);
        indicatorHeight = this.getResources().getDimension(R.dimen._3sdp);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        setupAnimator();
    }

    /**
     * Setups the animator which will animate the movement of the tab indicator
     */
    private void setupAnimator() {
        animator = new ObjectAnimator();
        // The property name must match getMovementPosition and setMovementPosition, which the
        // animator finds by reflection.
        animator.setPropertyName("movementPosition");
        animator.setTarget(this);
        animator.setDuration(200);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    /**
     * Calculates the parameter for the indicator's new position and starts it
     */
    private void animateIndicator() {
        // The animator runs from 0 to one tab width, for example 0 to 360 for 1080 px and 3 tabs.
        // While it is running, or when selectedIndex equals tabCount, the current animation is
        // reversed instead.
        if (!animator.isRunning() && selectedIndex != tabCount) {
            animator.setFloatValues(0, this.getWidth() / this.getTabCount());
            animator.start();
        } else {
            animator.reverse();
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the index that is already selected does nothing.
        if (selectedIndex != tab.getPosition()) {
            selectedIndex = tab.getPosition();
            animateIndicator();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The indicator is drawn after super.draw so it appears on top of the tabs.
        if (getTabCount() > 0) {
            drawIndicator(canvas);
        }
    }


    public float getMovementPosition() {
        return movementPosition;
    }


    public void setMovementPosition(float movementPosition) {
        this.movementPosition = movementPosition;
        // Each animated value triggers a redraw.
        invalidate();
    }
}
