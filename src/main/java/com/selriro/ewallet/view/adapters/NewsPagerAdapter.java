package com.selriro.ewallet.view.adapters;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.s;

import com.selriro.ewallet.model.data.News;
import com.selriro.ewallet.view.home.fragments.NewsFragment;

import java.util.List;

public class NewsPagerAdapter extends s {

    /**
     * The list is kept by reference, not copied. It must not be null, since its size and items are
     * read directly.
     */
    private List<News> news;
    private String tag = NewsPagerAdapter.class.getSimpleName();

    public NewsPagerAdapter(List<News> news, n fragmentManager) {
        super(fragmentManager);
        this.news = news;
    }

    @Override
    public i a(int position) {
        // Returns a new NewsFragment for the news item at position, which must be below
        // news.size().
        return NewsFragment.newInstance(this.news.get(position));
    }

    @Override
    public int b() {
        return news.size();
    }

}
