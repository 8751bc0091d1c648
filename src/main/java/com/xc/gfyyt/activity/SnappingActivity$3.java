package com.xc.gfyyt.activity;

import android.view.View;

import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.ColumnLoader;
import com.xc.gfyyt.utils.ToastUtils;

/**
 * 活动规则按钮
 */
class SnappingActivity$3 implements View.OnClickListener {

	final SnappingActivity activity;

	SnappingActivity$3(SnappingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// A network type of -1 means no connection; the rule column is loaded only when a
		// connection exists.
		if (AppUtils.getNetworkType(activity.context) == -1) {
			ToastUtils.showToast(activity.context, "没有网络信号");
		} else {
			ColumnLoader.loadColumn(activity.context, "5120000", new SnappingRuleCallback(this));
		}
	}
}
