/*
 * Handles the response that lists show sessions for a ticket order. The body is parsed into a
 * RestResult of CircusDataResult items. The handler then shows the server message, shows a
 * no-sessions message, or opens a CircusPopupWindow centred over the content view. The popup gets
 * a CircusPickListener, which writes the chosen session back to the order activity and its button,
 * and it also receives the activity's current circusData. The window behind is dimmed to 0.85
 * alpha while the popup is open, and PopupDismissListener restores it.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;

import com.xc.gfyyt.common.CircusPopupWindow;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.CircusDataResult;

import java.util.List;

final class CircusDataCallback extends HttpResponseHandler {

	CircusDataCallback(TicketOrderClickListener outer,
			Activity activity, Button button) {
		super(activity);
		this.outer = outer;
		this.button = button;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final void onSuccess(int i, String s) {
		// The TypeToken subclass carries the full generic type, so Gson builds the list elements
		// as CircusDataResult objects rather than untyped maps.
		RestResult<List<CircusDataResult>> circusResult = (RestResult<List<CircusDataResult>>) JsonHelper.fromJson(
                s, new CircusDataListType(this).getType());
		if (circusResult.isFailed()) {
            ToastUtils.showToast(outer.callback.activity.context,
                    circusResult.getRet_msg());
        } else {
            List<CircusDataResult> results = (List<CircusDataResult>) circusResult
                    .getData();
            // A null list and an empty list both lead to the no-sessions toast, never to an empty
            // popup.
            if (results != null && results.size() != 0) {
                CircusPopupWindow circusPopupWindow = new CircusPopupWindow(
                        outer.callback.activity.context,
                        results,
                        new CircusPickListener(outer.callback.activity, button),
                        outer.callback.activity.circusData);
                circusPopupWindow
                        .setOnDismissListener(new PopupDismissListener(this));
                // The popup is centred over the content view.
                circusPopupWindow
                        .showAtLocation(
                                (android.view.View) outer.callback.activity.getWindow()
                                        .getDecorView()
                                        .findViewById(android.R.id.content),
                                Gravity.CENTER, 0, 0);
                AppUtils.setWindowAlpha(outer.callback.activity.context, 0.85F);
            } else {
                ToastUtils.showToast(outer.callback.activity.context,
		"无场次可选择，请选择其它产品");
            }
		}
		// The base handler's onSuccess runs last on every path, after the popup or toast.
		super.onSuccess(i, s);
	}

	private final Button button;
	/**
	 * All activity access goes through outer.callback.activity, so this callback needs the
	 * TicketOrderClickListener that created it.
	 */
	final TicketOrderClickListener outer;
}
