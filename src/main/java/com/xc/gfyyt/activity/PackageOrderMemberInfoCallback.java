/*
 * Receives the member-info response on the package order screen. A failed result is only logged. A
 * successful one is saved to the local database, and its uid and member become the app-wide
 * current user. Only then is the total recomputed for the current head count and the orders
 * submitted.
 */
package com.xc.gfyyt.activity;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.VerifyCallback;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.MemberInfoMode;

final class PackageOrderMemberInfoCallback implements VerifyCallback {
    final ProductPackageOrderActivity activity;

    PackageOrderMemberInfoCallback(ProductPackageOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSessionId(String jsonResult) {
        RestResult<MemberInfoMode> result = (RestResult) JsonHelper.fromJson(jsonResult, new PackageOrderMemberInfoTypeToken(this).getType());
        // A null parse result is ignored without logging anything.
        if (result != null) {
            if (result.isFailed()) {
                AppUtils.logLong("获取会员信息失败： " + result.getRet_msg());
                return;
            }
            MemberInfoMode memberInfoMode = result.getData();
            new BaseDao<>(this.activity.context, MemberInfoMode.class).create(memberInfoMode);
            BaseVo.setuId(memberInfoMode.getYooyo_uid());
            ApplicationWeekend.setMember(memberInfoMode);
            // These two steps run only after the member has been stored, so the order flow
            // continues with a signed-in member set.
            this.activity.updateTotal(this.activity.oepopleView.getNum());
            ProductPackageOrderActivity.subOrders(this.activity);
        }
    }

    @Override
    public final void onCodeResult(int result, String message) {
    }
}
