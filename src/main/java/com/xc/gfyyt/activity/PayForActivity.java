/*
 * Shows an order summary taken from the launching intent and lets the user pick a payment method
 * with three check boxes. The pay button forwards the chosen channel and the trade object to the
 * next screen. WeChat payments go to WXPayEntryActivity, and every other channel goes to
 * PaySuccessActivity, which starts the payment itself. The three boxes share one
 * PayTypeCheckListener bound to this activity. The click handler reads payChannel, so it must hold
 * a non-empty value before the pay button does anything.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PlaceTradeResult;
import com.xc.gfyyt.wxapi.WXPayEntryActivity;

public class PayForActivity extends DetailActivity {

	CheckBox wechatBox;
	CheckBox alipayBox;
	CheckBox bankBox;
	String payChannel;//支付方式
	private Button payButton;
	private TextView productNameView;
	private TextView numView;
	private TextView priceView;
	private ClickListener clickListener;
	PlaceTradeResult tradeResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_for);
		clickListener = new ClickListener(this);
		Intent actIntent = getIntent();
		setTitle("支付订单");
		// Passed on unchanged to the next screen; PaySuccessActivity reads its trade id to start
		// the payment.
		tradeResult = (PlaceTradeResult)actIntent.getSerializableExtra("trade");
		
		//控件事件绑定
		payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(clickListener);
		
		//数据展示
		productNameView = (TextView)findViewById(R.id.tv_product_name);
		numView = (TextView)findViewById(R.id.tv_num);
		priceView = (TextView)findViewById(R.id.tv_price);
		
		PayTypeCheckListener checkListener = new PayTypeCheckListener(this);
		
		wechatBox = (CheckBox)findViewById(R.id.wechatpay_box);
		alipayBox = (CheckBox)findViewById(R.id.alipay_box);
		bankBox = (CheckBox)findViewById(R.id.bankpay_box);
		wechatBox.setOnCheckedChangeListener(checkListener);
		alipayBox.setOnCheckedChangeListener(checkListener);
		bankBox.setOnCheckedChangeListener(checkListener);
		// Alipay is preselected, so the page opens with one method already ticked.
		alipayBox.setChecked(true);
		
		productNameView.setText(actIntent.getStringExtra("product_name"));
		// A missing num extra defaults to 0, so the label reads "X0".
		int num = actIntent.getIntExtra("num", 0);
		numView.setText("X" + num);
		priceView.setText(actIntent.getStringExtra("total_price")+" 元");
	}
	
	/**
	 * Every exit through finish(), including the one after the pay button, reports result code 2
	 * to the caller.
	 */
	public void finish() {  
		setResult(2);  
		super.finish();  
	}  
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Only the pay button id is handled; clicks from any other view fall through the switch and do
	 * nothing.
	 */
	static class ClickListener implements View.OnClickListener {

		final PayForActivity payActivity;
		
		ClickListener(PayForActivity payForActivity) {
			this.payActivity = payForActivity;
		}

		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btn_pay:
				if(payActivity.payChannel == null || payActivity.payChannel.equals("")) {
					ToastUtils.showToast(payActivity.context,"请选择一种支付方式!");
				}else {
					Intent openIntent = new Intent();
					openIntent.putExtra("payChannel", payActivity.payChannel);
					openIntent.putExtra("trade", payActivity.tradeResult);
					if(payActivity.payChannel.equals(ApiConfig.wechatpayChannel)){
						openIntent.setClass(payActivity, WXPayEntryActivity.class);
					}else{
						openIntent.setClass(payActivity, PaySuccessActivity.class);
					}
					payActivity.startActivity(openIntent);
					// Finishing after starting the next screen takes this page off the back stack.
					payActivity.finish();
				}
				break;
			}
		}
	}
}
