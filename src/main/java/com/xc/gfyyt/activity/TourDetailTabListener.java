/*
 * Fills the tour detail area for the selected tab. The detail layout is emptied first. radio_01
 * then shows an introduction WebView and radio_02 shows a notice WebView. Each view is created on
 * first use, loaded from productDetail and stored on the activity for reuse. Any other id leaves
 * the area empty.
 */
package com.xc.gfyyt.activity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.TravelResult;

import java.util.ArrayList;
import java.util.List;

final class TourDetailTabListener
        implements RadioGroup.OnCheckedChangeListener {

    TourDetailTabListener(ProductTourDetailActivty activity) {
        this.activity = activity;
    }

    final ProductTourDetailActivty activity;

    @Override
    public final void onCheckedChanged(RadioGroup group,
                                       int checkedId) {
        String costExplain;
        String warmTips;
        String buyKnow;
        // Clearing happens before the switch, so each tab change detaches the other tab's WebView
        // and an unknown id leaves nothing shown.
        this.activity.detailLayout.removeAllViews();
        switch (checkedId) {
            default:
                return;
            case R.id.radio_01:
                // The intro page is built once. A cached view is added again without reloading, so
                // later changes to travelResults or productDetail do not reach it.
                if (this.activity.webViewIntro == null) {
                    this.activity.webViewIntro = new WebView(this.activity.context);
                    this.activity.webViewIntro.getSettings().setDefaultTextEncodingName("UTF-8");
                    String[] sections;
                    String html;
                    // Type 1 makes a one-section page from trip_details, treating null as empty.
                    if (this.activity.productDetail.getTravel_type() == 1) {
                        String[] tripSections = new String[1];
                        html = (this.activity.productDetail.getTrip_details() == null) ? ""
                                : this.activity.productDetail.getTrip_details();
                        tripSections[0] = html;
                        sections = tripSections;
                        html = AppUtils.buildHtmlPage(sections);
                        this.activity.webViewIntro.loadData(html, "text/html; charset=UTF-8", null);
                    } else if (this.activity.productDetail.getTravel_type() == 2) {
                        List<String> travelTexts = new ArrayList<String>();
                        for (int i = 0; i < this.activity.travelResults.size(); ++i) {
                            TravelResult travelResult = this.activity.travelResults
                                    .get(i);
                            travelTexts.add(travelResult.getTravel_title());
                            travelTexts.add(travelResult.getTravel_arrange());
                        }
                        // The array is sized to the list, so toArray fills it and returns it
                        // unchanged.
                        String[] travelArray = new String[travelTexts.size()];
                        sections = travelTexts.toArray(travelArray);
                        html = AppUtils.buildHtmlPage(sections);
                        this.activity.webViewIntro.loadData(html, "text/html; charset=UTF-8", null);
                    }
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                this.activity.detailLayout.addView(this.activity.webViewIntro, params);
                return;
            // radio_02 has no body and leaves the switch, so it runs the notice code below.
            case R.id.radio_02:

        }
        // Null fields become empty strings, and the three are passed to buildHtmlPage in this
        // order.
        costExplain = (this.activity.productDetail.getCost_explain() == null) ? ""
                : this.activity.productDetail.getCost_explain();
        warmTips = (this.activity.productDetail.getWarm_tips() == null) ? ""
                : this.activity.productDetail.getWarm_tips();
        buyKnow = (this.activity.productDetail.getBuy_know() == null) ? ""
                : this.activity.productDetail.getBuy_know();
        // As with the intro, the notice page is built only on first selection and reused
        // afterwards.
        if (this.activity.webViewNotice == null) {
            this.activity.webViewNotice = new WebView(this.activity.context);
            this.activity.webViewNotice.getSettings().setDefaultTextEncodingName("UTF-8");
            String noticeHtml = AppUtils.buildHtmlPage(costExplain, warmTips, buyKnow);
            this.activity.webViewNotice.loadData(noticeHtml, "text/html; charset=UTF-8", null);
        }
        this.activity.detailLayout.addView(this.activity.webViewNotice,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
