/*
 * Gives the wallet pager a shrink-and-fade effect. Pages fully off screen are made transparent,
 * while pages within one width of the center are scaled, pulled toward the center and faded by
 * their offset.
 */
package com.xc.gfyyt.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

public class WalletPageTransformer implements ViewPager.PageTransformer {

    final MemberWalletActivity activity;

    public WalletPageTransformer(MemberWalletActivity layout) {
        super();
        activity = layout;
    }

    @Override
    public void transformPage(View page, float position) {

        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 1) { // [-1,1]
            // //缩小到原来的0.85--1f
            float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
            // //设置x轴缩小
            page.setScaleX(scaleFactor);

            // //这里是两个view左右怎么挤的问题。
            // //scaleFactor越小，后面的view就越往左边走，就越容易叠在一起。
            if (position < 0) {
                page.setTranslationX(pageWidth * (1 - scaleFactor) / 2 - pageHeight * (1 - scaleFactor) / 2 / 2);
            } else {
                // Example: at position 0.5 with a 400 by 600 page, the scale is 0.85, so this
                // right-hand page moves by -400*0.075 + 600*0.0375 = -7.5 pixels; left-hand pages
                // get the mirrored shift.
                page.setTranslationX(-pageWidth * (1 - scaleFactor) / 2 + pageHeight * (1 - scaleFactor) / 2 / 2);
            }
            // //挤的时候y轴压缩
            page.setScaleY(scaleFactor);
            // Position 0.1 gives scale 0.9 and alpha (0.05 / 0.15) * 0.5 + 0.5, about 0.67; from
            // an offset of 0.15 onward both stay at 0.85 and 0.5.
            page.setAlpha((scaleFactor - 0.85f) / (1 - 0.85f) * 0.5f + 0.5f);
            // //0.85-1---》0.5-1

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
