/*
 * Wires SplashActivity's logo ImageView from a view tree and releases it again; unbind may run
 * only once, and a second call throws IllegalStateException.
 */
package com.selriro.ewallet.view;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    public SplashActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if iv_splash_logo is missing or is not an ImageView.
        target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.iv_splash_logo, "field 'mLogoImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLogoImageView = null;

        this.target = null;
    }
}
