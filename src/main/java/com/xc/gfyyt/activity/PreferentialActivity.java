/*
 * Lists discounted scenic suppliers page by page, with pull-up loading more. Each loadSuppliers
 * call reads the next page from the local supplier table and shows it right away. It also asks the
 * server for that same page, with type_id 5000. When the table has no more rows, the server is
 * asked for the current page instead and the callback is told it is at the bottom. pageNo is the
 * shared cursor and only moves forward when cached rows were found.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.db.ZjkSupplierDao;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.pullrefresh.PullToRefreshBase;
import com.xc.gfyyt.pullrefresh.PullToRefreshListView;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.vo.ZjkSupplierVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreferentialActivity extends DetailActivity {

	PullToRefreshListView listView;
	PreferentialAdapter adapter;
	List<ZjkSupplierVo> suppliers = null;
	List<ZjkSupplierVo> supplierBuffer = new ArrayList<ZjkSupplierVo>();
	ZjkSupplierDao supplierDao;
	int pageNo = 1;
	Page<ZjkSupplierVo> page;
	/**
	 * Rows per page, used both for the database offset and for the page_size request field.
	 */
	private static int pageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferential_list);
		supplierDao = new ZjkSupplierDao(context);
		
		setTitle("优惠景区");
		setRight1Button(true);
		setRight1Button(R.drawable.search);
		setRight1Button(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(PreferentialActivity.this, SearchScenicActivity.class);
				startActivity(intent);
			}
		});
		
		suppliers = new ArrayList<ZjkSupplierVo>();
		listView = (PullToRefreshListView) findViewById(R.id.list);
		adapter = new PreferentialAdapter(this, suppliers);
		listView.setAdapter(adapter);
		
		//设置上拉加载更多
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		//为列表项绑定列表项监听器
		listView.setOnItemClickListener(new PreferentialItemClickListener(this));
		//为列表绑定刷新监听器
		listView.setOnRefreshListener(new PreferentialRefreshListener(this));
		//绑定多个列表项
        loadSuppliers();
	}
	
	final void loadSuppliers() {
		Map<String, Object> params = new HashMap<String,Object>();
		List<ZjkSupplierVo> supplierList;
		// The map is empty at this point, so the page is read with queryPage.
		if(params.size() == 0){
			// The offset is (pageNo - 1) * pageSize; for pageNo 3 that covers rows 20 to 29.
			supplierList = supplierDao.queryPage((pageNo - 1)*pageSize,pageSize);
		}else{
			supplierList = supplierDao.queryPageByFields(params,(pageNo - 1)*pageSize,pageSize);
		}
		boolean isBottom = false;
		if(supplierList == null || supplierList.size() <= 0){//数据库中没有了,再请求线上接口
			isBottom = true;
		}else{
			// The cached rows are shown at once, so always before the server's page replaces them.
			runOnUiThread(new AddItemsRunnable(this,supplierList));
			// Advanced only after cached rows were added; reading page 3 leaves pageNo at 4, and
			// the request below still asks for page 3.
			pageNo += 1;
		}
		RequestParams para = new RequestParams(false);
		if(isBottom){
			para.put("page_no", String.valueOf(pageNo));
		}else{
			para.put("page_no", String.valueOf((pageNo-1)));//得到的是实际的页码是减1的,由于上面先将页码加一了，所以在请求接口的时候要将页码减一处理
		}
		para.put("page_size", String.valueOf(pageSize));
		para.put("type_id", "5000");//优惠景区-5000
		// Set just before the post, so it refers to this activity while the request runs.
		ApiConfig.currentActivity = this;
		// isBottom tells the callback whether the local table had rows for this page.
		HttpClient.post(this,ApiConfig.supplierListUrl, para,new PreferentialPageCallback(this,(Activity)context,isBottom));
	}
	
	public void onDestroy() {
		super.onDestroy();
	}
}
