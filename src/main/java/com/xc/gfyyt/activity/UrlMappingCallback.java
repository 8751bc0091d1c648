/*
 * Handles the URL-mapping reply on the splash screen. A non-empty list replaces every stored
 * mapping. When the request finishes, the splash opens MainActivity, or on first launch clears the
 * isFirst flag and opens IntrosActivity, and then closes itself.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;

import com.xc.gfyyt.MainActivity;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.util.List;

final class UrlMappingCallback extends com.xc.gfyyt.net.ResponseHandler {
    final WelcomeActivity activity;
    private final com.xc.gfyyt.db.UrlMappingDao urlMappingDao;

    UrlMappingCallback(WelcomeActivity activity, com.xc.gfyyt.db.UrlMappingDao urlMappingDao) {
        this.activity = activity;
        this.urlMappingDao = urlMappingDao;
    }

    @Override
    public final void onSuccess(int i, String s) {
        List<UrlMappingVo> list = (List) ((RestResult) JsonHelper.fromJson(s, new UrlMappingListTypeToken(this).getType())).getData();
        // An empty or missing list keeps the old mappings, so a reply without data does not wipe
        // the table.
        if (list != null && list.size() > 0) {
            List<UrlMappingVo> oldList = this.urlMappingDao.queryAll();
            if (oldList != null && oldList.size() > 0) {
                this.urlMappingDao.deleteAll(oldList);
            }
            this.urlMappingDao.createAll(list);
        }
        super.onSuccess(i, s);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (!this.activity.isFirst) {
            this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        } else {
            // commit writes the flag before the intro opens, so the next launch goes straight to
            // MainActivity.
            this.activity.prefs.edit().putBoolean("isFirst", false).commit();
            this.activity.startActivity(new Intent(this.activity, IntrosActivity.class));
        }
        this.activity.finish();
    }
}
