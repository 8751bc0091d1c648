/*
 * Opens the detail screen for a tapped supplier, passing the supplier object from scenicList as
 * the extra named supplier.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.ZjkSupplierVo;

/**
 * 商户列表点击监听器
 */
final class SupplierItemClickListener implements AdapterView.OnItemClickListener {

	final SearchScenicActivity activity;
	
	/**
	 * 构造函数
	 */
	SupplierItemClickListener(SearchScenicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(activity, PreferentialDetailActivity.class);
		// The list position is one ahead of scenicList, so position 1 maps to index 0 and a tap at
		// position 0 would ask for index -1.
		intent.putExtra("supplier", activity.scenicList.get(position - 1));
		this.activity.startActivity(intent);
	}

}
