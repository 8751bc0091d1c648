package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.LoginViewHelper;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.utils.ValidateUtils;
import com.xc.gfyyt.vo.PriceResult;

import java.io.Serializable;
import java.util.List;

/**
 * One listener for every clickable view on the order page, dispatched by view id.
 */
class ProductSingleOrderActivty$ClickListener implements View.OnClickListener {
    final ProductSingleOrderActivty activity;

    ProductSingleOrderActivty$ClickListener(ProductSingleOrderActivty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.checkInBtn:
                // Hotel dates cannot be picked until a sale price has loaded.
                if (this.activity.unitPrice == null) {
                    ToastUtils.showToast(this.activity.context, "该日期不可选");
                    return;
                }
                // Must be set before launching request 101 so the result lands on the check-in
                // button.
                this.activity.pendingDateButton = this.activity.checkInButton;
                intent.setClass(this.activity.context, SelectDateActivity.class);
                intent.putExtra("date", (Serializable) this.activity.priceList);
                intent.putExtra("is_vip", ApplicationWeekend.isVip());
                this.activity.startActivityForResult(intent, 101);
                break;
            case R.id.selContactBtn:
                if (!ApplicationWeekend.hasSessionId(this.activity.context)) {
                    ToastUtils.showToast(this.activity.context, "请先登录");
                    return;
                }
                intent.setClass(this.activity.context, SelectCommonInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("title", "选择联系人");
                this.activity.startActivityForResult(intent, 102);
                break;
            case R.id.checkOutBtn:
                if (this.activity.unitPrice == null) {
                    ToastUtils.showToast(this.activity.context, "该日期不可选");
                    return;
                }
                String checkInDate = this.activity.checkInButton.getText().toString();
                // Check-out options depend on the check-in date, so a valid check-in date is
                // required first.
                if (!AppUtils.isValidDate(checkInDate)) {
                    ToastUtils.showToast(this.activity.context, "请选择入住日期");
                    return;
                }
                this.activity.pendingDateButton = this.activity.checkOutButton;
                intent.setClass(this.activity.context, SelectDateActivity.class);
                // Offers the dates after check-in plus one extra day after the last price entry,
                // carrying that entry's prices, so the last sellable night can still be checked
                // out of.
                List<PriceResult> list = ProductSingleOrderActivty.filterPricesAfter(checkInDate, this.activity.priceList);
                PriceResult last = this.activity.priceList.get(this.activity.priceList.size() - 1);
                PriceResult results = new PriceResult();
                results.setSell_date(ProductSingleOrderActivty.getNextDay(last.getSell_date().substring(0, 10)));
                results.setSale_price(last.getSale_price());
                results.setVip_sale_price(last.getVip_sale_price());
                list.add(results);
                intent.putExtra("date", (Serializable) list);
                intent.putExtra("is_vip", ApplicationWeekend.isVip());
                this.activity.startActivityForResult(intent, 101);
                break;
            case R.id.tourDate:
                intent.setClass(this.activity.context, SelectDateActivity.class);
                intent.putExtra("date", (Serializable) this.activity.priceList);
                intent.putExtra("is_vip", ApplicationWeekend.isVip());
                this.activity.startActivityForResult(intent, 100);
                break;
            case R.id.wapLinkText:
                ToastUtils.showToast(this.activity.context, "需加载wap页面显示");
                break;
            case R.id.verifyCodeButton:
                // Ignored while a code is already being sent; mode 3 only requests a code.
                if (!this.activity.codeSending) {
                    LoginViewHelper.requestRegister(this.activity.context, new SingleOrderLoginCallback(this.activity), this.activity.phoneText.getText().toString(), this.activity.captchaLayout, this.activity.codeHintText, this.activity.res, this.activity.captchaImage, 3, this.activity.codeEdit.getText().toString(), "", this.activity.codeSentTime);
                }
                break;
            case R.id.submitBtn:
                // Checks run in this order and stop at the first failure; hotels also need a valid
                // mobile number.
                if (this.activity.isHotel) {
                    if (!AppUtils.isValidDate(this.activity.checkInButton.getText().toString())) {
                        ToastUtils.showToast(this.activity.context, "请选择酒店入住时间");
                        return;
                    }
                    if (!AppUtils.isValidDate(this.activity.checkOutButton.getText().toString())) {
                        ToastUtils.showToast(this.activity.context, "请选择酒店离店时间");
                        return;
                    }
                    // Check-out must be strictly later than check-in, so zero-night stays are
                    // refused.
                    if (!AppUtils.parseDate(this.activity.checkOutButton.getText().toString()).after(AppUtils.parseDate(this.activity.checkInButton.getText().toString()))) {
                        ToastUtils.showToast(this.activity.context, "离店时间应晚于入住时间");
                        return;
                    }
                    if (StringUtils.isEmpty(this.activity.nameEdit.getText().toString())) {
                        ToastUtils.showToast(this.activity.context, "请输入入住人姓名");
                        return;
                    }
                    if (!ValidateUtils.isValidMobile(this.activity.mobileEdit.getText().toString())) {
                        ToastUtils.showToast(this.activity.context, "请输入正确的联系人手机号");
                        return;
                    }
                } else {
                    if (!AppUtils.isValidDate(this.activity.tourDateButton.getText().toString())) {
                        ToastUtils.showToast(this.activity.context, "请选择游玩时间");
                        return;
                    }
                    if (StringUtils.isEmpty(this.activity.nameEdit.getText().toString())) {
                        ToastUtils.showToast(this.activity.context, "请输入联系人姓名");
                        return;
                    }
                }
                if (this.activity.unitPrice == null) {
                    ToastUtils.showToast(this.activity.context, "未获取到产品销售价格");
                    return;
                }
                if (this.activity.circusRequired && this.activity.circusData == null) {
                    ToastUtils.showToast(this.activity.context, "请选择大马戏场次");
                    return;
                }
                // Members submit directly; visitors must give a valid phone number and go through
                // registration (mode 1) with the code and coupon.
                if (ApplicationWeekend.getMember() != null) {
                    ProductSingleOrderActivty.submitOrder(this.activity, intent);
                    return;
                }
                if (!ValidateUtils.isValidMobile(this.activity.phoneText.getText().toString())) {
                    ToastUtils.showToast(this.activity.context, "请输入正确的手机号");
                    return;
                }
                LoginViewHelper.requestRegister(this.activity.context, new SingleOrderLoginCallback(this.activity), this.activity.phoneText.getText().toString(), this.activity.captchaLayout, this.activity.codeHintText, this.activity.res, this.activity.captchaImage, 1, this.activity.codeEdit.getText().toString(), this.activity.couponCode, this.activity.codeSentTime);
                break;
            case R.id.orderLogin:
                intent.setClass(this.activity.context, LoginActivity.class);
                // The login result comes back as request 105, which re-prices the order.
                intent.putExtra("trunFlag", 105);
                this.activity.startActivityForResult(intent, 105);
                break;
            case R.id.preferentialCode:
                ToastUtils.showToast(this.activity.context, "该优惠码无效！");
                break;
            default:
                break;
        }
    }
}
