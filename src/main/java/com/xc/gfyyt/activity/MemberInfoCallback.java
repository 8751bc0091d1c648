/*
 * Handles the member-info request that follows a successful password login. On success it stores
 * the info through FragmentMemberLogin and records the uid in BaseVo. It then routes on the host
 * activity's "trunFlag" extra: 200 opens MainActivity, 105 and 108 return RESULT_OK to the caller,
 * and any other value, including a missing extra, opens MemberCenterActivity carrying the info.
 * The login button is re-enabled on both success and failure.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.MemberInfoMode;

final class MemberInfoCallback extends HttpResponseHandler
{
  final MemberLoginCallback callback;

  MemberInfoCallback(MemberLoginCallback callback, Activity activity)
  {
    super(activity);
    this.callback = callback;
  }

  public final void onSuccess(int statusCode, String content)
  {
    super.onSuccess(statusCode, content);
    // MemberLoginCallback disabled the button while this request ran, and it is enabled again
    // before parsing begins.
    this.callback.fragment.loginButton.setEnabled(true);
    RestResult localRestResult = (RestResult)JsonHelper.fromJson(content, new MemberInfoResultType(this).getType());
    if (localRestResult != null)
    {
      if (localRestResult.isFailed())
      {
    	 // A failed result is only logged, so the user stays on the login screen.
    	 AppUtils.logLong("获取会员信息失败： " + localRestResult.getRet_msg(), FragmentMemberLogin.TAG);
      }
      else
      {
    	  MemberInfoMode e = (MemberInfoMode)localRestResult.getData();
    	  FragmentMemberLogin.saveMemberInfo(this.callback.fragment, e);
    	  BaseVo.setuId(e.getYooyo_uid());
    	  Intent localIntent = new Intent();
    	  int i = this.callback.fragment.hostActivity.getIntent().getIntExtra("trunFlag", 0);
    	  if (i == 200)
    		  localIntent.setClass(this.callback.fragment.hostActivity, MainActivity.class);
    	  else
    	  {
    		  if (i == 105)
    		  {
    			  // 105 hands the original intent back as the result, while 108 below returns
    			  // RESULT_OK with no data.
    			  this.callback.fragment.hostActivity.setResult(Activity.RESULT_OK, this.callback.fragment.hostActivity.getIntent());
    			  this.callback.fragment.hostActivity.finish();
    			  return;
    		  }
    		  if (i == 108)
    		  {
    			  this.callback.fragment.hostActivity.setResult(Activity.RESULT_OK);
    			  this.callback.fragment.hostActivity.finish();
    			  return;
    		  }
    		  localIntent.setClass(this.callback.fragment.hostActivity, MemberCenterActivity.class);
    		  localIntent.putExtra("memberInfo", e);
    		  // An existing top instance is reused.
    		  localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	  }
    	  this.callback.fragment.hostActivity.startActivity(localIntent);
    	  // The login screen is finished after the next screen starts, so Back does not return to
    	  // it.
    	  this.callback.fragment.hostActivity.finish();
      }
    }
  }

  public final void onFailure(Throwable error, String content)
  {
    this.callback.fragment.loginButton.setEnabled(true);
    super.onFailure(error, content);
  }
}
