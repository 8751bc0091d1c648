/*
 * Applies one page of card usage records to MemberCardActivity. On success it stores the page,
 * appends its rows to the shared cardList and redraws the adapter. It then shows or hides the
 * empty-text header by list size. On the last page, or on a null body, it calls hideList. Both
 * success and failure end the pull-to-refresh animation.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.View;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.PosResult;

final class CardListCallback extends HttpResponseHandler {
    final MemberCardActivity activity;

    CardListCallback(MemberCardActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        if (content != null) {
            RestResult<Page<PosResult>> result =
                    (RestResult<Page<PosResult>>) JsonHelper.fromJson(content,
                            new CardPageTypeToken(this).getType());
            if (result.isFailed()) {
                AppUtils.logLong(result.getRet_msg(), MemberCardActivity.TAG);
            } else {
                activity.cardPage = result.getData();
                // When a next page exists, pageNo moves to the number the Page object reports, so
                // the next pull requests that page.
                if (activity.cardPage.isHasNext()) {
                    activity.pageNo = activity.cardPage.getNextPage();
                    activity.cardList.addAll(activity.cardPage.getResult());
                    activity.adapter.notifyDataSetChanged();
                } else {
                    // On the last page the rows are appended only while the activity's showList
                    // flag is set. hideList is called afterwards in either case.
                    if (activity.showList) {
                        activity.cardList.addAll(activity.cardPage.getResult());
                        activity.adapter.notifyDataSetChanged();
                    }
                    MemberCardActivity.hideList(activity);
                }
                // 设置空显示
                if (activity.cardList.size() > 0) {
                    // When records exist, the header is both shrunk to height 0 and hidden.
                    // Otherwise it is made visible.
                    activity.emptyText.setHeight(0);
                    activity.emptyText.setVisibility(View.GONE);
                } else {
                    activity.emptyText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A null body goes straight to hideList without touching the list or the empty text.
            MemberCardActivity.hideList(activity);
        }
        activity.listView.onRefreshComplete();
        super.onSuccess(statusCode, content);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Failures also end the refresh animation, so the list leaves its loading state.
        activity.listView.onRefreshComplete();
        super.onFailure(error, content);
    }

}
