/*
 * Base for list adapters that load remote images. It holds the shared ImageLoader singleton and
 * display options that cache in memory and on disk, decode as RGB_565 to halve bitmap memory, and
 * show a placeholder while loading or on failure.
 */
package com.xc.gfyyt.adapter;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xc.gfyyt.R;

/**
 * Like imloading BaseAdapter
 */
public abstract class ImageLoadingAdapter extends BaseAdapter {
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.icon_none_goods_list).showImageOnFail(R.drawable.icon_none_goods_list).build();
}
