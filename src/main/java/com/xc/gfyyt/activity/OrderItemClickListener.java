/*
 * Opens the order details screen for a tapped order on the current tab, passing its trade id as a
 * decimal string and expecting a result under request code 100.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 为ListView每项设置跳转到订单详情页监听事件
 * 
 * 
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener {

    final MemberOrderActivity activity;

    OrderItemClickListener(MemberOrderActivity layout) {
        super();
        activity = layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows before position 2 are not orders: position 1 is ignored, and position 2 maps to
        // index 0 of the tab's order list.
        if (position == 1)
            return;
        int typeIndex = activity.viewPager.getCurrentItem();
        Intent intent = new Intent(activity.context, OrderDetailsActivity.class);
        Long tradeId = activity.orderLists.get(typeIndex).get(position - 2).getTrade_id();
        if (tradeId != null) {
            intent.putExtra("trade_id", Long.toString(tradeId));
            intent.putExtra("from", "MemberOrderActivity");
            activity.startActivityForResult(intent, 100);
        }
    }
}
