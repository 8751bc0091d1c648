package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.VerifyCallback;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.MemberInfoMode;

/**
 * 会员信息回调
 */
final class SingleOrderMemberInfoCallback implements VerifyCallback {

    final ProductSingleOrderActivty activity;


    SingleOrderMemberInfoCallback(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    /**
     * The member reply arrives through onSessionId. A null parse is ignored and a failure is only
     * logged.
     */
    @Override
    public final void onSessionId(String response) {
        RestResult<MemberInfoMode> restResult = JsonHelper.fromJson(response, new SingleOrderMemberInfoTypeToken(this).getType());
        if (restResult == null)
            return;
        if (restResult.isFailed()) {
            AppUtils.logLong("获取会员信息失败： " + restResult.getRet_msg());
        } else {
            MemberInfoMode data = restResult.getData();
            // The member is stored, the uid is set and the member is made global before prices are
            // refreshed and the order is submitted.
            BaseDao<MemberInfoMode, Integer> memberDao = new BaseDao<MemberInfoMode, Integer>(activity.context, MemberInfoMode.class);
            memberDao.create(data);
            BaseVo.setuId(data.getYooyo_uid());
            ApplicationWeekend.setMember(data);
            // Hotel orders reprice from their dates; other orders reprice from the stepper's
            // current number.
            if (activity.isHotel)
                activity.refreshHotelPrice();
            else
                ProductSingleOrderActivty.refreshTourPrice(activity, activity.quotaStepper.getNum());


            // Submits the order with a new intent once the member is loaded.
            Intent intent = new Intent();
            ProductSingleOrderActivty.submitOrder(activity,intent);
        }
    }

    @Override
    public final void onCodeResult(int code, String response) {
    }
}
