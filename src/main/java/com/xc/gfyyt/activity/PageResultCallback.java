/*
 * Handles the reply to a supplier page search on SearchScenicActivity. It parses the result as a
 * page of suppliers, stores the page on the activity, chooses which of the location, content and
 * result layouts is visible, and appends the suppliers to scenicList before refreshing the
 * adapter. The activity's selectedIndex acts as a counter of new searches: hideLoading clears the
 * old list once for each of them, so the first page of a new search replaces the earlier results,
 * while a later page adds to them.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.util.List;

/**
 * 页面回调
 */
final class PageResultCallback extends HttpResponseHandler {

	final SearchScenicActivity activity;
	
	/**
	 * 构造函数
	 *
	 * @param activity
	 */
	PageResultCallback(SearchScenicActivity activity,Activity a) {
		// The two flags are passed to the base handler; their meaning is defined there.
		super(a, true, false);
		this.activity = activity;
	}

	@Override
	public final void onFinish() {
		super.onFinish();
	}

	@Override
	public final void onSuccess(int statusCode, String content) {
		// A null body is ignored, so the refresh spinner and keyboard stay as they were.
		if (content != null) {
			RestResult result = (RestResult) JsonHelper.fromJson(content, new SupplierPageType(this).getType());
			// On a failed result the message is shown; hideLoading may still clear the list for a
			// new search.
			if (result.isFailed()) {
				ToastUtils.showToast(this.activity.context, result.getRet_msg());
				this.hideLoading();
				this.activity.scenicAdapter.notifyDataSetChanged();
			} else {
				// The cast is unchecked; the type token above sets the expected data type.
				activity.page = (Page<ZjkSupplierVo>) result.getData();
				List<ZjkSupplierVo> suppliers = this.activity.page.getResult();
				// An empty page clears the stored page.
				if (suppliers == null || suppliers.size() == 0) {
					// 显示数据为空，除非仍有之前加载的结果
					this.activity.page = null;
					// The empty layout is shown for a new search or when nothing was loaded
					// before. For example, loading more with selectedIndex 0 and ten suppliers
					// already listed keeps the list on screen.
					if (this.activity.selectedIndex > 0 || this.activity.scenicList.isEmpty()) {
						this.activity.locationLayout.setVisibility(View.VISIBLE);
						this.activity.contentLayout.setVisibility(View.GONE);
						this.activity.resultListView.setVisibility(View.GONE);
					}
				} else {
					// 显示列表
					this.activity.resultListView.setVisibility(View.VISIBLE);
					this.activity.contentLayout.setVisibility(View.GONE);
					this.activity.locationLayout.setVisibility(View.GONE);
				}
				// hideLoading runs before addAll, so for a new search the old results are cleared
				// first and then the new page is appended.
				this.hideLoading();
				if (suppliers != null) {
					this.activity.scenicList.addAll(suppliers);
				}
				this.activity.scenicAdapter.notifyDataSetChanged();
			}
		}
	}

	// 失败时
	@Override
	public final void onFailure(Throwable error) {
		// A transport failure still stops the refresh and clears the list of a pending new search.
		super.onFailure(error);
		this.hideLoading();
	}

	/**
	 * 结束刷新并隐藏软键盘
	 */
	private void hideLoading() {
		// 有新的搜索时清空旧结果
		if (activity.selectedIndex > 0) {
			activity.selectedIndex = activity.selectedIndex - 1;
			activity.scenicList.clear();
		}
		activity.resultListView.onRefreshComplete(); // 停止加载
		if (activity.inputMethodManager.isActive()) {
			activity.inputMethodManager.hideSoftInputFromWindow(activity.searchEditText.getWindowToken(), 0);
		}
	}

}
