/*
 * Switches the supplier detail tabs by swapping a WebView into detailLayout. radio_01 shows the
 * introduction with the feature text, and radio_02 shows the favor remark with the ticket guide,
 * each pair built into HTML by AppUtils.buildHtmlPage. Each WebView is created and loaded once and
 * kept on the activity, so later tab switches reuse it instead of reloading.
 */
package com.xc.gfyyt.activity;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.web.WebViewMy;

final class PreferentialDetailTabListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final PreferentialDetailActivity activity;

    PreferentialDetailTabListener(PreferentialDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i) {
        // Clearing first leaves only one tab's view attached; an unknown id leaves the layout
        // empty.
        activity.detailLayout.removeAllViews();
        switch (i) {
            default:
                break;

            case R.id.radio_01:
            {
                // Null supplier fields become empty strings before they are built into HTML.
                String s = "";
                if (activity.supplier.getIntroduction() != null) {
                    s = activity.supplier.getIntroduction();
                }
                String s1 = "";
                if (activity.supplier.getFeature() != null) {
                    s1 = activity.supplier.getFeature();
                }
                // The text is loaded only when the view is first created, so later changes to
                // supplier are not shown here.
                if (activity.introWebView == null) {
                    activity.introWebView = new WebViewMy(activity.context);
                    activity.introWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    String s2 = AppUtils.buildHtmlPage(s, s1);
                    activity.introWebView.loadData(s2, "text/html; charset=UTF-8", null);
                }
                // removeAllViews above detached the cached view, so it can be added again without
                // already having a parent.
                activity.detailLayout.addView(activity.introWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            }

            case R.id.radio_02:
            {
                String s3 = "";
                if (activity.supplier.getFavor_remark() != null) {
                    s3 = activity.supplier.getFavor_remark();
                }
                String s4 = "";
                if (activity.supplier.getTicket_guide() != null) {
                    s4 = activity.supplier.getTicket_guide();
                }
                // Same create-once rule as the first tab, with its own cached view.
                if (activity.noticeWebView == null) {
                    activity.noticeWebView = new WebViewMy(activity.context);
                    activity.noticeWebView.getSettings().setDefaultTextEncodingName("UTF-8");
                    String s5 = AppUtils.buildHtmlPage(s3, s4);
                    activity.noticeWebView.loadData(s5, "text/html; charset=UTF-8", null);
                }
                activity.detailLayout.addView(activity.noticeWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            }
        }
    }
}
