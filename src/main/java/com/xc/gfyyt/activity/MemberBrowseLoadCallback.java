/*
 * Handles one page of browse history. On success with a non-empty page, it appends the rows to
 * tempList, rebuilds historyList from tempList and redraws the adapter. It then saves both the
 * products and the history entries through the activity's DAOs. pageNo advances only when the
 * callback was built with appendPage. onFinish ends the pull-to-refresh animation.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.HistoryVo;
import com.xc.gfyyt.vo.ProductsResult;

import java.util.ArrayList;
import java.util.List;

final class MemberBrowseLoadCallback extends HttpResponseHandler {
    final MemberBrowseActivity activity;
    private final boolean appendPage;

    MemberBrowseLoadCallback(MemberBrowseActivity activity, Activity context,
            boolean appendPage) {
        super(context);
        this.activity = activity;
        this.appendPage = appendPage;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        RestResult<Page<HistoryVo>> result =
                (RestResult<Page<HistoryVo>>) JsonHelper.fromJson(content,
                        new HistoryPageTypeToken(this).getType());
        if (result.isSucceed()) {
            activity.historyPage = result.getData();
            List<HistoryVo> data = activity.historyPage.getResult();
            
            if (data.size() > 0) {
                activity.historyList.size();
                List<ProductsResult> product_result = new ArrayList<ProductsResult>();
                // The products are collected in the same order as the history rows, then passed to
                // sessionDao.
                for (int i = 0; i < data.size(); i++) {
                    product_result.add(data.get(i).getObject());
                }
                activity.tempList.addAll(data);
                // historyList is cleared and refilled from tempList, which holds every row
                // received so far. The adapter's list object stays the same while it shows the
                // accumulated rows.
                activity.historyList.clear();
                activity.historyList.addAll(activity.tempList);
                activity.adapter.notifyDataSetChanged();
                activity.sessionDao.saveProducts(product_result);
                activity.historyDao.saveHistories(data);
                // Without appendPage, pageNo keeps its current value.
                if (appendPage) {
                    activity.pageNo = activity.historyPage.getNextPage();
                }
            }
        }
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
