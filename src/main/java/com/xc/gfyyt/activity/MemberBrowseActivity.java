/*
 * Shows the user's recently browsed items in a pull-to-refresh list. loadHistory reads a page of
 * ten local history rows for the current user from HistoryDao and appends them on the UI thread.
 * It then asks the server for the matching page through MemberBrowseLoadCallback. The adapter
 * shares historyList and an empty-state text view, and MemberBrowseRefreshListener handles pulls
 * from the list's end.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.HistoryDao;
import com.xc.gfyyt.db.ProductsResultDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase.Mode;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.vo.BaseVo;
import com.xc.gfyyt.vo.HistoryVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 最近浏览
 */
public class MemberBrowseActivity extends DetailActivity {
	private static final String TAG = MemberBrowseActivity.class.getName();
	PullToRefreshListView listView;
	MemberBrowseAdapter adapter = null;
	List<HistoryVo> historyList = new ArrayList<HistoryVo>();
	List<HistoryVo> tempList = new ArrayList<HistoryVo>();
	ProductsResultDao sessionDao;
	HistoryDao historyDao;
	Page<HistoryVo> historyPage;
	private TextView emptyView = null;
	/**
	 * Next page to load, starting at 1; it advances only when local rows were found.
	 */
	int pageNo;
	private boolean firstLoad = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_browse);
		sessionDao = new ProductsResultDao(this.context);
		historyDao=  new HistoryDao(this.context);
		pageNo = 1;
		setTitle("最近浏览");
		listView = (PullToRefreshListView) findViewById(R.id.browse_list);
		// Only pulling at the end of the list triggers a refresh.
		listView.setMode(Mode.PULL_FROM_END);
		emptyView = new TextView(this);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		emptyView.setLayoutParams(params);
		emptyView.setTextColor(Color.RED);
		emptyView.setPadding(0, 20, 0, 20);
		emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
		emptyView.setText("暂无浏览");
		emptyView.setTextSize(20.0f);
		// The empty-state view starts hidden and is handed to the adapter together with the list.
		emptyView.setVisibility(View.GONE);
		adapter = new MemberBrowseAdapter(this, emptyView,historyList);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new MemberBrowseRefreshListener(this));
		listView.setPullToRefreshOverScrollEnabled(false);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		loadHistory();
	}
	final void loadHistory(){
		boolean isOver = true;
		Map<String,Object> param = new HashMap<String,Object>();
		// 本地浏览分页查询
		param.put("uId", BaseVo.getuId());
		HistoryDao dao = this.historyDao;
		// Pages hold 10 rows: page 3 reads from offset 20, which gives rows 21 to 30.
		long toPage = pageNo;
		List<HistoryVo> historyLs;
		if(param.size()==0){
			historyLs = dao.queryPageOrdered((toPage -1)*10L, 10L, "id", true);
		}else{
			historyLs = dao.queryPageByFields(param, (toPage -1)*10L, 10L);
		}
		// When local rows exist, they are posted to the UI thread and pageNo moves on, for example
		// from 1 to 2.
		if(historyLs!=null&&historyLs.size()>0){
			// Local rows are appended at once, so always before the server's page replaces them.
			runOnUiThread(new MemberBrowseAppendTask(this,historyLs));
			pageNo++;
			isOver = false;
		}
		RequestParams requestParams = new RequestParams(true);
		// The server is asked for the page just read locally. With local rows at pageNo 1, pageNo
		// is now 2 and page_no is sent as 1; without local rows, pageNo is unchanged and sent as
		// is. isOver tells the callback that no local rows were found.
		if(isOver){
			requestParams.put("page_no", String.valueOf(pageNo));
		}else{
			requestParams.put("page_no", String.valueOf(pageNo-1));
		}
		requestParams.put("page_size", "10");
		requestParams.put("yooyo_sessid", ((String) PrefsUtils.get(this, "yooyo_sessid")));
		HttpClient.post(this, ApiConfig.viewHistoryListUrl, requestParams,
				new MemberBrowseLoadCallback(this,(Activity) this.context, isOver));
	}
}
