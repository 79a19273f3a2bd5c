/*
 * Fills NewsFragment's six bound view fields from its layout and clears them in unbind(); no click
 * listeners are bound.
 */
package com.selriro.ewallet.view.home.fragments;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
    protected T target;

    public NewsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is missing from the layout or the view has
        // another type.
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_news_message, "field 'mTvMessage'", TextView.class);
        target.mTvAuthorAr = Utils.findRequiredViewAsType(source, R.id.tv_author_ar, "field 'mTvAuthorAr'", TextView.class);
        target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
        target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
        target.mIvAuthor = Utils.findRequiredViewAsType(source, R.id.iv_author_avatar, "field 'mIvAuthor'", ImageView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null after the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvMessage = null;
        target.mTvAuthorAr = null;
        target.mTvAuthor = null;
        target.mTvUrl = null;
        target.mIvAuthor = null;
        target.mRoot = null;

        this.target = null;
    }
}
