/*
 * Handles the response for a paged list request on the common-info screen. The raw JSON body is
 * parsed into a RestResult using the type from ContactsPageType, and the parsed result is handed
 * to PageResultUpdater on the activity's UI thread.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.net.HttpResponseCallback;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;

import org.apache.http.Header;

final class ContactsListCallback extends HttpResponseCallback {
    final CommonInfoActivity activity;

    ContactsListCallback(CommonInfoActivity activity, Activity context) {
        super(context, true);
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable throwable, String s) {
        super.onFailure(throwable, s);
    }

    @Override
    public final void onSuccess(int i, Header aheader[], String s) {
        // The base handler runs first; parsing then happens on this callback's thread, and only
        // the UI update is posted to the activity.
        super.onSuccess(i, aheader, s);
        activity.runOnUiThread(new PageResultUpdater(this, (RestResult) JsonHelper.fromJson(s, (new ContactsPageType(this)).getType())));
    }
}
