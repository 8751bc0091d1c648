/*
 * Lets the member choose a city from a fast-scroll list or a search box and saves it to the server
 * and the local database. onCreate reads the member's current city and the full city list; each
 * text change starts a CitySearchTask for the trimmed, upper-cased keyword after cancelling any
 * unfinished earlier task. Item clicks go to CityItemClickListener, updateCity posts the city with
 * the session id, and handleUpdateResult parses the reply, updates the in-memory member and the
 * stored row, and finishes with result code 200.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.R;
import com.xc.gfyyt.adapter.SelectableInfoAdapter;
import com.xc.gfyyt.common.Scroller.ContactListViewImpl;
import com.xc.gfyyt.common.Scroller.DisplayItem;
import com.xc.gfyyt.db.BaseDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.CityUtils;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.RestResult;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.MemberInfoMode;

import java.util.ArrayList;
import java.util.List;

public class UpdateCityActivity extends DetailActivity implements TextWatcher {

	private static final String TAG = UpdateCityActivity.class.getName();
	private EditText searchInput;
	List<DisplayItem> cities;
	List<DisplayItem> filteredCities;
	ContactListViewImpl cityListView;
	MemberInfoMode memberInfo;
	private String keyword;
	/**
	 * Starts as the member's current city; updateCity posts it and a successful result writes it,
	 * so it must hold the chosen city before updateCity is called.
	 */
	String city = "";

	Object lock = new Object();
	boolean searching = false;
	private CitySearchTask searchTask = null;

	// 本地保存的会员信息
	BaseDao<MemberInfoMode, Integer> dao = null;
	MemberInfoMode cachedMember = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_city);
		setTitle("选择城市");
		// getMember must return a member here, since getCity is called on it without a check.
		memberInfo = ApplicationWeekend.getMember();
		city = memberInfo.getCity();
		filteredCities = new ArrayList<DisplayItem>();
		cities = CityUtils.loadCities();

		// The adapter receives the full list and the current city.
		SelectableInfoAdapter adapter = new SelectableInfoAdapter(context, cities, city);
		searchInput = (EditText) findViewById(R.id.city_search_input);
		searchInput.addTextChangedListener(this);
		cityListView = (ContactListViewImpl) findViewById(R.id.city_list);
		cityListView.setFastScrollEnabled(true);
		cityListView.setAdapter(adapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));

	}

	protected final void updateCity() {
		RequestParams params = new RequestParams(false);
		params.put("yooyo_sessid", ApplicationWeekend.getSessionId(context));
		params.put("city", city);
		HttpClient.post(context, ApiConfig.memberUpdateInfoUrl, params,
				new CityRequestCallback(this, (Activity) context));
	}

	static void handleUpdateResult(UpdateCityActivity activity, String response) {
		// The DAO is created on the first result only; the first stored row becomes cachedMember,
		// or a new empty MemberInfoMode when the table is empty, so createOrUpdate always has an
		// object to write.
		if (activity.dao == null) {
			activity.dao = new BaseDao<MemberInfoMode, Integer>(activity, MemberInfoMode.class);
			List<?> members = activity.dao.queryAll();
			activity.cachedMember = members.isEmpty() ? null : (MemberInfoMode) members.get(0);
			if (activity.cachedMember == null) {
				activity.cachedMember = new MemberInfoMode();
			}
		}
		// Parsed with the type from UpdateCityMemberInfoTypeToken; the result is used without a
		// null check.
		RestResult result = (RestResult) JsonHelper.fromJson(response, new UpdateCityMemberInfoTypeToken(activity).getType());
		if (result.isSucceed()) {
			ToastUtils.showToast(activity.context, "修改成功");
			// Both the in-memory member and the stored copy change only on success; a failure
			// shows the server message and leaves the screen open.
			activity.memberInfo.setCity(activity.city);
			activity.cachedMember.setCity(activity.city);
			activity.dao.createOrUpdate(activity.cachedMember);
			Intent intent = new Intent();
			intent.setClass(activity.context, MemberDetailsActivity.class);
			// The caller sees result code 200 rather than RESULT_OK; the intent's class is set,
			// but the intent only carries result data and is not started.
			activity.setResult(200, intent);
			activity.finish();
		} else {
			ToastUtils.showToast(activity.context, result.getRet_msg());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		// Read from the input rather than from s, then trimmed and upper-cased: " bj " becomes
		// "BJ".
		keyword = searchInput.getText().toString().trim().toUpperCase();
		// cancel old search job
		if (searchTask != null && searchTask.getStatus() != AsyncTask.Status.FINISHED) {
			try {
				searchTask.cancel(true);
			} catch (Exception e) {
				AppUtils.logLong("Fail to cancel running search task", TAG);
			}
		}

		// do the new search job
		searchTask = new CitySearchTask(this);
		searchTask.execute(new String[] { keyword });
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
