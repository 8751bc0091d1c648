/*
 * Lists the member's favorites in a ViewPager, with one page per entry of typeIds. Each page is
 * shown from the local cache first, then fetched from the API. onCreate reads page 1 of the cache
 * synchronously and builds the adapter over favoriteLists. It then posts one request per type
 * through loadFavorites. Pull-to-refresh and paging reach loadNextPage through the refresh
 * listener. loadNextPage replaces the current page's list with the next cached page, bumps that
 * page's counter and requests the matching page from the API. The flag passed to each handler
 * tells whether the cache supplied the data.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.FavoritesAdapter;
import com.xc.gfyyt.adapter.FavoritesPagerAdapter;
import com.xc.gfyyt.db.FavoritesDao;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.MemberTradeParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberFavoriteActivity extends DetailActivity {

    String sessionId;
    FavoritesDao favoritesDao;
    LinearLayout emptyView;
    ProductsResultDao favoritesCache;
    /**
     * Only one type is configured, so there is one list, one pager page and one API request at
     * start.
     */
    String[] typeIds = new String[] { "1" };
    MemberTradeParam tradeParam;
    RadioGroup tabGroup;
    private String[] tabTitles = {"产品", "商家"};
    ViewPager viewPager;
    FavoritesPagerAdapter pagerAdapter;
    /**
     * Indexed by pager position; favoriteLists.get(i) is the list shown on page i.
     */
    List<List<FavoritesVo>> favoriteLists;
    List<List<FavoritesVo>> loadedLists = new ArrayList<List<FavoritesVo>>();
    /**
     * Receives one empty-string entry per type index before each initial request.
     */
    List<String> pendingTokens = new ArrayList<String>();
    // 用于 初始的pageNumber，都为1
    int[] pageNumbers = new int[] { 1, 1 };
    Page<FavoritesVo> page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_tab);
        favoritesDao = new FavoritesDao(context);
        favoritesCache = new ProductsResultDao(context);
        setTitle("我的收藏");
        // The stored session id goes into every favorites request.
        sessionId = (String) PrefsUtils.getString2(this, "yooyo_sessid");
        tradeParam = new MemberTradeParam();
        tradeParam.setYooyo_sessid(sessionId);
        tradeParam.setPage_no(1);
        tradeParam.setPage_size(10);
        tabGroup = (RadioGroup) findViewById(R.id.member_tab_rg);
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        tabGroup.setOnCheckedChangeListener(new FavoritesTabCheckListener(this));

        // Both list collections get one list per type, keeping them parallel to typeIds.
        favoriteLists = new ArrayList<List<FavoritesVo>>();
        // 初始 任何typeIds.length 个空的List
        for (int i = 0; i < typeIds.length; i++) {
            List<FavoritesVo> list = new ArrayList<FavoritesVo>();
            favoriteLists.add(list);
            loadedLists.add(new ArrayList<FavoritesVo>());
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(typeIds.length);
        viewPager.setOnPageChangeListener(new FavoritesPageChangeListener(this));

        RadioButton tabButton = (RadioButton) findViewById(R.id.tab_button_1);
        tabButton.setText("产品");
        tabButton = (RadioButton) findViewById(R.id.tab_button_2);
        tabButton.setText("商家");

        View tabButtonView = findViewById(R.id.tab_button_3);
        tabButtonView.setVisibility(View.GONE);
        tabButtonView = findViewById(R.id.tab_button_4);
        tabButtonView.setVisibility(View.GONE);

        //初次现实
        tabGroup.check(R.id.tab_button_1);
        // The tab bar is checked and then hidden, so only the swipeable page is visible.
        tabGroup.setVisibility(View.GONE);

        // True means no cached favorites were found; it picks the requested page number and is
        // passed to the response handler.
        boolean flag = true;

        // The cache is always queried with type_id "1", matching the single configured type.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uId", BaseVo.getuId());
        params.put("type_id", "1");
        List<FavoritesVo> tradeResultList =
                favoritesDao.queryFavoritesPage(params, tradeParam.getPage_no(),
                        tradeParam.getPage_size());
        //1-app 第一次 取加载全部缓存
        //2-没有缓存，直接请求API
        if (tradeResultList != null && tradeResultList.size() > 0) {
            favoriteLists.get(0).addAll(tradeResultList);
            tradeParam.setPage_no(tradeParam.getPage_no() + 1);
            flag = false;
        }
        pagerAdapter =
                new FavoritesPagerAdapter(this, favoriteLists, new FavoritesRefreshListener(this),
                        tabTitles, new FavoritesItemClickListener(this), emptyView);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // Requests start only after the adapter is attached, so handlers can update the page's
        // list.
        loadFavorites(flag);
    }

    // 加载当前页的下一页: 先读缓存, 再请求API
    static void loadNextPage(MemberFavoriteActivity activity) {
        // Works on whichever page is visible; its index selects the counter, list, adapter and
        // type.
        int currentItem = activity.viewPager.getCurrentItem();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("uId", BaseVo.getuId());
        params.put("type_id", "1");
        List<FavoritesVo> favoritesList =
                activity.favoritesDao.queryFavoritesPage(params, activity.pageNumbers[currentItem],
                        activity.tradeParam.getPage_size());
        boolean flag;
        if (favoritesList != null && favoritesList.size() > 0) {
            // A cache hit replaces the page's contents rather than appending them.
            activity.favoriteLists.get(currentItem).clear();
            activity.favoriteLists.get(currentItem).addAll(favoritesList);
            activity.pagerAdapter.getAdapters().get(currentItem)
                    .notifyDataSetChanged();
            // With pageNumbers at 1, a hit reads cache page 1, bumps the counter to 2, and the
            // request below asks for page 2 - 1 = 1. On a miss it asks for page 1 with flag true.
            activity.pageNumbers[currentItem]++;
            flag = false;
        } else {
            flag = true;
        }
        RequestParams requestParams = new RequestParams(true);
        requestParams.put("yooyo_sessid", activity.sessionId);
        if (!flag) {
            requestParams.put("page_no", String.valueOf(activity.pageNumbers[currentItem] - 1));
        } else {
            requestParams.put("page_no", String.valueOf(activity.pageNumbers[currentItem]));
        }
        requestParams.put("page_size", "" + activity.tradeParam.getPage_size());
        requestParams.put("type_id", activity.typeIds[currentItem]);
        HttpClient.post(activity, ApiConfig.favoritesListUrl, requestParams,
                new FavoriteLoadCallback(activity, (Activity) activity.context, currentItem,
                        flag));
    }

    /**
     * The flag applies to every type, because only the first type's cache is checked in onCreate.
     */
    private void loadFavorites(boolean flag) {

        for (int i = 0; i < typeIds.length; i++) {

            RequestParams params = new RequestParams(true);
            if (!flag) {
                params.put("page_no", String.valueOf(tradeParam.getPage_no() - 1));
            } else {
                params.put("page_no", tradeParam.getPage_no() + "");
            }
            params.put("page_size", tradeParam.getPage_size() + "");
            params.put("yooyo_sessid", sessionId);
            params.put("type_id", typeIds[i]);
            // Inserting at index i works because entries are added in order 0, 1, and so on, into
            // an empty list.
            pendingTokens.add(i, "");
            HttpClient.post(this, ApiConfig.favoritesListUrl, params,
                    new FavoritesPageResponseHandler(this, i, flag));
        }

    }
}
