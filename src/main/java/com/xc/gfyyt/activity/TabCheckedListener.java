/*
 * Switches the detail area between a details tab and a purchase-notice tab. Each change clears the
 * container and then adds one of two web views kept on the activity. Each web view is built on
 * first use, from the trip details or from the purchase notes plus the traffic info.
 */
package com.xc.gfyyt.activity;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.web.WebViewMy;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

	final ProductSticketDetailActivty owner;

	TabCheckedListener(ProductSticketDetailActivty owner) {
		this.owner = owner;
	}

	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// Clearing first leaves at most one web view in the container after each change; an
		// unknown id leaves the container empty.
		this.owner.detailsContainer.removeAllViews();
		switch (checkedId) {
		case R.id.rbtn_details:
			String description = "";
			// Null fields become empty strings, so buildHtmlPage never receives null.
			if (this.owner.productDetail.getTrip_details() == null) {
				description = "";
			} else {
				description = this.owner.productDetail.getTrip_details();
			}
			// The web view is created and loaded only on first selection and reused afterwards, so
			// its page reflects productDetail as it was at that moment.
			if (this.owner.descriptionWebView == null) {
				this.owner.descriptionWebView = new WebViewMy(this.owner.context);
				this.owner.descriptionWebView.getSettings().setDefaultTextEncodingName("UTF-8");
				String page = AppUtils.buildHtmlPage(description);
				// Passing the charset in the MIME type, along with the default encoding, makes
				// loadData read the page as UTF-8.
				this.owner.descriptionWebView.loadData(page, "text/html; charset=UTF-8", null);
			}
			this.owner.detailsContainer.addView(this.owner.descriptionWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			break;
		case R.id.rbtn_notice:
			String notices = "";
			String wayto = "";
			if (this.owner.productDetail.getBuy_know() == null) {
				notices = "";
			} else {
				notices = this.owner.productDetail.getBuy_know();
			}

			if (this.owner.productDetail.getTraffic_info() == null) {
				wayto = "";
			} else {
				wayto = this.owner.productDetail.getTraffic_info();
			}
			if (this.owner.noticeWebView == null) {
				this.owner.noticeWebView = new WebViewMy(this.owner.context);
				this.owner.noticeWebView.getSettings().setDefaultTextEncodingName("UTF-8");
				String page = AppUtils.buildHtmlPage(notices, wayto);
				this.owner.noticeWebView.loadData(page, "text/html; charset=UTF-8", null);
			}
			this.owner.detailsContainer.addView(this.owner.noticeWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			break;
		default:
			break;
		}

	}
}
