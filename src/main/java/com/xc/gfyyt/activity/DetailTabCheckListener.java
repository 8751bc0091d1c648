/*
 * Switches the product detail screen's content area between two tabs, each rendered in its own web
 * view. The content area is emptied on every switch and the chosen tab's view is added back. Each
 * web view is created and loaded with HTML only the first time its tab is picked, and is reused
 * afterwards.
 */
package com.xc.gfyyt.activity;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.web.WebViewMy;

final class DetailTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ProductSingleDetailActivty activity;

    DetailTabCheckListener(ProductSingleDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.contentLayout.removeAllViews();
        switch (checkedId) {
            case R.id.radio_01:
                // A missing description becomes an empty string so the page builder always
                // receives text.
                String productDesc = this.activity.productDetail.getProduct_desc() == null ? "" : this.activity.productDetail.getProduct_desc();
                if (this.activity.detailWebView == null) {
                    this.activity.detailWebView = new WebViewMy(this.activity.context);
                    this.activity.detailWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    // The page is loaded only when the view is created, so later changes to
                    // productDetail do not reach an existing view.
                    this.activity.detailWebView.loadData(AppUtils.buildHtmlPage(productDesc), "text/html; charset=UTF-8", null);
                }
                this.activity.contentLayout.addView(this.activity.detailWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return;
            case R.id.radio_02:
                String introduce = this.activity.productDetail.getCost_explain() == null ? "" : this.activity.productDetail.getCost_explain();
                if (this.activity.introWebView == null) {
                    this.activity.introWebView = new WebViewMy(this.activity.context);
                    this.activity.introWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    String notice = this.activity.productDetail.getBuy_know() == null ? "" : this.activity.productDetail.getBuy_know();
                    // The second tab combines the cost explanation and the purchase notes into one
                    // page.
                    this.activity.introWebView.loadData(AppUtils.buildHtmlPage(introduce, notice), "text/html; charset=UTF-8", null);
                }
                this.activity.contentLayout.addView(this.activity.introWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return;
            // Any other id leaves the content area empty, because it was cleared above.
            default:
                return;
        }
    }
}
