/*
 * Loads the saved contacts page into the activity's contacts list and refreshes the adapter. If
 * the page is empty, it also shows a toast saying there are no contacts. A failed result is only
 * logged, and the list stays as it was.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContactsVo;

import java.util.List;

final class SelectCommonInfoCallback extends HttpResponseHandler {

    final SelectCommonInfoActivity activity;

    SelectCommonInfoCallback(SelectCommonInfoActivity activity, Activity activityA) {
        super(activityA);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        RestResult<Page<ContactsVo>> result = JsonHelper.fromJson(content,
                new SelectCommonInfoResultType(this).getType());
        if (result.isFailed()) {
            AppUtils.logLong("失败： " + result.getRet_msg());
        } else {
            // The list is cleared before the result is checked, so an empty reply empties the
            // visible list.
            this.activity.contacts.clear();
            List<ContactsVo> resultList = result.getData()
                    .getResult();
            // A null result list and an empty one both take the empty branch.
            if (null != resultList && resultList.size() > 0) {
                // The adapter is refreshed after contacts are added, and also when none were.
                this.activity.contacts.addAll(resultList);
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.adapter.notifyDataSetChanged();
                ToastUtils.showToast(activity.context, "暂无联系人");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
