// Stand-in for Banner 1.4's Transformer: the page animations this app picks (plain slide only).
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // plain slide: the pager's own movement, nothing added
        }
    }
}
