/*
 * Receives member info after login. On success it stores the member in the local database and in
 * the application, then recomputes the order price and submits the order. Only onSessionId acts;
 * code results are ignored.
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

import java.lang.reflect.Type;

final class PTourOrderMemberInfoCallback
  implements VerifyCallback
{
  final ProductPTourOrderActivity activity;
  
  PTourOrderMemberInfoCallback(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCodeResult(int FlagCode, String content) {}
  
  @Override
  public final void onSessionId(String sessionId)
  {
    // The string passed in is parsed as a JSON member info reply.
    Type type = new PTourOrderMemberInfoResultType(this).getType();
    RestResult<MemberInfoMode> mberResult = (RestResult<MemberInfoMode>)JsonHelper.fromJson(sessionId, type);
    if (mberResult != null) {
      if (mberResult.isFailed())
      {
        // A failed reply is only logged, and no order is submitted.
        AppUtils.logLong("获取会员信息失败： " + mberResult.getRet_msg());
      }
      else
      {
        MemberInfoMode member = mberResult.getData();
        // The member is saved through BaseDao before the uid and the application member are set.
        // The price is then recomputed with the current adult and child counts before the order
        // goes out.
        BaseDao<MemberInfoMode, Integer> memberDao = new BaseDao<>(this.activity.context, MemberInfoMode.class);
        memberDao.create(member);
        BaseVo.setuId(member.getYooyo_uid());
        ApplicationWeekend.setMember(member);
        
        this.activity.updatePrice(this.activity.adultAddSub.getNum(), this.activity.childAddSub.getNum());
        ProductPTourOrderActivity.submitOrder(this.activity);
      }
    }
  }
}
