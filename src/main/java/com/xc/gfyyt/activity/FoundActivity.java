/*
 * Discover screen with two lists for content column 5143000: current items in validListView and
 * expired items in expiredListView. Cached rows from ContentDao are shown first, and then the
 * network request for current items is posted. FoundValidPageCallback is told whether cached rows
 * were already shown. When the cache has current items, loadExpiredContents fills the expired list
 * the same way: first from the database, then from a request handled by FoundPageCallback.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.MyListView;
import com.xc.gfyyt.db.ContentDao;
import com.xc.gfyyt.db.UrlMappingDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoundActivity extends ChanelActivity {
    private MyListView expiredListView, validListView;
    List<ContentVo> expiredContents = null;
    List<ContentVo> validContents = null;
    FoundAdapter expiredAdapter;
    FoundListAdapter validAdapter;
    List<UrlMappingVo> urlMappings;
    List<ContentVo> pendingContents = new ArrayList<ContentVo>();
    List<ContentVo> loadedContents = new ArrayList<ContentVo>();
    private UrlMappingDao urlMappingDao;
    ContentDao contentDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discover);
        contentDao = new ContentDao(context);
        urlMappingDao = new UrlMappingDao(context);
        // URL mappings are read from the database once, when the screen is created.
        urlMappings = urlMappingDao.queryAll();
        setTitle("发现");

        expiredContents = new ArrayList<ContentVo>();
        validContents = new ArrayList<ContentVo>();

        expiredListView = (MyListView) findViewById(R.id.found_expired_list);
        validListView = (MyListView) findViewById(R.id.found_valid_list);
        validAdapter = new FoundListAdapter(this, context, validContents);
        TextView textView = new TextView(this);
        textView.setHeight(0);
        textView.setVisibility(View.GONE);
        // The adapter is handed an invisible, zero-height TextView built here, not a view from the
        // layout.
        expiredAdapter = new FoundAdapter(this, textView, expiredContents);
        expiredListView.setAdapter(expiredAdapter);
        expiredListView.setOnItemClickListener(new FoundListClickListener(this));

        validListView.setOnItemClickListener(new FoundPageClickListener(this));
        validListView.setAdapter(validAdapter);
        // Current items: page 1, up to 20 rows. The expired request in loadExpiredContents asks
        // for 8.
        RequestParams params = new RequestParams(false);
        params.put("page_no", "1");
        params.put("page_size", "20");
        params.put("column_id", "5143000");
        params.put("has_expired", "false");
        // Database filter matching the request: the same column, not expired.
        Map<String, Object> searchParams = new HashMap<String, Object>();
        searchParams.put("column_id", "5143000");
        searchParams.put("expire", false);
        // cached tells FoundValidPageCallback whether the valid list was already filled from the
        // database.
        boolean cached = false;
        List<ContentVo> contents = contentDao.queryByFields(searchParams);
        if (contents != null && contents.size() > 0) {
            cached = true;
            // Runs before the valid list is filled and switches searchParams to expire=true. With
            // an empty cache it is skipped, and the callback gets expire=false.
            loadExpiredContents(searchParams);
            validContents.addAll(contents);
            validAdapter.notifyDataSetChanged();
        }
        HttpClient.post(context, ApiConfig.contentListUrl, params, new FoundValidPageCallback(
                this, cached, searchParams));

    }


    protected final void loadExpiredContents(Map<String, Object> searchParams) {
        // This mutates the caller's map. After the call, searchParams holds expire=true, and
        // onCreate then passes that same map to FoundValidPageCallback.
        searchParams.put("expire", true);
        List<ContentVo> contents = contentDao.queryByFields(searchParams);
        // Rows are appended without clearing, so calling this twice would show the cached expired
        // rows twice. The list height is recomputed after each change.
        if (contents != null && contents.size() > 0) {
            expiredContents.addAll(contents);
            expiredAdapter.notifyDataSetChanged();
            AppUtils.fixListViewHeight(expiredListView);
        }
        RequestParams params = new RequestParams(false);
        params.put("page_no", "1");
        params.put("page_size", "8");
        params.put("column_id", "5143000");
        params.put("has_expired", "true");
        HttpClient.post(context, ApiConfig.contentListUrl, params, new FoundPageCallback(
                this, (Activity) context));

    }


}
