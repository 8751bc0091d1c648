/*
 * Shows trades under a header row at position 0, so list position p maps to trades index p - 1.
 * The header passed in doubles as the empty indicator: notifyDataSetChanged shows it only while
 * there are no trades. Each trade row shows logo, number, name, state name, price and travel type.
 */
package com.xc.gfyyt.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.StateConst;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.TradeResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter for tradeLists.
 * 
 */
public final class TradeAdapter extends ImageLoadingAdapter {
	private Context context;
	@SuppressLint("UseSparseArrays")
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();
	private View emptyView;
	private List<TradeResult> trades;

	public TradeAdapter(View headerView, List<TradeResult> trades, Context context) {
		this.context = context;
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		this.emptyView = headerView;
		this.trades = trades;
	}

	@Override
	public void notifyDataSetChanged() {
		// Visibility is set before the base notification, so the refreshed list already reflects
		// it.
		if (trades.size() > 0) {
			emptyView.setVisibility(View.GONE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return trades.size() + 1;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 returns the header view itself rather than a trade.
		return position == 0 ? emptyView : trades.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		// Ids are offset by one from positions, so position 0 has id 1.
		return position + 1;
	}

	@SuppressLint("UseValueOf")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		if (position == 0) {
			view = emptyView;
		} else {
			view = LayoutInflater.from(context).inflate(R.layout.fragment_trade_list_item, null);
			TextView tradeNoText = (TextView) view.findViewById(R.id.tradeNoText);
			TextView tradeTypeText = (TextView) view.findViewById(R.id.tradeTypeText);
			ImageView tradeImage = (ImageView) view.findViewById(R.id.tradeImage);
			TextView tradeNameText = (TextView) view.findViewById(R.id.tradeNameText);
			TextView stateText = (TextView) view.findViewById(R.id.stateText);
			TextView priceText = (TextView) view.findViewById(R.id.priceText);
			TradeResult trade = trades.get(position - 1);
			// An empty logo shows the placeholder drawable directly instead of requesting a load.
			if(StringUtils.isEmpty(trade.getTrade_logo())){
				tradeImage.setImageResource(R.drawable.icon_none_goods_list);
			}else{
				imageLoader.displayImage(AppUtils.pickImageVariant(trade.getTrade_logo())+trade.getTrade_logo(), tradeImage, displayOptions);
			}
			// A numeric state is mapped to a TradeState by its int value; a null state shows empty
			// text.
			stateText.setText(trade.getState() == null ? "" : StateConst.TradeState.valueOf(new Long(trade.getState()).intValue()).getName());
			tradeNoText.setText(trade.getTrade_no());
			// Price falls back from pay_price to total_price, then to empty text.
			priceText.setText(trade.getPay_price() == null ? (trade.getTotal_price() == null ? "" : trade.getTotal_price().toString()) : trade.getPay_price().toString());
			tradeNameText.setText(trade.getTrade_name());
			// Only types 1 and 2 set text; any other value leaves the type text as inflated.
			switch (trade.getTrade_type()) {
			case 1:
				tradeTypeText.setText("自助游");
				break;
			case 2:
				tradeTypeText.setText("跟团游");
				break;
			}
			viewCache.put(position, view);
		}
		return view;
	}
}
