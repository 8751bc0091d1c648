/*
 * Fills the coin home header from a JSON reply and then asks the fragment to load its usage list.
 * onSuccess parses the body into a RestResult of CoinInfoDetail and sets the balance. When the
 * balance is zero it picks which header block to show. It shows the first coin entry that is about
 * to expire, or hides the expiry line. The base handler runs after all of this, whether or not the
 * result succeeded.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.CoinInfoDetail;

/**
 * 优币首页
 * 
 */
final class CoinInfoCallback extends HttpResponseHandler {
	
	final FragmentYooyoCoin fragment;
	
	CoinInfoCallback(FragmentYooyoCoin fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public final void onSuccess(int statusCode, String content) {
		RestResult<CoinInfoDetail> ret = JsonHelper.fromJson(
				content, new CoinInfoTypeToken(this).getType());
		if (ret.isSucceed()) {
			CoinInfoDetail detail = ret.getData();
			// For a zero balance with user_type other than "2", the top header is shown and the
			// bottom one is hidden. For "2", the bottom header is made visible and the top header
			// is left as it is.
			if (detail.getTotal_coin() == 0) {
			    if (!ApplicationWeekend.getMember().getUser_type().equals("2")) {
                    fragment.headerTopLayout.setVisibility(View.VISIBLE);
                    fragment.headerBottomLayout.setVisibility(View.GONE);				    
				} else {
                    fragment.headerBottomLayout.setVisibility(View.VISIBLE);
				}
			}
			fragment.balanceText.setText(detail.getTotal_coin() + "");
			// 解析查询即将过期优币
			boolean hasInvalid = false;
			if (detail.getInvalid_list() != null
					&& !detail.getInvalid_list().isEmpty()) {
				for (int i = 0; i < detail.getInvalid_list().size(); i++) {
					CoinInfoDetail.Coin invaliedCoin = detail.getInvalid_list()
							.get(i);
					// Null entries and null or zero amounts are skipped. For example, with entries
					// [null, amount 0, amount 5], only the third one is shown.
					if (invaliedCoin == null || invaliedCoin.getInvalid_coin() == null
							|| invaliedCoin.getInvalid_coin().intValue() == 0) {
						continue;
					}
					String msg = "你有<html><body><font color=\"" + "#ff8400"
							+ "\">" + invaliedCoin.getInvalid_coin()
							+ "</font>个优币即将在<font color=\"" + "#ff8400"
							+ "\">" + invaliedCoin.getInvalid_time()
							+ "</font>过期</body></html>";
					fragment.expireText.setText(Html.fromHtml(msg));
					hasInvalid = true;
					// Only the first entry that qualifies is shown; any later ones are ignored.
					break;
				}
			}
			if (!hasInvalid) {
				fragment.expireText.setVisibility(View.GONE);
			}
			// The usage list is loaded only after a successful parse. On a failed result the list
			// request is never started from here.
			fragment.loadPage();
		}
		super.onSuccess(statusCode, content);
	}
	
	@Override
	public final void onFailure(Throwable exception, String content) {
		super.onFailure(exception, content);
	}
	
}
