/*
 * Shows the confirmation screen after a trade is placed, reading the placed trade from the
 * launching intent. Two buttons share one listener that branches on the clicked view's id: one
 * opens the order details screen with the trade id, the other returns to the main screen.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.PlaceTradeResult;

/**
 * 确认订单页面
 */
public class OrderConfirmActivity extends DetailActivity {
	PlaceTradeResult tradeResult; //交易信息
	private Button detailButton; // 查看订单详情
	private Button homeButton; // 返回主页面

	private ClickListener clickListener;// 按钮事件 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_confirm);
		
		Intent intent = this.getIntent();
		// The launching intent must supply a serialized PlaceTradeResult under the "trade" key,
		// because the detail button reads it later.
		tradeResult = (PlaceTradeResult) intent.getSerializableExtra("trade");
		
		this.setTitle("确认订单");
		
		// 按钮事件
		clickListener = new ClickListener(this);
		
		// 订单详情
		detailButton = (Button) this.findViewById(R.id.find_detailed);
		detailButton.setOnClickListener(clickListener);

		// 主页面
		homeButton = (Button) this.findViewById(R.id.to_home);
		// A single listener serves both buttons.
		homeButton.setOnClickListener(clickListener);
		
	}

	/**
	 *  事件监听
	 *
	 */
	class ClickListener implements OnClickListener{
		final OrderConfirmActivity activity;

		ClickListener(OrderConfirmActivity activity){
			this.activity = activity ;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId())
			{
			case R.id.find_detailed:
				intent.setClass(activity.context, OrderDetailsActivity.class);
				// The long trade id travels as a String extra, so 1024 is sent as "1024".
				intent.putExtra("trade_id", Long.toString(activity.tradeResult.getTrade_id()));
				activity.startActivity(intent);
				break;
			case R.id.to_home:
				intent.setClass(activity.context, MainActivity.class);
				activity.startActivity(intent);
				break;
			default:
				break;
			}
		}	
	}


}
