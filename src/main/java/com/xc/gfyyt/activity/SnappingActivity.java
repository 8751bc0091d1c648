/*
 * Runs a flash-sale screen: a pull-to-refresh product list whose header shows the sale state and a
 * countdown. loadData sends two independent posts, one for a page of products from a fixed column
 * and one for the server time, each with its own callback. startCountdown feeds the server times
 * into the countdown view, attaches a state listener and calls updateState, which sets the header
 * texts and background, starts the countdown if it is idle and relabels the buttons in the visible
 * rows. URL mappings and the user's favorites are read from the local database once in onCreate
 * and used by openUrl.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.TimeTextView1;
import com.xc.gfyyt.common.TimeTextView1.SnappState;
import com.xc.gfyyt.db.FavoritesDao;
import com.xc.gfyyt.db.UrlMappingDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.ColumnLoader;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.ContentVo;
import com.xc.gfyyt.vo.FavoritesVo;
import com.xc.gfyyt.vo.SnappTimeVo;
import com.xc.gfyyt.vo.UrlMappingVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 一元秒抢
 */
public class SnappingActivity extends DetailActivity {
	PullToRefreshListView listView;
	RelativeLayout snappingLayout;
	TimeTextView1 countdownView;
	SnappingProductAdapter productAdapter;
	/**
	 * True only while updateState last saw the IS_DOING state, or as set by updateTimes in
	 * startCountdown.
	 */
	boolean isDoing = false;
	boolean refreshing = false;
	/**
	 * Page number sent with every product request; onCreate starts it at 1.
	 */
	int page;
	Page<ContentVo> productPage;
	List<ContentVo> products = new ArrayList<ContentVo>();

	List<FavoritesVo> favorites = new ArrayList<FavoritesVo>();
	private FavoritesDao favoritesDao;

