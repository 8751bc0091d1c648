/*
 * Loads a supplier's scenic product list into the preferential detail screen. A successful
 * response replaces the activity's products and redraws the page. A failed response leaves both
 * unchanged.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseCallback;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;

import java.util.List;

import org.apache.http.Header;

final class PreferentialDetailCallback extends HttpResponseCallback {
    final PreferentialDetailActivity activity;

    PreferentialDetailCallback(PreferentialDetailActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
    }

    @Override
    public final void onSuccess(int i, Header aheader[], String s) {
        RestResult restresult = (RestResult) JsonHelper.fromJson(s, (new ScenicProductListTypeToken(this)).getType());
        if (restresult.isSucceed()) {
            // products is assigned before showProductPage is called, so the redraw uses the new
            // list; a successful response with null data still overwrites it.
            activity.products = (List) restresult.getData();
            activity.showProductPage();
        }
        // The base handler runs after the page has been redrawn.
        super.onSuccess(i, aheader, s);
    }
}
