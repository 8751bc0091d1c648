/*
 * Switches the hotel product detail tabs by swapping a WebView into detailLayout. radio_01 shows
 * the product description, and radio_02 shows the cost explanation with the purchase notes, each
 * built into HTML by AppUtils.buildHtmlPage. Each WebView is created and loaded on first use and
 * cached on the activity.
 */
package com.xc.gfyyt.activity;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.web.WebViewMy;

final class ProductDetailTabListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final ProductHotelDetailActivty activity;

    ProductDetailTabListener(ProductHotelDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        String s;
        // Clearing first leaves only one tab's view attached and lets a cached view be re-added;
        // an unknown id leaves the layout empty.
        activity.detailLayout.removeAllViews();
        switch (i) {
            default:
                break;

            case R.id.radio_01:
                s = "";
                // productDetail must be set before a tab is chosen, or this call throws
                // NullPointerException.
                if (activity.productDetail.getProduct_desc() != null) {
                    s = activity.productDetail.getProduct_desc();
                }
                // The text is read only when the view is first created, so later changes to
                // productDetail are not shown.
                if (activity.descWebView == null) {
                    activity.descWebView = new WebViewMy(activity.context);
                    activity.descWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    // This tab has a single body, so the one-argument buildHtmlPage is used.
                    String s4 = AppUtils.buildHtmlPage(s);
                    activity.descWebView.loadData(s4, "text/html; charset=UTF-8", null);
                }
                // Full width, with the height wrapping the loaded content.
                activity.detailLayout.addView(activity.descWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;

            case R.id.radio_02:
            {
                String s2 = "";
                if (activity.productDetail.getCost_explain() != null) {
                    s2 = activity.productDetail.getCost_explain();
                }
                String s3 = "";
                if (activity.productDetail.getBuy_know() != null) {
                    s3 = activity.productDetail.getBuy_know();
                }
                // Same create-once rule as the description tab, with its own cached view.
                if (activity.noticeWebView == null) {
                    activity.noticeWebView = new WebViewMy(activity.context);
                    activity.noticeWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    String s5 = AppUtils.buildHtmlPage(s2, s3);
                    activity.noticeWebView.loadData(s5, "text/html; charset=UTF-8", null);
                }
                activity.detailLayout.addView(activity.noticeWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            }
        }
    }
}