	private RelativeLayout statusBackground;
	private TextView statusText;
	List<UrlMappingVo> urlMappings;
	private UrlMappingDao dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_snapping);
		setTitle("一元秒杀");
		setRight1Button(true);
		setRight1Button(R.drawable.ic_share03);
		setRight1Button(new RuleButtonListener(this));

		// Inflated with a null parent and added as a list header before the adapter is set, the
		// order older ListView versions require for header views.
		View headView = LayoutInflater.from(context).inflate(R.layout.griditem_snapping, null);
		listView = (PullToRefreshListView) findViewById(R.id.snapping_list_view);
		snappingLayout = (RelativeLayout) findViewById(R.id.snapping_layout);

		productAdapter = new SnappingProductAdapter(this, products);

		listView.getRefreshableView().addHeaderView(headView);
		listView.setAdapter(productAdapter);
		// Lets both pull-down and pull-up gestures reach the refresh listener.
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		listView.setOnItemClickListener(new SnappingItemClickListener(this));
		listView.setOnRefreshListener(new SnappingRefreshListener(this));
		listView.setPullToRefreshOverScrollEnabled(false);
		listView.setEmptyView(null);
		listView.setOnScrollListener(null);

		statusText = (TextView) headView.findViewById(R.id.grdiitem_status);
		countdownView = (TimeTextView1) headView.findViewById(R.id.grdiitem_snapp_time);
		statusBackground = (RelativeLayout) headView.findViewById(R.id.grdiitem_status_background);

		dbHelper = new UrlMappingDao(context);
		urlMappings = dbHelper.queryAll();

		favoritesDao = new FavoritesDao(context);
		// Favorites of the current user id, handed to handleUrlAction when a mapped URL is opened.
		favorites = favoritesDao.queryByField("uId", BaseVo.getuId());
		page = 1;
		loadData(true, false);
	}

	// 只加载商品列表，不刷新秒杀状态
	static void loadProducts(SnappingActivity activity, boolean reloadProducts) {

		// Both requests are still posted; only the flag passed to SnappingTimeCallback is false.
		activity.loadData(false, reloadProducts);
	}

	private void loadData(boolean refreshSnapState, boolean reloadProducts) {

		RequestParams params = new RequestParams(false);
		// Fixed product column with ten items per page.
		params.put("column_id", "5100000");
		params.put("page_no", String.valueOf(page));
		params.put("page_size", "10");

		HttpClient.post(this, ApiConfig.contentListUrl, params,
				new SnappingCallback(this, (Activity) context, reloadProducts));

		// The server-time request carries refreshSnapState to its callback.
		RequestParams param = new RequestParams();
		param.put("type", "2");
		HttpClient.post(this, ApiConfig.serverTimeUrl, param,
				new SnappingTimeCallback(this, (Activity) context, refreshSnapState));

	}

	public final void updateState(TimeTextView1.SnappState state, boolean reloadProducts) {

		// Any state other than the three handled ones, null included, leaves both titles empty and
		// isDoing unchanged, yet still sets the message and starts the countdown.
		String dateTitle = "";
		String btnTitle = "";
		if (state == TimeTextView1.SnappState.END) {
			isDoing = false;
			statusText.setText("抢购已结束");
			statusBackground.setBackgroundResource(R.drawable.ico_dao_shizhong);
			dateTitle = "下轮开始时间";
			btnTitle = "已抢光";
		} else if (state == TimeTextView1.SnappState.NOT_BEGIN) {
			isDoing = false;
			statusText.setText("抢购倒数中");
			statusBackground.setBackgroundResource(R.drawable.ico_dao_shizhong);
			dateTitle = "距秒杀开始";
			btnTitle = "即将上线";
		} else if (state == TimeTextView1.SnappState.IS_DOING) {
			isDoing = true;
			statusText.setText("抢购进行中");
			statusBackground.setBackgroundResource(R.drawable.ico_ding_shizhong);
			dateTitle = "距秒杀结束还有";
			btnTitle = "立即抢购";
		}
		countdownView.setMessage(dateTitle);
		if (!countdownView.isRunning()) {
			countdownView.run();
		}
		// Positions come from the underlying ListView, so they count the header row at index 0;
		// only this visible range is handed to the adapter.
		int f = listView.getRefreshableView().getFirstVisiblePosition();
		int l = listView.getRefreshableView().getLastVisiblePosition();

		productAdapter.updateButtonRange(f, l, btnTitle, reloadProducts);
	}

	static void openUrl(SnappingActivity activity, String url) {

		// Null or empty URLs do nothing; a URL with a stored mapping goes to handleUrlAction, any
		// other opens WebViewActivity.
		if (url != null && !url.equals("")) {
			// 数据库中查询此url对应的value
			String value = UrlMappingVo.getUrlAction(activity.urlMappings, url);
			if (!TextUtils.isEmpty(value)) {
				AppUtils.handleUrlAction(activity, null, null, url, value, activity.favorites);
			} else {
				Intent intent = new Intent();
				intent.putExtra("url", url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url);
				intent.setClass(activity, WebViewActivity.class);
				activity.startActivity(intent);
			}
		}
	}

	static void startCountdown(SnappingActivity activity, SnappTimeVo time) {

		String cur_time = time.getCur_time();
		String start_time = time.getStart_time();
		String end_time = time.getEnd_time();
		// updateTimes decides isDoing first; updateState below sets it again from the current state.
		activity.isDoing = activity.countdownView.updateTimes(cur_time, start_time, end_time);
		// The listener is attached after updateTimes, and updateState is then called with
		// reloadProducts true so the visible buttons are relabelled.
		SnappingStateListener listener = new SnappingStateListener(activity);
		activity.countdownView.setListener(listener);
		activity.updateState(activity.countdownView.getCurrentState(), true);
	}

	/**
	 * 活动规则按钮
	 */
	static class RuleButtonListener implements View.OnClickListener {

		final SnappingActivity activity;

		RuleButtonListener(SnappingActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {

			if (AppUtils.getNetworkType(activity.context) == -1) {
				ToastUtils.showToast(activity.context, "没有网络信号");
			} else {
				ColumnLoader.loadColumn(activity.context, "5120000", new SnappingRuleCallback(this));
			}
		}
	}
}
