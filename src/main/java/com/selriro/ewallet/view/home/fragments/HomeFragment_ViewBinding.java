/*
 * Fills HomeFragment's bound view fields from its layout and routes clicks on the menu and toolbar
 * avatar to onClickMenu and onClickToolAvatar. unbind() clears the fields and both listeners. The
 * two clickable views are kept in their own fields because unbind() still needs them after the
 * target's fields are nulled.
 */
package com.selriro.ewallet.view.home.fragments;

import ae.uaewallet.android.R;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.crosswall.lib.coverflow.core.PagerContainer;
import me.relex.circleindicator.CircleIndicator;

/**
 * AutoBind view elements in {@link HomeFragment}
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    private View menuView;
    private View toolAvatarView;

    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once when the id is missing from the layout or the view
        // has another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mPagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'mPagerContainer'", PagerContainer.class);
        target.mCircleIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mCircleIndicator'", CircleIndicator.class);
        // The menu view is both a bound field and a click source, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mMenuImageView' and method 'onClickMenu'");
        target.mMenuImageView = Utils.castView(view, R.id.iv_menu, "field 'mMenuImageView'", ImageView.class);
        menuView = view;
        // Debounced so that rapid taps on the menu do not reach onClickMenu more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMenu(v);
            }
        });
        target.mTopContainer = Utils.findRequiredViewAsType(source, R.id.top_card_container, "field 'mTopContainer'", FrameLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_tool_avatar, "field 'mToolbarAvatar' and method 'onClickToolAvatar'");
        target.mToolbarAvatar = Utils.castView(view, R.id.iv_tool_avatar, "field 'mToolbarAvatar'", ImageView.class);
        toolAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickToolAvatar();
            }
        });
        target.tvBuildNumber = Utils.findRequiredViewAsType(source, R.id.tv_build_number, "field 'tvBuildNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mPagerContainer = null;
        target.mCircleIndicator = null;
        target.mMenuImageView = null;
        target.mTopContainer = null;
        target.tvToolbarTitle = null;
        target.mToolbarAvatar = null;
        target.tvBuildNumber = null;

        // Listeners are cleared so the views no longer point back to the fragment.
        menuView.setOnClickListener(null);
        menuView = null;
        toolAvatarView.setOnClickListener(null);
        toolAvatarView = null;

        this.target = null;
    }
}
