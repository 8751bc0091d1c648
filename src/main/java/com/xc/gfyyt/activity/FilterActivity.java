/*
 * Trip filter screen that shows grids of sort, day-count and trip-type options, plus a city button
 * and an optional main-tag line. It keeps the chosen option indexes in package-visible fields.
 * FilterClickListener reads those fields to build the SearchActivity request, and each grid's item
 * listener is handed this activity. The favorites list and main tag arrive through the launching
 * intent and are passed on with the search. A city picked in SelectCityActivity comes back through
 * onActivityResult under request code 100.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.FilterListAdapter;
import com.xc.gfyyt.common.MyGridView;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.FavoritesVo;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends DetailActivity {
    MyGridView regionGrid;
    private MyGridView sortGrid;
    private MyGridView dayGrid;
    private MyGridView typeGrid;
    private Button cityButton;
    private TextView tagsText;
    private Button resetButton, searchButton;
    FilterListAdapter tagAdapter;
    FilterListAdapter sortAdapter;

    String[] regionNames = null;
    /**
     * Order matters: FilterClickListener turns index 0, 1 and 2 into orderby 1, 6 and 4.
     */
    private String[] sortOptions = new String[] { "价格从低到高", "人气最高", "最新上线" };
    /**
     * The day value sent is the index plus one, so the first entry yields travel_days 1.
     */
    private String[] dayOptions = new String[] { "1天", "2天", "3天" };
    /**
     * FilterClickListener matches these entries by their exact text to pick base_type, so editing
     * a label breaks that mapping.
     */
    String[] typeOptions = new String[] { "跟团游", "自助游" };

    List<Integer> selectedRegionIndexes = new ArrayList<Integer>();
    /**
     * -1 means no choice has been made; the search branch adds the matching extra only when the
     * index is not -1.
     */
    int sortIndex = -1;
    int typeIndex = -1;
    int dayIndex = -1;

    FilterListAdapter dayAdapter;
    FilterListAdapter typeAdapter;
    List<FavoritesVo> favorites = new ArrayList<FavoritesVo>();
    String mainTag = null;
    View.OnClickListener clickListener = new FilterClickListener(this);// 点击监听
    String regionName;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter);
        setTitle("筛选");
        Intent intent = getIntent();
        // The launching intent must carry a favorites list; addAll on a missing extra would throw
        // a NullPointerException.
        favorites.addAll((List<FavoritesVo>) intent.getSerializableExtra("favorites"));
        initNameView();
        cityButton.setOnClickListener(clickListener);
        regionName = (String) PrefsUtils.getString2(this, "city_name");
        if (!StringUtils.isEmpty(regionName)) {
            cityButton.setText(regionName);
        }
        mainTag = intent.getStringExtra("main_tags");
        if (!TextUtils.isEmpty(mainTag)) {
            tagsText.setVisibility(View.VISIBLE);
            tagsText.setText(getString(R.string.filter_tags_msg, mainTag));
        }
        // Binds the grids and the reset and search buttons. It must run before setListener and
        // before the adapters below are attached.
        findViewById();
        setListener();
        // 排序
        sortAdapter = new FilterListAdapter(sortOptions, this, true);
        sortGrid.setAdapter(sortAdapter);
        sortGrid.setOnItemClickListener(new FilterFirstItemClickListener(this));

        // 天数
        dayAdapter = new FilterListAdapter(dayOptions, this, true);
        dayGrid.setAdapter(dayAdapter);
        dayGrid.setOnItemClickListener(new FilterSecondItemClickListener(this));

        // 类别
        typeAdapter = new FilterListAdapter(typeOptions, this, true);
        typeGrid.setAdapter(typeAdapter);
        typeGrid.setOnItemClickListener(new FilterThirdItemClickListener(this));
        RequestParams params = new RequestParams(false);
        params.put("type", "3");
        HttpClient.post(this, ApiConfig.tagsListUrl, params, new FilterListCallback(this, (Activity) context));
    }

    private void initNameView() {
        cityButton = (Button) findViewById(R.id.filter_city);
        tagsText = (TextView) findViewById(R.id.tags_msg);

    }

    private void findViewById() {
        sortGrid = (MyGridView) findViewById(R.id.filter_orderby);
        regionGrid = (MyGridView) findViewById(R.id.filter_region);
        typeGrid = (MyGridView) findViewById(R.id.filter_type);
        dayGrid = (MyGridView) findViewById(R.id.filter_day);
        resetButton = (Button) findViewById(R.id.filter_btn_reset);
        searchButton = (Button) findViewById(R.id.btn);

    }

    private void setListener() {
        resetButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 100 is the request code FilterClickListener uses when it opens
                    // SelectCityActivity. The new name also replaces regionName, which is the
                    // value the search sends as region_name.
                    selectedCityName = data.getStringExtra("cityName");
                    cityButton.setText(selectedCityName);
                    regionName = selectedCityName;
                    break;
            }
        }
    }

    private String selectedCityName = "";
}
