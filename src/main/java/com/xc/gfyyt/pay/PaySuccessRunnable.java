/*
 * Opens the pay result screen for the current order, passing along the failure text, then finishes
 * the paying activity.
 */
package com.xc.gfyyt.pay;

import android.content.Intent;

import com.xc.gfyyt.activity.PaySuccessActivity;
import com.xc.gfyyt.vo.PlaceTradeResult;

final class PaySuccessRunnable
    implements Runnable
{
    PaySuccessRunnable(PayHandler payhandler, String amount) {
        handler = payhandler;
        failMsg = amount;
    }

    public final void run() {
        Intent intent = new Intent(handler.utils.activity, PaySuccessActivity.class);
        intent.putExtra("from", "UtilsPay");
        PlaceTradeResult trade = new PlaceTradeResult();
        // orderId must be numeric; Long.parseLong throws for anything else, including the initial
        // empty id.
        trade.setTrade_id(Long.parseLong(handler.utils.orderId));
        intent.putExtra("trade", trade);
        intent.putExtra("failMsg", failMsg);
        handler.utils.activity.startActivity(intent);
        handler.utils.activity.finish();
    }

    final PayHandler handler;
    private final String failMsg;
}
