package com.xc.gfyyt;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.activity.FilterActivity;
import com.xc.gfyyt.activity.GridContentActivity;
import com.xc.gfyyt.activity.SearchActivity;
import com.xc.gfyyt.activity.SelectCityActivity;

import java.io.Serializable;

/** 点击事件集合 */
class MainActivity$ClickListener implements View.OnClickListener {

	/**
	 * Dispatches by view id. Each category layout opens GridContentActivity with its own label as
	 * main_tags.
	 */
	final MainActivity activity;

	MainActivity$ClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.category_layout1:
				intent.setClass(activity.context, GridContentActivity.class);
				// The cast holds because favorites is created as an ArrayList, which is
				// Serializable.
				intent.putExtra("favorites", (Serializable) activity.favorites);
				// The label is read at click time, so it reflects the latest fillCategoryTexts
				// call.
				intent.putExtra("main_tags", activity.categoryText1.getText().toString());
				intent.putExtra("from", "main");
				intent.putExtra("do_content", false);
				activity.startActivity(intent);
				break;
			case R.id.category_layout2:
				intent.setClass(activity.context, GridContentActivity.class);
				intent.putExtra("favorites", (Serializable) activity.favorites);
				intent.putExtra("main_tags", activity.categoryText2.getText().toString());
				intent.putExtra("from", "main");
				intent.putExtra("do_content", false);
				activity.startActivity(intent);
				break;
			case R.id.category_layout3:
				intent.setClass(activity.context, GridContentActivity.class);
				intent.putExtra("favorites", (Serializable) activity.favorites);
				intent.putExtra("main_tags", activity.categoryText3.getText().toString());
				intent.putExtra("from", "main");
				intent.putExtra("do_content", false);
				activity.startActivity(intent);
				break;
			case R.id.category_layout4:
				intent.setClass(activity.context, GridContentActivity.class);
				intent.putExtra("favorites", (Serializable) activity.favorites);
				intent.putExtra("main_tags", activity.categoryText4.getText().toString());
				intent.putExtra("from", "main");
				intent.putExtra("do_content", false);
				activity.startActivity(intent);
				break;
			case R.id.tvLeft:
				//选择城市
				intent.setClass(activity.context, SelectCityActivity.class);
				// Request code 102 is handled in MainActivity.onActivityResult, which applies the
				// chosen city and reloads.
				activity.startActivityForResult(intent, 102);
				break;
			case R.id.tvRight1:
				//筛选过滤
				intent.setClass(activity.context, FilterActivity.class);
				intent.putExtra("favorites", (Serializable) activity.favorites);
				activity.startActivity(intent);
				break;
			case R.id.tvRight2:
				//搜索
				intent.setClass(activity.context, SearchActivity.class);
				intent.putExtra("favorites", (Serializable) activity.favorites);
				intent.putExtra("do_content", true);
				activity.startActivity(intent);
				break;
			default:
				break;
		}
	}

}
