/*
 * Lists coin usage records under a supplied header view. Position 0 is always the header, and
 * position p from 1 upward shows usages.get(p - 1), so the count is the list size plus one. Each
 * row is inflated and filled once and then stored in viewCache by position; convertView is
 * ignored. The amount's sign and colour come from the record's operation code.
 */
package com.xc.gfyyt.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.ImageLoadingAdapter;
import com.xc.gfyyt.common.CoinUsage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CoinUsageAdapter extends ImageLoadingAdapter {
	
	final FragmentYooyoCoin fragment;
	/**
	 * Holds built rows keyed by adapter position. Once a position is cached, its view is returned
	 * as is, without re-reading usages.
	 */
	private Map<Integer, View> viewCache;
	private View headerView;
	private List<CoinUsage> usages;
	
	public CoinUsageAdapter(FragmentYooyoCoin fragment, View headerView, List<CoinUsage> usages) {
		super();
		this.fragment = fragment;
		this.viewCache = new HashMap<Integer, View>();
		this.headerView = headerView;
		this.usages = usages;
	}
	
	@Override
	public int getCount() {
		// The extra slot is the header, so an empty usages list still yields one row.
		return this.usages.size() + 1;
	}
	
	@Override
	public Object getItem(int position) {
		if (position == 0) {
			return this.headerView;
		}
		return this.usages.get(position - 1);
	}
	
	@Override
	public long getItemId(int position) {
		// Ids start at 1; the header at position 0 gets id 1.
		return position + 1;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		if (position == 0) {
			view = this.headerView;
		} else if (viewCache.get(position) == null) {
			view = LayoutInflater.from(fragment.activity)
					.inflate(R.layout.item_list_coin, null);
			TextView timeText = (TextView) view.findViewById(R.id.coin_time);
			TextView numberText = (TextView) view.findViewById(R.id.coin_number);
			TextView countText = (TextView) view.findViewById(R.id.coin_count);
			TextView subjectText = (TextView) view.findViewById(R.id.coin_subject);
			
			CoinUsage usage = this.usages.get(position - 1);
			subjectText.setText(usage.getName() == null ? "" : usage.getName());
			timeText.setText(usage.getUsage_time() == null ? "" : usage.getUsage_time());
			// The order number gets a text prefix; a null number leaves the field empty.
			numberText.setText(usage.getUsage_trade_no() == null ? "" : "订单号 " + usage.getUsage_trade_no());
			
			int operation = usage.getOperation();
			// Codes 1 and 4 add coins and are shown in red. Codes 2 and 3 spend coins and are
			// shown with "-" in dark gray. For example, operation 2 with 30 coins shows "-30" in
			// gray. Any other code leaves the count view as the layout defines it.
			switch (operation) {
			case 1:
				String countText1 = "+" + usage.getUsage_coin();
				countText.setText(countText1);
				countText.setTextColor(Color.RED);
				break;
			case 2:
				String countText2 = "-" + usage.getUsage_coin();
				countText.setText(countText2);
				countText.setTextColor(fragment.activity.getResources().getColor(R.color.darkgray));
				break;
			case 3:
				String countText3 = "-" + usage.getUsage_coin();
				countText.setText(countText3);
				countText.setTextColor(fragment.activity.getResources().getColor(R.color.darkgray));
				break;
			case 4:
				// For code 4, a zero amount shows blank text instead of "+0".
				String countText4 = usage.getUsage_coin() == 0 ? "" : ("+" + usage.getUsage_coin());
				countText.setText(countText4);
				countText.setTextColor(Color.RED);
				break;
			default:
				break;
			}
			viewCache.put(position, view);
		} else {
			view = viewCache.get(position);
		}
		return view;
	}
	
}
