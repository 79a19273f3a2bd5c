/*
 * Fills a FileHolder's name, status and icon views from its item view and clears them on unbind,
 * so the holder no longer references those views. Each lookup is required: a missing id or a wrong
 * view type fails at bind time rather than later.
 */
package com.selriro.ewallet.view.adapters;

import ae.uaewallet.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FilesAdapter$FileHolder_ViewBinding<T extends FilesAdapter.FileHolder> implements Unbinder {
    protected T target;

    public FilesAdapter$FileHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mTvFileName = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'mTvFileName'", TextView.class);
        target.mTvFileStatus = Utils.findRequiredViewAsType(source, R.id.tv_file_status, "field 'mTvFileStatus'", TextView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'mIvIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target marks the binding as spent, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvFileName = null;
        target.mTvFileStatus = null;
        target.mIvIcon = null;

        this.target = null;
    }
}
