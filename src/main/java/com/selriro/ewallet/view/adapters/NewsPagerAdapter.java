/*
 * Supplies a fragment-state pager with one NewsFragment per News item, created on demand from the
 * list given at construction. The page count is the list's current size, so the list must be
 * non-null and pages follow its order.
 */
package com.selriro.ewallet.view.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selriro.ewallet.model.data.News;
import com.selriro.ewallet.view.home.fragments.NewsFragment;

import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {

    private List<News> news;
    private String tag = NewsPagerAdapter.class.getSimpleName();

    public NewsPagerAdapter(List<News> news, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.news = news;
    }

    @Override
    public Fragment getItem(int position) {
        return NewsFragment.newInstance(this.news.get(position));
    }

    @Override
    public int getCount() {
        return news.size();
    }

}
