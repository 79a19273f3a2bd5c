// Stand-in for the crosswall coverflow library (me.crosswall.lib.coverflow, not served): gives a
// ViewPager a page transformer that shrinks the pages beside the current one by scale per page of
// distance, shifts each page by pagerMargin per page of distance, and pushes side pages out by a
// further spaceSize.
package me.crosswall.lib.coverflow;

import android.support.v4.view.ViewPager;
import android.view.View;

public class CoverFlow {
    /** Side pages never shrink below this fraction, however far away. */
    private static final float SCALE_MIN = 0.3f;

    private CoverFlow(ViewPager viewPager, final float scale, final float pagerMargin, final float spaceSize) {
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float pageScale = Math.max(SCALE_MIN, Math.min(1f, 1f - Math.abs(position) * scale));
                page.setScaleX(pageScale);
                page.setScaleY(pageScale);
                float space = Math.min(Math.abs(position), 1f) * spaceSize;
                page.setTranslationX(position * pagerMargin + (position < 0 ? -space : space));
            }
        });
    }

    public static class Builder {
        private ViewPager viewPager;
        private float scale;
        private float pagerMargin;
        private float spaceSize;

        public Builder with(ViewPager viewPager) {
            this.viewPager = viewPager;
            return this;
        }

        public Builder scale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder pagerMargin(float pagerMargin) {
            this.pagerMargin = pagerMargin;
            return this;
        }

        public Builder spaceSize(float spaceSize) {
            this.spaceSize = spaceSize;
            return this;
        }

        public CoverFlow build() {
            return new CoverFlow(viewPager, scale, pagerMargin, spaceSize);
        }
    }
}
