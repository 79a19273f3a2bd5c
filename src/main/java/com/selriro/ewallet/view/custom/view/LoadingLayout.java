/*
 * Inflates four bar images into this layout and reveals them one at a time with a single
 * two-second animation, which every constructor starts. The animated value runs from 0 to 4000,
 * and showBar maps each span of a thousand to one bar index, so the bars become visible in list
 * order.
 */
package com.selriro.ewallet.view.custom.view;

import ae.uaewallet.android.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom animation for Loading
 */
public class LoadingLayout extends LinearLayout {

    @BindView(R.id.iv_bar_red)
    ImageView mRedImageView;
    @BindView(R.id.iv_bar_green)
    ImageView mGreenImageView;
    @BindView(R.id.iv_bar_black)
    ImageView mBlackImageView;
    @BindView(R.id.iv_bar_grey)
    ImageView mGreyImageView;
    List<ImageView> barViews;
    private View rootView;

    public LoadingLayout(Context context) {
        super(context);
        init();
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, binds ButterKnife to it and starts the animation
     */
    private void init() {
        // Inflating with this as the root attaches the layout's views to this LinearLayout and
        // returns this, so binding runs on the same view.
        rootView = inflate(getContext(), R.layout.loading_progress, this);
        ButterKnife.bind(this, rootView);
        // List order sets the reveal order: red, green, black, then grey.
        barViews = new ArrayList<>();
        barViews.add(mRedImageView);
        barViews.add(mGreenImageView);
        barViews.add(mBlackImageView);
        barViews.add(mGreyImageView);
        startAnimation();
    }

    /**
     * Makes the correct Bar View visible given an animation value
     *
     * @param value animation's current value
     */
    private void showBar(float value) {
        float index = value / 1000;
        // The final value of 4000 maps to index 4, past the last bar, so the guard skips it; for
        // example, 2500 gives index 2 and shows the black bar.
        if ((int) index < barViews.size()) {
            barViews.get((int) index).setVisibility(VISIBLE);
        }
    }

    /**
     * Starts the animation that reveals the bars one after another
     */
    private void startAnimation() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 4000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                showBar((float) animation.getAnimatedValue());
            }
        });
        // The value covers 4000 units in 2000 ms at a steady rate, so a new bar appears every 500
        // ms; no code here hides the bars again.
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
