/*
 * Makes the bound toolbar the action bar and shows its up button; this must follow super.init,
 * which sets the layout and binds mToolbar.
 */
package com.selriro.ewallet.view.base;

import ae.uaewallet.android.R;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

public class BaseActivityToolbar extends BaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @Override
    public void init(Bundle savedInstanceState, int activityLayout, int fragmentContainerId) {
        super.init(savedInstanceState, activityLayout, fragmentContainerId);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
