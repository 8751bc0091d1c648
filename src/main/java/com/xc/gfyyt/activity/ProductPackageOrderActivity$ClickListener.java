package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.ColumnLoader;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.ProductDetail;

import java.util.Iterator;
import java.util.Map;

/**
 * 点击监听器
 */
class ProductPackageOrderActivity$ClickListener implements View.OnClickListener {
	final ProductPackageOrderActivity activity;

	ProductPackageOrderActivity$ClickListener(ProductPackageOrderActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		  Intent intent = new Intent();
		  switch(v.getId()) {
		  // Checks run in order: first date, selected price, other product dates, circus session,
		  // contact name, contact phone. The first failure shows a toast and stops.
		  case R.id.submit_order:
			  if(!AppUtils.isValidDate(activity.firstDateButton.getText().toString())){
           	 ToastUtils.showToast(activity.context, "请选择第一个产品日期");
           	 break;
            }
			  if(activity.selectedPrice == null) {
				  ToastUtils.showToast(activity.context, "所选日期无效");
				  break;
			  }
			  
			  Iterator<Map.Entry<ProductDetail, Button>> it = activity.productDateButtons.entrySet().iterator();
        	 while(it.hasNext()){
        		 Map.Entry<ProductDetail, Button> entry = it.next();
        		 if(!AppUtils.isValidDate(entry.getValue().getText().toString())){
        			 ToastUtils.showToast(activity.context, "请选择'" +entry.getKey().getProduct_name() + "'日期");
        			 return;
        		 }
        	 }
            
             if(activity.circusRequired) {//需要大马戏场次
            	 if(activity.circusData == null) {
            		 ToastUtils.showToast(activity.context, "请选择大马戏场次");
            		 break;
            	 }
            }
			  
			  if(StringUtils.isEmpty(activity.contactName.getText().toString())){
               	 ToastUtils.showToast(activity.context, "请输入联系人姓名");
               	 break;
               }
             if(StringUtils.isEmpty(activity.contactTel.getText().toString()) || !ValidateUtils.isMobile(activity.contactTel.getText().toString())){
               	 ToastUtils.showToast(activity.context, "请输入正确的联系人手机号");
               	 break;
               }
             // Members submit right away. Guests must enter a valid phone and go through code
             // login/registration (mode 1 with the token), and no order is sent from here.
             if(ApplicationWeekend.getMember() != null){//已经登陆
            	 ProductPackageOrderActivity.subOrders(activity);
            }else{
            	 if(!ValidateUtils.isMobile(activity.mPhone.getText().toString())){
            		 ToastUtils.showToast(activity.context,"请输入正确的手机号");
            		 break;
            	 }
            	 LoginViewHelper.requestRegister(activity.context, new PackageOrderLoginCallback(activity), activity.mPhone.getText().toString(), activity.codeLayout, activity.codeLayoutTime, activity.res, activity.codeImage, 1, activity.mCode.getText().toString(), activity.token, activity.sendTime);
              }

			  break;
		  case R.id.btn_get_code://获取验证码
			  // codeSending blocks repeat requests while a code is being sent. This request uses
			  // mode 3 with an empty token.
			  if(!activity.codeSending) {
				  LoginViewHelper.requestRegister(activity.context, new PackageOrderLoginCallback(activity), activity.mPhone.getText().toString(), activity.codeLayout, activity.codeLayoutTime, activity.res, activity.codeImage, 3, activity.mCode.getText().toString(), "", activity.sendTime);
				  
			  }
			  break;
		  case R.id.login_btn:
			  intent.setClass(activity.context, LoginActivity.class);
	          // Code 105 makes onActivityResult recompute the totals after login.
	          intent.putExtra("trunFlag", 105);
	          activity.startActivityForResult(intent, 105);
			  break;
		  case R.id.contancts_item:
			  if(!ApplicationWeekend.hasSessionId(activity.context)){
	        		ToastUtils.showToast(activity.context, "请先登录");
	        		break;
	        	}
	            intent.setClass(activity.context, SelectCommonInfoActivity.class);
	            intent.putExtra("type", 1);
	            intent.putExtra("title", "选择联系人");
	            // Code 102 returns the chosen contacts to onActivityResult, which fills the name
	            // and phone fields.
	            activity.startActivityForResult(intent, 102);
			  break;
		  case R.id.terms_of_service:
			  ColumnLoader.loadColumn(activity.context, "5110000", new TermsCallback(this, intent));
			  
			  break;
		  case R.id.coupon_text:
			  // Every coupon code is reported as invalid.
			  ToastUtils.showToast(activity.context, "该优惠码无效！");
			  break;
		  default:
			  break;
		  }
	}
	
}
