/*
 * Backs a grid of hot search words. Each ContentVo title becomes a white, single-line button, and
 * tapping it runs SearchActivity.searchKeyword with that title. Item ids are simply the positions.
 */
package com.xc.gfyyt.activity;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

/**
 * 以按钮显示内容标题的列表适配器
 */
final class GVSAdapter extends BaseAdapter {

	final SearchActivity activity;
	
	/** 数据源 */
	private List<ContentVo> items;

	/**
	 * 构造函数
	 * 
	 * @param items
	 */
	public GVSAdapter(SearchActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new Button is built on every call and convertView is ignored, so no reused view keeps
		// an earlier row's listener.
		Button tvContents = new Button(activity.context);
		tvContents.setSingleLine(true);
		// 读取数据
		String content = items.get(position).getTitle();
		tvContents.setText(content);
		// Each button gets its own listener bound to this row's title.
		tvContents.setOnClickListener(new HotWordClickListener(this, content));
		tvContents.setTextColor(activity.context.getResources().getColor(R.color.employee_blue));
		tvContents.setTextSize(14);
		tvContents.setBackgroundColor(Color.WHITE);
		return tvContents;
	}

	/**
	 * Holds the word captured when the row was built, so a shown button searches that word even if
	 * the list changes later.
	 */
	static class HotWordClickListener implements View.OnClickListener {
	
		private final String keyword;
		final GVSAdapter adapter;
	
		HotWordClickListener(GVSAdapter adapter, String keyword) {
			this.adapter = adapter;
			this.keyword = keyword;
		}
	
		@Override
		public void onClick(View view) {
			SearchActivity.searchKeyword(adapter.activity, keyword);
		}
	
	}
}
