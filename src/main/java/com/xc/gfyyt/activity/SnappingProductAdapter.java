/*
 * Lists snapping products and keeps each row's button in step with the activity's isDoing flag and
 * a shared button label. Rows are cached by position in viewCache and never recycled through
 * convertView. Each position is therefore inflated once, and updateButtonRange can reach the rows
 * on screen directly. The label stored by updateButtonRange is also used for rows built later in
 * getView, and each row's button opens its product's url through SnappingActivity.openUrl.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 适配器 列表
 * 
 */
final class SnappingProductAdapter extends BaseAdapter{
	final SnappingActivity activity;
	/**
	 * Positions passed to getView, getItem and getCount index this list directly.
	 */
	private List<ContentVo> items = null;
	private boolean searchMode;
	/**
	 * Label for every row's button. It is null until updateButtonRange first runs, so buttons
	 * built before then show empty text.
	 */
	private String keyword;

	/**
	 * 缓存已加载的view
	 */
	@SuppressLint("UseSparseArrays")
	private Map<Integer,View> viewCache = new HashMap<Integer,View>();



	public SnappingProductAdapter(SnappingActivity activity, List items) {
		this.activity =activity;
		this.items = items;
	}

	/**
	 * 更新商品按钮
	 */
	public final void updateButtonRange(int firstVisible, int lastVisible,String text, boolean searchMode) {
		// Only rows in firstVisible to lastVisible inclusive that were already built are touched.
		// For example, a range of 3 to 6 updates at most four rows and skips positions not yet in
		// viewCache.
		this.searchMode = searchMode;
		this.keyword = text;
		for (int i = firstVisible; i <= lastVisible; i++) {
			View nowView = viewCache.get(i);
			if (nowView != null) {
				Button button = (Button) nowView.findViewById(R.id.confirmButton);
				if (button != null) {
					// The enabled state follows activity.isDoing, not the text argument.
					button.setEnabled(activity.isDoing );
					button.setText(text);
				}
			}
		}
	}

	@SuppressLint("InflateParams")
	public final View getView(int position, View convertView, ViewGroup parent) {
		View  nowView = null;
		ProductViewHolder holder = null;
		// The cache is checked by position instead of using convertView, so a position's view is
		// made once and returned again on later calls.
		if (viewCache.get(position) == null) {
			holder = new ProductViewHolder(this);
			nowView = LayoutInflater.from(activity.context).inflate(R.layout.xc_common_layout_snapping_item,null);
			holder.image=(ImageView)nowView.findViewById(R.id.productIcon);
			holder.layout=(LinearLayout)nowView.findViewById(R.id.goodTagLayout);
			holder.tag=(TextView)nowView.findViewById(R.id.goodTagText);
			holder.button=(Button)nowView.findViewById(R.id.confirmButton);
			holder.title=(TextView)nowView.findViewById(R.id.productFullTitle);
			holder.intro=(TextView)nowView.findViewById(R.id.snappingProductIntro);
			holder.number=(TextView)nowView.findViewById(R.id.productNumberText);
			holder.price=(TextView)nowView.findViewById(R.id.snappingProductPrice);
			// The strike-through is set only when the row is inflated, since the cached row keeps
			// the same TextView.
			holder.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);	
			nowView.setTag(holder);	
			viewCache.put(position, nowView);
		} else { 
			nowView = viewCache.get(position);
			holder=(ProductViewHolder)nowView.getTag();
		}
		final ContentVo cv=items.get(position);
		if (holder.button != null) {
			// A new listener bound to this item replaces the previous one on each call.
			holder.button
					.setOnClickListener(new OpenUrlClickListener(this, cv));
		}
		holder.button.setEnabled(activity.isDoing);
		holder.button.setText(keyword);
		BigDecimal market_price=cv.getMarket_price();
		if(market_price!=null){
			// The price text is the commodityDetailPrice string followed by the formatted market
			// price; a null price hides the field.
			String value = new StringBuilder(String.valueOf(activity.res.getString(R.string.commodityDetailPrice))).append(AppUtils.formatDecimal(market_price.toString())).toString();
			holder.price.setText(value);
			holder.price.setVisibility(View.VISIBLE);
		}else{
			holder.price.setVisibility(View.GONE);
		}
		// The cover view is looked up on every call, not when the holder is built.
		holder.pic=(ImageView)nowView.findViewById(R.id.productCover);
		// The icon, tag layout and tag text are hidden for every row.
		holder.image.setVisibility(View.GONE);
		holder.layout.setVisibility(View.GONE);
		holder.tag.setVisibility(View.GONE);
		if(cv!=null){
			// The image address is the pickImageVariant result for the cover url, followed by that
			// url itself.
			activity.imageLoader.displayImage(new StringBuilder(String.valueOf(AppUtils.pickImageVariant(cv.getPic_rsurl()))).append(cv.getPic_rsurl()).toString(),holder.pic, activity.options);
			holder.title.setText(cv.getTitle());
			holder.intro.setText(cv.getIntro1());
		}
		// Every row shows a quantity of 1.
		holder.number.setText("1");
		if(nowView!=null){
			Button button = (Button) nowView.findViewById(R.id.confirmButton);
			if (button != null) {
				button.setEnabled(activity.isDoing);
			}
		}
		return nowView;
	}

	public final int getCount() {
		return items.size();
	}


	public final Object getItem(int index) {
		return items.get(index);
	}


	public final long getItemId(int index) {
		// The id is the position itself.
		return index;
	}

	static class OpenUrlClickListener implements android.view.View.OnClickListener {

		final SnappingProductAdapter adapter;
		private final ContentVo content;

		OpenUrlClickListener(SnappingProductAdapter adapter, ContentVo content) {

			this.adapter = adapter;
			this.content = content;
		}

		@Override
		public void onClick(View v) {

			// The url is read at click time from the item captured when the row was bound.
			String url = content.getUrl();
			SnappingActivity.openUrl(adapter.activity, url);
		}
	}
}
