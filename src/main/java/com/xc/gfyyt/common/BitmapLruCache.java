/*
 * Serves as Volley's ImageLoader cache, keeping bitmaps by URL in an LruCache that is sized in
 * kilobytes and capped at one eighth of the VM's maximum heap.
 */
package com.xc.gfyyt.common;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * 图片缓存
 * */

public final class BitmapLruCache extends LruCache<Object, Object> implements ImageLoader.ImageCache{

	public BitmapLruCache(){
		this((int)(Runtime.getRuntime().maxMemory()/1024)/8);
	}
	
	private BitmapLruCache(int maxSize){
		super(maxSize);
	}
	
	@Override
	protected final int sizeOf(Object key, Object value) {
		Bitmap b = (Bitmap) value;
		// Size in KB, e.g. a 400-pixel ARGB_8888 row of 1600 bytes times 300 rows is 480000 bytes,
		// giving 468.
		return b.getRowBytes()*b.getHeight()/1024;
	}

	@Override
	public final Bitmap getBitmap(String url) {
		return (Bitmap) get(url);
	}

	@Override
	public final void putBitmap(String url, Bitmap bmp) {
		put(url,bmp);
	}
}
