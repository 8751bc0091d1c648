/*
 * Receives the rules content for SnappingActivity's rule button and opens XieyiInfoActivity. It
 * shows the first entry's content with the title "活动规则" and only_content set. A failed result
 * shows its message as a toast, and a successful but empty page does nothing.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.utils.ColumnListener;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.util.List;

final class SnappingRuleCallback implements ColumnListener {

    /**
     * The activity and its context are reached through the host's activity field.
     */
    final SnappingActivity.RuleButtonListener host;

    SnappingRuleCallback(SnappingActivity.RuleButtonListener ruleButtonListener) {
        this.host = ruleButtonListener;
    }

    @Override
    public void onSuccess(String content) {
        RestResult<Page<ContentVo>> result = JsonHelper.fromJson(content,
                new SnappingRuleResultType(this).getType());
        if (!result.isFailed()) {
            Page<ContentVo> page = result.getData();
            List<ContentVo> contentVos = page.getResult();
            if (null != contentVos && contentVos.size() > 0) {
                // Only the first entry of the page is shown; any others are ignored.
                ContentVo contentVo = contentVos.get(0);
                Intent intent = new Intent();
                intent.setClass(host.activity.context,
                        XieyiInfoActivity.class);
                intent.putExtra("content", contentVo.getContent());
                intent.putExtra("only_content", true);
                intent.putExtra("title", "活动规则");
                host.activity.startActivity(intent);
            }
        } else {
            ToastUtils.showToast(host.activity.context,
                    result.getRet_msg());
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        // The error message is shown after the "服务条款：" label.
        ToastUtils.showToast(host.activity.context,
                "服务条款：" + errorMessage);
    }

}
