/*
 * Swaps the product detail content area between two tabs: the package description and the purchase
 * notice. Each selection clears the content layout and then adds a lazily created WebView for the
 * chosen tab. The WebViews are cached on the activity, so switching back reuses the page already
 * loaded instead of building its HTML again. Any other checked id leaves the area empty.
 */
package com.xc.gfyyt.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;

final class PackageDetailTabListener implements RadioGroup.OnCheckedChangeListener {
    PackageDetailTabListener(ProductPackageDetailActivty ppdActivity) {
        this.activity = ppdActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group,
            int checkedId) {
        // Clearing first matters because a view can have only one parent; re-adding a cached
        // WebView that is still attached would throw.
        activity.contentLayout.removeAllViews();
        switch (checkedId) {
            default:
                return;
            case R.id.rb_package_description:
                // A null trip_details becomes an empty string, so buildHtmlPage always receives
                // text.
                String str3 = activity.product.getTrip_details() == null ? ""
                        : activity.product.getTrip_details();
                // The page is built and loaded only on the first selection; after that, the cached
                // view is re-added as it is.
                if (activity.descriptionWebView == null) {
                    activity.descriptionWebView = new WebView(
                            activity.context);
                    activity.descriptionWebView.getSettings()
                            .setDefaultTextEncodingName("UTF-8");
                    activity.descriptionWebView
                            .loadData(
                                    AppUtils.buildHtmlPage(str3),
                                    "text/html; charset=UTF-8", null);
                }
                activity.contentLayout.addView(activity.descriptionWebView,
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                return;
            // The notice case falls out of the switch to the code below, which handles it.
            case R.id.rb_package_notice:
        }
        // Both buy_know and traffic_info default to empty strings and are combined into one page
        // by the two-argument buildHtmlPage.
        String str1 = activity.product.getBuy_know() == null ? ""
                : activity.product.getBuy_know();
        String str2 = activity.product.getTraffic_info() == null ? ""
                : activity.product.getTraffic_info();
        if (activity.noticeWebView == null) {
            activity.noticeWebView = new WebView(activity.context);
            activity.noticeWebView.getSettings().setDefaultTextEncodingName(
                    "UTF-8");
            String buyKnowData = AppUtils.buildHtmlPage(str1, str2);
            activity.noticeWebView.loadData(buyKnowData, "text/html; charset=UTF-8", null);
        }
        activity.contentLayout.addView(activity.noticeWebView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    final ProductPackageDetailActivty activity;
}
