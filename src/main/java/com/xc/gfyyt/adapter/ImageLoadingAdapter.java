package com.xc.gfyyt.adapter;

import android.graphics.Bitmap;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.d;
import com.nostra13.universalimageloader.core.e;
import com.nostra13.universalimageloader.core.f;
import com.xc.gfyyt.R;

/**
 * Like imloading BaseAdapter
 */
public abstract class ImageLoadingAdapter extends BaseAdapter {
	public f imageLoader = f.a();
	/**
	 * Display options shared by all subclasses, using RGB_565 bitmaps (2 bytes per pixel) and the
	 * empty-goods icon passed twice.
	 */
	public d displayOptions = new e().a().c()
			.a(Bitmap.Config.RGB_565).a(R.drawable.icon_none_goods_list).b(R.drawable.icon_none_goods_list).e();
}
