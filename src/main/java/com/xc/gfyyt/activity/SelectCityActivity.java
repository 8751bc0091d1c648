/*
 * Shows a city list, taken first from cached content rows for one column and then refreshed by a
 * server request handled by SelectCityCallback. The current city name comes from preferences and
 * is shown only when non-empty.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.ContentDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;
import com.xc.gfyyt.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseActivity {
	private ListView cityListView;
	private TextView cityNameView;
	
	List<ContentVo> cityList = new ArrayList<ContentVo>();
	SelectCityAdapter cityAdapter;
	ContentDao contentDao;
	
	String from;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectcity);
		setTitle("选择城市");
		cityListView = (ListView) findViewById(R.id.city_list);
		cityNameView = (TextView) findViewById(R.id.cur_city_name);
		// The value read from preferences is cast to String.
		String cityName = (String) PrefsUtils.getString2(SelectCityActivity.this, "city_name");
		if (!StringUtils.isEmpty(cityName)) {
			cityNameView.setText(cityName);
		}
		cityAdapter = new SelectCityAdapter(SelectCityActivity.this, cityList);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new SelectCityItemClickListener(
				this));
		
		// The "from" extra is kept in a field; onCreate itself does not use it.
		from = getIntent().getStringExtra("from");
		contentDao = new ContentDao(context);
		Map<String, Object> map = new HashMap<String, Object>();
		// The cached query passes the column id as a Long, while the server request below sends it
		// as a string.
		map.put("column_id", Long.parseLong("5090000"));
		List<ContentVo> temp = contentDao.queryByFields(map);
		if(temp != null && temp.size() > 0){
			cityList.clear();
			cityList.addAll(temp);
			cityAdapter.notifyDataSetChanged();
		}
		RequestParams params = new RequestParams(false);
		params.put("column_id", "5090000");
		// Asks for up to 100 entries in one request, with no paging.
		params.put("page_size", "100");
		HttpClient.post(SelectCityActivity.this, ApiConfig.contentListUrl, params, new SelectCityCallback(SelectCityActivity.this, (Activity)context));
	}
	
}
