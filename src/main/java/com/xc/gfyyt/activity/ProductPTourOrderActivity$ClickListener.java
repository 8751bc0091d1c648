package com.xc.gfyyt.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.ColumnLoader;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;

import java.io.Serializable;

/**
 * 点击监听器
 * 
 */
class ClickListener implements View.OnClickListener {
	/**
	 * One listener serves every clickable view on the order screen and dispatches on the view id.
	 */
	final ProductPTourOrderActivity activity;

	ClickListener(ProductPTourOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.btn_signup_get_verifycode:
			// The mode argument is 3 here and 1 on the sign path. Both pass the current phone,
			// code and stored time.
			if (!activity.countingDown)
				LoginViewHelper.requestRegister(activity.context, new LoginCallback(activity), activity.phoneText.getText().toString(), activity.loginLayout, activity.passwordText, activity.res, activity.passwordIcon, 3, activity.verifyCodeEdit.getText().toString(), "", activity.verifyCodeTime);
			break;

		case R.id.btn_ppo_select_departure_time:
			intent.setClass(activity.context, SelectDateActivity.class);
			// The whole price list goes to the calendar, and the chosen date comes back under
			// request 100.
			intent.putExtra("date", (Serializable) activity.priceList);
			intent.putExtra("is_vip", ApplicationWeekend.isVip());
			activity.startActivityForResult(intent, 100);
			break;

		case R.id.btn_ppo_selecttraveler:// 选择联系人
			if (ApplicationWeekend.hasSessionId(activity.context)) {
				intent.setClass(activity.context, SelectCommonInfoActivity.class);
				// selectType must be set before launching so that onActivityResult routes the
				// returned list to the contact fields.
				activity.selectType = 1;
				intent.putExtra("type", activity.selectType);
				intent.putExtra("title", "选择联系人");
				activity.startActivityForResult(intent, 102);
			} else {
				ToastUtils.showToast(activity.context, "请先登录");
			}
			break;

		case R.id.btn_ppo_selectlinkman:// 选择出行人
			if (ApplicationWeekend.hasSessionId(activity.context)) {
				intent.setClass(activity.context, SelectCommonInfoActivity.class);
				activity.selectType = 2;
				intent.putExtra("type", activity.selectType);
				intent.putExtra("title", "选择出行人");
				// The picker receives the current total of adults and children plus the travelers
				// chosen so far.
				intent.putExtra("count", activity.adultAddSub.getNum() + activity.childAddSub.getNum());
				intent.putExtra("contacts", (Serializable) activity.travelers);
				activity.startActivityForResult(intent, 102);
			} else {
				ToastUtils.showToast(activity.context, "请先登录");
			}
			break;

		case R.id.ll_ppo_insurance_info:// 保险
			intent.setClass(activity.context, InsuranceInfoActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.tv_ppo_select_insurance:// 选择保险：列表到了再打开 InsuranceDetailActivity
			RequestParams params = new RequestParams(false);
			params.put("product_id", activity.product.getProduct_id() + "");
			HttpClient.post(activity, ApiConfig.productInsuranceListUrl, params, new InsuranceListCallback(activity));
			break;

		case R.id.ll_ppo_meetingplace:// 集合地点
			intent.setClass(activity.context, GetOnActivity.class);
			intent.putExtra("product_id", activity.product.getProduct_id() + "");
			activity.startActivityForResult(intent, 103);
			break;

		case R.id.tv_ppo_apply:
			ToastUtils.showToast(activity.context, "该优惠码无效！");
			break;
		case R.id.tv_ppo_select_couponticket:// 选择优惠券
			intent.setClass(activity.context, SelectCouponActivity.class);
			activity.startActivity(intent);
			break;

		case R.id.btn_ppo_register_login:
			intent.setClass(activity.context, LoginActivity.class);
			// The flag value matches the request code 105 handled in onActivityResult.
			intent.putExtra("trunFlag", 105);
			activity.startActivityForResult(intent, 105);
			break;

		case R.id.btn_ppo_sign:
			// Checks run in this order: date, contact name, contact mobile, meeting place, then
			// each traveler's name and ID card. The first failure shows a toast and stops.
			if (activity.priceResult.getPrice_id() == null) {
				ToastUtils.showToast(activity.context, "请选择出游日期");
				return;
			}

			if (StringUtils.isEmpty(activity.linkmanNameEdit.getText().toString())) {
				ToastUtils.showToast(activity.context, "请输入联系人姓名");
				return;
			}

			if (!ValidateUtils.isValidMobile(activity.linkmanPhoneEdit.getText().toString())) {
				ToastUtils.showToast(activity.context, "请输入正确的联系人手机号");
				return;
			}

			if (activity.depart == null) {
				ToastUtils.showToast(activity.context, "请选择集中地点");
				return;
			}

			int childCount = activity.travelerList.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View childView = activity.travelerList.getChildAt(i);
				EditText nameEdittext = (EditText) childView.findViewById(R.id.tv_ppo_traveler_name);
				if (StringUtils.isEmpty(nameEdittext.getText().toString())) {
					ToastUtils.showToast(activity.context, "第" + (i + 1) + "位出行人姓名为空");
					return;
				}
				EditText idEdittext = (EditText) childView.findViewById(R.id.tv_ppo_traveler_cardid);
				if (!ValidateUtils.isValidIdCard(idEdittext.getText().toString())) {
					ToastUtils.showToast(activity.context, "第" + (i + 1) + "位出行人身份证号错误");
					return;
				}
			}

			// A logged-in member submits directly. Otherwise the phone is validated and the
			// register/login request is sent with the entered code and invitationCode.
			if (ApplicationWeekend.getMember() != null) {
				ProductPTourOrderActivity.submitOrder(activity);
			} else {// 未登录注册登录
				if (!ValidateUtils.isValidMobile(activity.phoneText.getText().toString())) {
					ToastUtils.showToast(activity.context, "请输入正确的手机号");
					return;
				}
				LoginViewHelper.requestRegister(activity.context, new LoginCallback(activity), activity.phoneText.getText().toString(), activity.loginLayout, activity.passwordText, activity.res, activity.passwordIcon, 1, activity.verifyCodeEdit.getText().toString(), activity.invitationCode, activity.verifyCodeTime);
			}
			break;

		case R.id.tv_ppo_service_terms:
			ColumnLoader.loadColumn(activity.context, "5110000", new ServiceTermsCallback(this, intent));
			break;

		case R.id.iv_ppo_late_shift:
			ToastUtils.showToast(activity.context, "这又是什么鬼");
			AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
			builder.setMessage("说明标签");
			builder.create().show();
			break;
		case R.id.tv_ppo_contract:
			intent.setClass(activity.context, WebViewActivity.class);
			intent.putExtra("url", "file:///android_asset/neterror/contract.html");
			activity.startActivity(intent);
			break;
		}

	}
}
