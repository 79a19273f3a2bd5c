/*
 * Supplies a fragment-state pager with one InfoFragment per Info item, built on demand from the
 * list given at construction. Page count follows that list's size and pages follow its order, so
 * the list must be non-null and is read live.
 */
package com.selriro.ewallet.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selriro.ewallet.model.data.Info;
import com.selriro.ewallet.view.authentication.intro.fragments.InfoFragment;

import java.util.List;

public class InfoPagerAdapter extends FragmentStatePagerAdapter {

    private List<Info> infos;
    private String tag = InfoPagerAdapter.class.getSimpleName();

    public InfoPagerAdapter(List<Info> infos, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.infos = infos;
    }

    @Override
    public Fragment getItem(int position) {
        return InfoFragment.newInstance(this.infos.get(position));
    }

    @Override
    public int getCount() {
        return infos.size();
    }

}
