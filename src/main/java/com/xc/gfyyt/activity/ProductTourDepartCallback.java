/*
 * Fills the departure section of the tour detail page from a server response. A successful result
 * makes the departure panel visible and gives three drawables bounds before storing them on the
 * activity. It also wires the toggle text to an OnClickListenerDepart for the collapsible list and
 * appends one item_gather row per departure to the ll_gather container. Only the first departure
 * sets the flag number and the remarks block. The base handler's onSuccess runs afterwards in
 * every case.
 */
package com.xc.gfyyt.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.DepartResult;

import java.util.List;

import org.apache.http.Header;

final class ProductTourDepartCallback extends HttpResponseHandler {

    final ProductTourDetailActivty activity;

    ProductTourDepartCallback(ProductTourDetailActivty activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers,
                                String content) {
        // The TypeToken subclass keeps the generic type RestResult<List<DepartResult>>, which a
        // plain class literal would lose, so the data parses into a list of DepartResult.
        RestResult<List<DepartResult>> restResult = (RestResult<List<DepartResult>>)
                JsonHelper.fromJson(content, new ProductTourDepartTypeToken(this).getType());
        // A failed result changes no views, and the panel keeps whatever visibility it had.
        if (restResult.isSucceed()) {
            LinearLayout departPanel = (LinearLayout) this.activity
                    .findViewById(R.id.ll_depart);
            departPanel.setVisibility(View.VISIBLE);
            LinearLayout departListLayout = (LinearLayout) this.activity
                    .findViewById(R.id.ll_no_show_depart);
            TextView flagNoText = (TextView) this.activity
                    .findViewById(R.id.tv_flag_no);
            TextView toggleText = (TextView) this.activity
                    .findViewById(R.id.tv_depart);
            List<DepartResult> departList = restResult
                    .getData();
            LinearLayout itemContainer = (LinearLayout) this.activity
                    .findViewById(R.id.ll_gather);
            // Each drawable is given bounds equal to its minimum size below, because a drawable
            // with empty bounds draws nothing when used through setCompoundDrawables.
            this.activity.arrowCollapsed = this.activity
                    .getResources().getDrawable(R.drawable.unfold);
            this.activity.arrowExpanded = this.activity
                    .getResources().getDrawable(R.drawable.pack_up);
            this.activity.departIcon = this.activity.getResources()
                    .getDrawable(R.drawable.information_s);
            int collapsedWidth = this.activity.arrowCollapsed
                    .getMinimumWidth();
            int collapsedHeight = this.activity.arrowCollapsed
                    .getMinimumHeight();
            this.activity.arrowCollapsed.setBounds(0, 0, collapsedWidth, collapsedHeight);
            int expandedWidth = this.activity.arrowExpanded
                    .getMinimumWidth();
            int expandedHeight = this.activity.arrowExpanded
                    .getMinimumHeight();
            this.activity.arrowExpanded.setBounds(0, 0, expandedWidth, expandedHeight);
            int iconWidth = this.activity.departIcon
                    .getMinimumWidth();
            int iconHeight = this.activity.departIcon
                    .getMinimumHeight();
            this.activity.departIcon.setBounds(0, 0, iconWidth, iconHeight);
            // The listener is created with the collapsible layout and the toggle text it acts on,
            // and it is attached only to the toggle text.
            ProductTourDetailActivty.OnClickListenerDepart departClickListener = this.activity.new OnClickListenerDepart(
                    departListLayout, toggleText);
            toggleText.setOnClickListener(departClickListener);
            // An empty list adds no rows but still leaves the panel visible. Rows are appended and
            // the container is not cleared here, so a second successful response adds its rows
            // after the first set.
            for (int index = 0; index < departList.size(); ++index) {
                DepartResult departResult = departList
                        .get(index);
                // Inflating with a null parent gives the row no layout params, so addView below
                // applies the container's default params.
                View itemView = LayoutInflater.from(this.activity.context)
                        .inflate(R.layout.item_gather, null);
                TextView gatherTimeText = (TextView) itemView
                        .findViewById(R.id.tv_gather_time);
                TextView gatherSiteText = (TextView) itemView
                        .findViewById(R.id.tv_gather_site);
                TextView gobackSiteText = (TextView) itemView
                        .findViewById(R.id.tv_goback_site);
                // Only the first departure supplies the flag number and the remarks. Later entries
                // contribute only their time and sites.
                if (index == 0) {
                    LinearLayout remarksLayout = (LinearLayout) this.activity
                            .findViewById(R.id.ll_remarks);
                    // When there is no flag number, the text keeps its earlier visibility and
                    // content, because nothing here hides it.
                    if (departResult.getFlag_no() != null) {
                        flagNoText.setVisibility(View.VISIBLE);
                        String flagNo = (departResult.getFlag_no() == null) ? ""
                                : departResult.getFlag_no();
                        flagNoText.setText(flagNo);
                    }
                    String remarks;
                    TextView remarksText;
                    if (departResult.getRemarks() == null) {
                        // The remarks block takes no space when there are no remarks.
                        remarksLayout.setVisibility(View.GONE);
                    } else {
                        remarksLayout.setVisibility(View.VISIBLE);
                        remarksText = (TextView) this.activity
                                .findViewById(R.id.tv_remarks);
                        remarks = departResult.getRemarks();
                        remarksText.setText(remarks);
                    }
                }
                // All three fields are guarded the same way, so a departure with only some fields
                // set still yields a row with blank slots.
                String gather_time = (departResult.getGather_time() == null) ? ""
                        : departResult.getGather_time();
                gatherTimeText.setText(gather_time);
                String gather_site = (departResult.getGather_site() == null) ? ""
                        : departResult.getGather_site();
                gatherSiteText.setText(gather_site);
                String goback_site = (departResult.getGoback_site() == null) ? ""
                        : departResult.getGoback_site();
                gobackSiteText.setText(goback_site);
                itemContainer.addView(itemView);
            }
        }
        // super.onSuccess runs after the views are built, for failed results as well as successful
        // ones.
        super.onSuccess(statusCode, headers, content);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
