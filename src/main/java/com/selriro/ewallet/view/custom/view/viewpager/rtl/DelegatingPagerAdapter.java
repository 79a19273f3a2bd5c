/*
 * A PagerAdapter that passes every call it overrides, unchanged, to the adapter given at
 * construction. A subclass can therefore override only the calls whose positions or results it
 * must change and inherit plain pass-through for the rest. getDelegate hands back that wrapped
 * adapter.
 */
package com.selriro.ewallet.view.custom.view.viewpager.rtl;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class DelegatingPagerAdapter extends PagerAdapter {

    /**
     * Receives every forwarded call. It is set once in the constructor and never replaced. There
     * is no null check, so a null adapter fails with a NullPointerException on the first forwarded
     * call.
     */
    private final PagerAdapter wrapped;

    protected DelegatingPagerAdapter(final PagerAdapter adapter) {
        this.wrapped = adapter;
    }

    @Override
    public int getItemPosition(final Object object) {
        return wrapped.getItemPosition(object);
    }

    @Override
    public Parcelable saveState() {
        return wrapped.saveState();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        return wrapped.instantiateItem(container, position);
    }

    /**
     * Observers land on the wrapped adapter's own observable, so a notifyDataSetChanged made
     * directly on the wrapped adapter still reaches the pager without passing through this
     * wrapper.
     */
    @Override
    public void registerDataSetObserver(final DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void restoreState(final Parcelable state, final ClassLoader loader) {
        wrapped.restoreState(state, loader);
    }

    @Override
    public void startUpdate(final ViewGroup container) {
        wrapped.startUpdate(container);
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        wrapped.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return wrapped.isViewFromObject(view, object);
    }

    @Override
    public int getCount() {
        return wrapped.getCount();
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return wrapped.getPageTitle(position);
    }

    @Override
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public void finishUpdate(final ViewGroup container) {
        wrapped.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(final ViewGroup container, final int position, final Object object) {
        wrapped.setPrimaryItem(container, position, object);
    }

    @Override
    public float getPageWidth(int position) {
        return wrapped.getPageWidth(position);
    }

    /**
     * Forwarding notifies the observers that registerDataSetObserver placed on the wrapped
     * adapter, which keeps registration and notification on the same object.
     */
    @Override
    public void notifyDataSetChanged() {
        wrapped.notifyDataSetChanged();
    }

    /**
     * Gives callers the inner adapter, for example to read its own data or hand it to code that
     * expects the unwrapped type.
     */
    public PagerAdapter getDelegate() {
        return wrapped;
    }
}
