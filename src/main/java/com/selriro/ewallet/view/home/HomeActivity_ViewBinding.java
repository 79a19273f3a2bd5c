/*
 * Fills the activity's three @BindView fields from the inflated view tree and nulls them on
 * unbind. Each lookup throws if its id is missing or the view is not of the requested type. unbind
 * may run once; a second call throws because target is already null.
 */
package com.selriro.ewallet.view.home;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {

    protected T target;

    public HomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.flMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'flMainContainer'", FrameLayout.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_home_root, "field 'mRootView'", RelativeLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_processing, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.flMainContainer = null;
        target.mRootView = null;
        target.mProgressBar = null;

        this.target = null;
    }
}
