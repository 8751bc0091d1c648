/*
 * Handles the member-info response after a quick login. It re-enables the login button, stores the
 * info through FragmentQuickLogin and records the uid in BaseVo. It then routes on the "trunFlag"
 * extra of the fragment's activity: 200 opens MainActivity, 105 returns RESULT_OK with the
 * original intent, 108 returns RESULT_OK alone, and any other value opens MemberCenterActivity
 * carrying the info. A failed result is only logged.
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

import org.apache.http.Header;

final class QuickMemberInfoCallback extends HttpResponseHandler
{
  final QuickLoginCallback callback;

  QuickMemberInfoCallback(QuickLoginCallback callback, Activity activity)
  {
    super(activity);
    this.callback = callback;
  }

  public final void onSuccess(int statusCode, Header[] headers, String content)
  {
    // Enabled first, because QuickLoginCallback disabled the button before sending this request.
    this.callback.fragment.loginButton.setEnabled(true);
    RestResult localRestResult = (RestResult)JsonHelper.fromJson(content, new QuickMemberInfoResultType(this).getType());
    if (localRestResult != null)
    {
      if (localRestResult.isFailed())
      {
    	  AppUtils.logLong("获取会员信息失败： " + localRestResult.getRet_msg(), FragmentQuickLogin.TAG);
      }
      else
      {
    	  MemberInfoMode e = (MemberInfoMode)localRestResult.getData();
    	  FragmentQuickLogin.saveMemberInfo(this.callback.fragment, e);
    	  BaseVo.setuId(e.getYooyo_uid());
    	  Intent localIntent = new Intent();
    	  // A missing extra reads as 0 and leads to the member center.
    	  int i = this.callback.fragment.activity.getIntent().getIntExtra("trunFlag", 0);
    	  if (i == 200)
    		  localIntent.setClass(this.callback.fragment.activity, MainActivity.class);
    	  else
    	  {
    		  if (i == 105)
    		  {
    			  this.callback.fragment.activity.setResult(Activity.RESULT_OK, this.callback.fragment.activity.getIntent());
    			  this.callback.fragment.activity.finish();
    			  return;
    		  }
    		  if (i == 108)
    		  {
    			  this.callback.fragment.activity.setResult(Activity.RESULT_OK);
    			  this.callback.fragment.activity.finish();
    			  return;
    		  }
    		  localIntent.setClass(this.callback.fragment.activity, MemberCenterActivity.class);
    		  localIntent.putExtra("memberInfo", e);
    		  // An existing MemberCenterActivity at the top of the stack is reused instead of
    		  // being stacked again.
    		  localIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    	  }
    	  this.callback.fragment.activity.startActivity(localIntent);
    	  // The login screen is finished after the next screen starts, so Back does not return to
    	  // it.
    	  this.callback.fragment.activity.finish();
      }
    }
    // Reached on the 200 and default paths and for failed or unparsed results. The 105 and 108
    // branches return before this call.
    super.onSuccess(statusCode, headers, content);
  }

  public final void onFailure(Throwable error, String content)
  {
    this.callback.fragment.loginButton.setEnabled(true);
    super.onFailure(error, content);
  }
}
