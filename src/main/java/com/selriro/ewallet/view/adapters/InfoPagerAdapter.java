package com.selriro.ewallet.view.adapters;

import android.support.v4.a.i;
import android.support.v4.a.n;
import android.support.v4.a.s;

import com.selriro.ewallet.model.data.Info;
import com.selriro.ewallet.view.authentication.intro.fragments.InfoFragment;

import java.util.List;

public class InfoPagerAdapter extends s {

    /**
     * The list is kept by reference, not copied. It must not be null, since its size and items are
     * read directly.
     */
    private List<Info> infos;
    private String tag = NewsPagerAdapter.class.getSimpleName();

    public InfoPagerAdapter(List<Info> infos, n fragmentManager) {
        super(fragmentManager);
        this.infos = infos;
    }

    @Override
    public i a(int position) {
        // Returns a new InfoFragment for the item at position, which must lie within 0 to size
        // minus one.
        return InfoFragment.newInstance(this.infos.get(position));
    }

    @Override
    public int b() {
        return infos.size();
    }

}
