/*
 * Supplies a fixed list of prebuilt page views to a ViewPager, adding each page to the pager when
 * it is instantiated and removing it when it is destroyed.
 */
package com.xc.gfyyt.common;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

final class ImagePagerAdapter
	extends PagerAdapter
{	
	private List<View> pages = new ArrayList<View>();
	
	final ImageIndicatorView owner;
	
	public ImagePagerAdapter(ImageIndicatorView owner,List pages){
		super();
		// Stores the given list directly, replacing the empty default list.
		this.pages = pages;
		this.owner = owner;
	}

	public final int getCount()
	{
		return pages.size();
	}

	public final boolean isViewFromObject(View view, Object obj)
	{
		// This comparison matches because instantiateItem returns the page view itself as its key.
		return view == obj;
	}

	public final int getItemPosition(Object obj)
	{
		// POSITION_NONE (-2) makes notifyDataSetChanged rebuild every page instead of keeping the
		// current ones.
		return -2;
	}

	public final void destroyItem(View view, int i, Object obj)
	{
		((ViewPager)view).removeView((View)obj);
	}

	public final Object instantiateItem(View view, int i)
	{
		((ViewPager)view).addView(pages.get(i));
		return pages.get(i);
	}

	public final void restoreState(Parcelable parcelable, ClassLoader classloader)
	{
	}

	public final Parcelable saveState()
	{
		// No state is saved, so restoreState receives nothing to restore.
		return null;
	}

	public final void startUpdate(View view)
	{
	}

	public final void finishUpdate(View view)
	{
	}
}
