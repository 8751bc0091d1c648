/*
 * Runs a payment and displays its outcome. onCreate picks one path from the intent extras. The
 * paths are a failure reported by UtilsPay, a zero-price order shown as complete, or a real
 * payment started through UtilsPay. A real payment uses either payChannel plus the trade object,
 * as sent by PayForActivity, or channel plus an oid extra. showSuccess and showFailure set the
 * status views. They are called from onCreate and from onActivityResult, which maps a pay_result
 * extra to one of them. Btn_Click then leaves the page for the order detail or the home screen.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;
import com.xc.gfyyt.pay.UtilsPay;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PlaceTradeResult;

public class PaySuccessActivity extends DetailActivity {

	private Button detailButton;
	private Button homeButton;
	private ImageView statusIcon;
	private ImageView subIcon;
	private TextView statusText;
	/**
	 * payChannel arrives together with a PlaceTradeResult, while channel arrives with a plain
	 * order id in the oid extra.
	 */
	private String payChannel;
	private String channel;
	private String orderId;
	private String fromSource;
	PlaceTradeResult tradeResult;
	private Btn_Click btnClickListener;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_success);
		setTitle("确认订单");
		
		btnClickListener = new Btn_Click(this);
		
		detailButton = (Button) findViewById(R.id.btn_see_detail);
		homeButton = (Button) findViewById(R.id.btn_back_home);
		statusIcon = (ImageView) findViewById(R.id.iv_status);
		subIcon = (ImageView)findViewById(R.id.iv_sub_icon);
		statusText = (TextView) findViewById(R.id.tv_status);
		detailButton.setOnClickListener(btnClickListener);
		homeButton.setOnClickListener(btnClickListener);
		Intent actIntent = getIntent();
		payChannel = actIntent.getStringExtra("payChannel");
		channel = actIntent.getStringExtra("channel");
		fromSource = actIntent.getStringExtra("from");
		tradeResult = (PlaceTradeResult)actIntent.getSerializableExtra("trade");
		// The from checks run first, so a UtilsPay failure or a zero-price order wins even when a
		// channel extra is also present.
		if(fromSource!=null && fromSource.equals("UtilsPay")){
			showFailure("（获取流水号失败）");
			homeButton.setVisibility(View.VISIBLE);
			detailButton.setVisibility(View.VISIBLE);
			// This path expects a failMsg extra; its text is toasted on top of the fixed failure
			// label.
			String msg = actIntent.getStringExtra("failMsg").toString();
			ToastUtils.showToast(context, msg);
			return;
		}else if(fromSource!=null && fromSource.equals("NoPayPrice")){
			showSuccess();
			// Replaces the success icon that showSuccess just set with the completion icon.
			statusIcon.setImageResource(R.drawable.complete);
			return;
		}else if(payChannel!=null && !payChannel.equals("")){
			// The order id is the trade id as text, so this path needs the trade extra to be
			// present.
			this.orderId = String.valueOf(tradeResult.getTrade_id());
			UtilsPay utils = new UtilsPay(this);
			utils.setCallback(new PayResultCallback(this));
			utils.startPay(payChannel, orderId);
		}else if(channel!=null && !channel.equals("")){
			this.orderId = actIntent.getStringExtra("oid");
			UtilsPay utils = new UtilsPay(this);
			utils.setCallback(new PayResultCallback(this));
			utils.startPay(channel, orderId);
		}
	}
	
	public final void showSuccess() {
		homeButton.setVisibility(View.VISIBLE);
		detailButton.setVisibility(View.VISIBLE);
		statusIcon.setImageResource(R.drawable.chenggong);
		subIcon.setImageResource(R.drawable.icon_success);
		statusText.setText("购买成功");
	}
	
	/**
	 * The argument is appended to the fixed failure text, for example "（用户取消）" for a cancel, or ""
	 * for none; the home button is relabelled to invite another purchase.
	 */
	public final void showFailure(String str) {
		homeButton.setVisibility(View.VISIBLE);
		detailButton.setVisibility(View.VISIBLE);
		statusIcon.setImageResource(R.drawable.shibai);
		subIcon.setImageResource(R.drawable.failure);
		statusText.setText("支付失败"+str);
		statusText.setTextColor(Color.BLACK);
		homeButton.setText("继续购买");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			// Matching is case-insensitive: "success" shows success, and "fail" or "cancel" show
			// failure, the latter with a cancel note. Any other value, or no extras at all, leaves
			// the page as it is.
			String result = data.getExtras() == null ? null : data.getExtras().getString("pay_result");
			if(result == null || result.equals("")){
				
			}else{
				Intent intent = new Intent();
				if(result.equalsIgnoreCase("success")){
					showSuccess();
				} else if (result.equalsIgnoreCase("fail")) {
					showFailure("");
				} else if (result.equalsIgnoreCase("cancel")) {
					showFailure("（用户取消）");
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Both buttons leave this page. The detail button uses tradeResult, or the order id when it is absent.
	 */
	static class Btn_Click implements View.OnClickListener {

		final PaySuccessActivity activity;
		
		Btn_Click(PaySuccessActivity paySuccessActivity) {
			this.activity = paySuccessActivity;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch(v.getId()) {
			case R.id.btn_see_detail:
				intent.setClass(activity.context, OrderDetailsActivity.class);
				// Either way the extra is a string: the trade id is converted with Long.toString,
				// while the oid extra is passed as received.
				intent.putExtra("trade_id", activity.tradeResult != null
						? Long.toString(activity.tradeResult.getTrade_id()) : activity.orderId);
				break;
			case R.id.btn_back_home:
				intent.setClass(activity.context, MainActivity.class);
				break;
			}
			activity.startActivity(intent);
			activity.finish();
		}
		
	}
	
}
