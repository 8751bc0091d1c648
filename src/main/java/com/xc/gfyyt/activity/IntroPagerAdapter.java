/*
 * Pager adapter for the intro screens: one page per image resource id in the array, each inflated
 * from the intro item layout and added to the ViewPager. Only the last page shows the done button,
 * wired to IntroFinishClickListener, and pages the pager discards are removed again in
 * destroyItem.
 */
package com.xc.gfyyt.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.xc.gfyyt.R;

public final class IntroPagerAdapter extends PagerAdapter {
	final IntrosActivity activity;
	/**
	 * Drawable resource ids, one per page; the array length is the page count.
	 */
	private int[] pageImages;

	public IntroPagerAdapter(IntrosActivity context, int[] images) {
		activity = context;
		pageImages = images;
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final int getCount() {
		return pageImages.length;
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		FrameLayout frame = (FrameLayout) LayoutInflater.from(activity)
				.inflate(R.layout.viewpager_intro_image_item, container, false);
		ImageView imagePage = (ImageView) frame
				.findViewById(R.id.fragment_intro_imagePage);
		Button done = (Button) frame.findViewById(R.id.fragment_intro_btn_done);
		// Hidden first so that only the final page, checked below, ends up with a visible done
		// button.
		done.setVisibility(View.GONE);
		imagePage.setScaleType(ImageView.ScaleType.FIT_XY);
		imagePage.setImageResource(pageImages[position]);
		// With three images, position 2 is the last page and is the only one that gets the button.
		if (position == pageImages.length - 1) {
			done.setVisibility(View.VISIBLE);
			done.setOnClickListener(new IntroFinishClickListener(
					this));
		}
		((ViewPager) container).addView(frame);
		return frame;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the inflated frame itself, so the page key and its view are the
		// same object.
		return view == object;
	}
}
