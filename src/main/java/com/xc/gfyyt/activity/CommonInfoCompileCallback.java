/*
 * Handles the server reply after CommonInfoCompileActivity saves a contact, then closes that
 * screen. A failed result is only logged, and the screen stays open. On success, the activity's
 * flag picks how to report back: flag 2 returns a rebuilt contact in the result intent, and flag 1
 * either opens CommonInfoActivity or returns an empty OK result. The name and phone are captured
 * at construction and used for the returned contact, so the activity's fields are not read again
 * for them.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;

import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.ContactsVo;

final class CommonInfoCompileCallback extends HttpResponseHandler {

	final CommonInfoCompileActivity activity;

	private final String contactName;
	private final String contactPhone;

	CommonInfoCompileCallback(CommonInfoCompileActivity activity,
			Activity actvityA, final String contactName, String contactPhone) {
		super(actvityA);
		this.activity = activity;
		this.contactName = contactName;
		this.contactPhone = contactPhone;
	}
	
	
	@Override
	public void onSuccess(int statusCode, String content) {
		super.onSuccess(statusCode, content);
		RestResult result = JsonHelper
				.fromJson(
						content,new RestObjectTypeToken(this).getType());
		if (result.isFailed()) {
			AppUtils.logLong(result.getRet_msg());
		}else{
		    Intent intent=new Intent();
			// Flag 2 covers two types. Type 1 builds a contact with only id, name and phone. Type
			// 2 also carries the activity's gender, the value 1 and the card number typed on
			// screen. Any other type puts null under "cantact".
			if(activity.flag==2){
			    intent.putExtra("cantact",
			            activity.type==1?new ContactsVo(activity.contactsVo.getContacts_id(), contactName, contactPhone, null,null,""):
			                /*身份证号码使用本地输入的*/
			                activity.type==2?new ContactsVo(
			                        activity.contactsVo.getContacts_id(),
			                        contactName, contactPhone,
			                        activity.gender,
                                    1,
			                        activity.cardNoEdit.getText().toString()): null);
                activity.setResult(Activity.RESULT_OK,intent);
			}else if(activity.flag==1 ){
			    // from is checked for null before equals, so a missing "from" falls through to the
			    // plain OK result.
			    if(activity.from!=null && activity.from.equals("CommonInfoActivity")){
			        Intent i = new Intent(activity.context,CommonInfoActivity.class);
			        i.putExtra("type", activity.type);
			        activity.startActivity(i);
			    }else {
			        activity.setResult(Activity.RESULT_OK,intent);
			    }
			}
			// finish runs on every successful reply, even after CommonInfoActivity was started,
			// and also when flag is neither 1 nor 2, in which case no result is set.
			this.activity.finish();
		}
	}

	@Override
	public void onFailure(Throwable error, String content) {
		// The toast is shown before the base failure handling runs.
		ToastUtils.showToast(activity.context, "网络异常，请检查网络连接");
		super.onFailure(error, content);
	}

}
