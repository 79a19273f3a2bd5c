/*
 * Shows a centred LoadingLayout for a fixed delay, then asks the host through callback to show
 * HomeFragment and removes itself. The delay is posted on the fragment's view in onResume and
 * withdrawn in onPause, so leaving and coming back restarts the full 2000 ms wait.
 */
package com.selriro.ewallet.view.loading;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.selriro.ewallet.view.base.BaseFragment;
import com.selriro.ewallet.view.custom.view.LoadingLayout;
import com.selriro.ewallet.view.home.fragments.HomeFragment;

/**
 * HomeActivity's first screen: the four loading bars, then the host shows HomeFragment in its
 * place.
 */
public class LoadingFragment extends BaseFragment {

    /**
     * LoadingLayout reveals its bars over 2000 ms and offers no end callback, so the handover
     * waits the same time.
     */
    private static final long LOADING_MILLIS = 2000;

    private final Runnable showHome = () -> {
        callback.showFragment(HomeFragment.class.getName(), false);
        // The host adds HomeFragment to the same container, so the bars are removed from under it.
        getFragmentManager().beginTransaction().remove(this).commit();
    };

    public static LoadingFragment newInstance() {
        return new LoadingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bars are the whole screen, centred, so the view is built here rather than inflated.
        FrameLayout root = new FrameLayout(getContext());
        root.addView(new LoadingLayout(getContext()), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /**
     * The wait runs only while resumed: fragment transactions can't be committed once the host has
     * saved its state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // getView() is non-null from the return of onCreateView until the view is destroyed, a
        // span that covers both onResume and onPause.
        getView().postDelayed(showHome, LOADING_MILLIS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Without this, a pause during the wait would leave the runnable queued, and it could
        // commit after the host has saved its state.
        getView().removeCallbacks(showHome);
    }
}
