/*
 * Handles one page of suppliers for the preferential list. A successful, non-empty page is
 * appended to supplierBuffer, the shown list is rebuilt from that buffer, the adapter is redrawn
 * and the page is saved through supplierDao. With loadMore set, the next page number is also
 * stored. onFinish ends the pull-to-refresh state when the request finishes.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseCallback;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

import java.util.List;

final class PreferentialPageCallback extends HttpResponseCallback {
    final PreferentialActivity activity;
    /**
     * When true, pageNo moves to page.getNextPage() after a non-empty page.
     */
    private final boolean loadMore;

    PreferentialPageCallback(PreferentialActivity activity, Activity context, boolean flag) {
        super(context);
        this.activity = activity;
        loadMore = flag;
    }

    @Override
    public final void onSuccess(int i, String s) {
        super.onSuccess(i, s);
        RestResult restresult = (RestResult) JsonHelper.fromJson(s, (new PreferentialPageTypeToken(this)).getType());
        if (restresult.isSucceed()) {
            // page is stored even when its result list is empty.
            activity.page = (Page) restresult.getData();
            List list = activity.page.getResult();
            if (list != null && list.size() > 0) {
                activity.supplierBuffer.addAll(list);
                // suppliers is cleared and refilled from the buffer; e.g. 10 buffered plus 10 new
                // rows shows 20.
                activity.suppliers.clear();
                activity.suppliers.addAll(activity.supplierBuffer);
                activity.adapter.notifyDataSetChanged();
                activity.supplierDao.saveSuppliers(list);
                if (loadMore) {
                    activity.pageNo = activity.page.getNextPage();
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        activity.listView.onRefreshComplete();
    }
}
