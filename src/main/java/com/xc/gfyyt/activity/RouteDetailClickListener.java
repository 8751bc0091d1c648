/*
 * Clicking the map screen's navigation button opens a dialog listing the current route steps,
 * sized to 80 percent of the screen height.
 */
package com.xc.gfyyt.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;

import com.xc.gfyyt.R;

class RouteDetailClickListener implements View.OnClickListener {
	final LocationActivity activity;
	RouteDetailClickListener(LocationActivity locationActivity) {
		activity = locationActivity;
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.nav_button){
			// With no route yet, a placeholder is put into routeDetail; planRoute clears it before
			// the next search.
			if(activity.routeDetail.length()==0){
				activity.routeDetail.append("暂无线路详情！！！");
			}
			// The dialog is built once and reused; only its message changes on each click.
			if(activity.detailDialog == null){
				activity.detailDialog = new AlertDialog.Builder(activity).create();
			}
			activity.detailDialog.setMessage(activity.routeDetail.toString());
			activity.detailDialog.show();
			WindowManager.LayoutParams params = activity.detailDialog.getWindow().getAttributes();
			// For example, a 1920 pixel screen gives a 1536 pixel dialog.
			params.height = (int)(activity.screenHeight * 0.8);
			activity.detailDialog.getWindow().setAttributes(params);
		}
	}
}
