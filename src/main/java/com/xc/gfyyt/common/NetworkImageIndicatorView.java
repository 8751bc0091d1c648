/*
 * An image carousel on ImageIndicatorView that shows one ImageView per content item, loading each
 * picture through a caller-supplied Universal Image Loader. loadContent turns each ContentVo's
 * picture URL into a full image URL, rebuilds the views through setupLayoutByImageUrl and
 * refreshes the layout. The constructors wire the item-change and item-click listeners, and
 * openUrl sends a URL to a mapped in-app action or to WebViewActivity. setImageLoaderAndOptions
 * must run before content loads, and setActivity_ before a URL is opened.
 */
package com.xc.gfyyt.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xc.gfyyt.activity.WebViewActivity;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.util.ArrayList;
import java.util.List;

public class NetworkImageIndicatorView extends ImageIndicatorView {
	
	protected ImageLoader imageLoader;
	protected DisplayImageOptions displayOptions;
	List<ContentVo> contentVos = new ArrayList<ContentVo>();
	List<UrlMappingVo> urlMappings;
	Activity activity;

	/**
	 * Static, so one list is shared by every instance; openUrl passes it to
	 * AppUtils.handleUrlAction.
	 */
	static List<FavoritesVo> favoritesList;
	public static void setFavoritesList(List<FavoritesVo> favoritesList) {
		NetworkImageIndicatorView.favoritesList = favoritesList;
	}
	public NetworkImageIndicatorView(Context context) {
		super(context);
		initListeners();
	}
	public NetworkImageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}
	private void initListeners() {
		setOnItemChangeListener(new NetworkIndicatorHolder(this));
		setOnItemClickListener(new ContentClickListener(this));
	}
	public final void setImageLoaderAndOptions(ImageLoader imageLoader, DisplayImageOptions displayOptions) {
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
	}
	public void setupLayoutByImageUrl(List<String> urls) {
		if (urls == null) {
			throw new NullPointerException();
		}		
		int count = urls.size();
		// An empty list hides the whole view and drops its views instead of showing an empty
		// carousel.
		if (count > 0) {
			if (this.getVisibility() == View.GONE) {
				this.setVisibility(View.VISIBLE);
			}
			// Old views are cleared first, so a reload replaces the pages rather than appending to
			// them.
			this.getViewList().clear();
			ImageView imageview;
			for (int i = 0; i < count; i++) {
				imageview = new ImageView(getContext());
				imageview.setScaleType(ImageView.ScaleType.FIT_XY);					
				String url = AppUtils.resizeImageUrl(urls.get(i),720.0F,304.0F);
				// Needs imageLoader from setImageLoaderAndOptions; a null loader here throws
				// NullPointerException.
				this.imageLoader.displayImage(url, imageview, this.displayOptions);
				this.addViewItem(imageview);
			}
		} else {
			this.setViewList(null);
			this.setVisibility(View.GONE);
		}
	}
	public List<ContentVo> getContentVos_() {
		return contentVos;
	}
	public final void loadContent(List<ContentVo> data, List<UrlMappingVo> urlMappings) {
		this.contentVos = data;
		this.urlMappings = urlMappings;
		List<String> imageUrls = new ArrayList<String>();
		for (int i=0; i<contentVos.size(); i++) {
			String pic_rsurl = contentVos.get(i).getPic_rsurl();
			// The prefix from pickImageVariant is put in front of the raw pic_rsurl, and the list
			// keeps the order of data, so image i matches content item i.
			imageUrls.add(AppUtils.pickImageVariant(pic_rsurl)+pic_rsurl);
		}
		this.setupLayoutByImageUrl(imageUrls);
		this.refreshLayout();
	}
	// Opens a tapped item through its mapped in-app action, or in the web view when no action is mapped
	static void openUrl(NetworkImageIndicatorView view, String url) {
		// TextUtils.isEmpty treats both a null and an empty lookup result as no mapping.
		String urlAction = UrlMappingVo.getUrlAction(view.urlMappings, url);
		if (!TextUtils.isEmpty(urlAction)) {
			AppUtils.handleUrlAction(view.activity, null, null, url, urlAction, favoritesList);
		} else {
			Intent intent = new Intent(view.activity, WebViewActivity.class);
			intent.putExtra("url", url);
			view.activity.startActivity(intent);
		}
	}
	public Activity getActivity_() {
		return activity;
	}
	public void setActivity_(Activity activity) {
		this.activity = activity;
	}
}
