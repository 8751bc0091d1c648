/*
 * Parses the city list reply into a page of ContentVo and replaces the activity's cityList with
 * its result. It then refreshes cityAdapter and saves the list through contentDao. A failed result
 * is only logged, and the current list is left untouched.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

final class SelectCityCallback extends HttpResponseHandler {

    final SelectCityActivity activity;

    SelectCityCallback(SelectCityActivity activity,
            Activity activityA) {
        super(activityA);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        RestResult result = JsonHelper.fromJson(content,
                new SelectCityResultType(this).getType());
        if (result.isFailed()) {
            AppUtils.logLong("失败： " + result.getRet_msg());
        } else {                
            // Clearing before addAll replaces the list instead of adding the new page to the old
            // one.
            this.activity.cityList.clear();
            this.activity.cityList.addAll(((Page) result.getData())
                    .getResult());
            activity.cityAdapter.notifyDataSetChanged();
            activity.contentDao.saveContents(activity.cityList, "");
            // The base success handling runs only on this branch, so a failed result skips it.
            super.onSuccess(statusCode, content);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

}
