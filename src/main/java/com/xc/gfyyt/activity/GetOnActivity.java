/*
 * Lets the user choose a gathering place for the product whose product_id came in the intent. The
 * place list is posted for on create, and DepartCallback fills departs, which DepartAdapter shows.
 * The "done" button sends back the chosen DepartResult as the "depart" extra with RESULT_OK. If
 * nothing is chosen, it shows a toast and the screen stays open.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.DepartResult;

import java.util.ArrayList;
import java.util.List;

public class GetOnActivity extends DetailActivity {

	TextView hintText;
	
	private ListView listView;
	
	DepartAdapter adapter;
	
	List<DepartResult> departs = new ArrayList<DepartResult>();
	
	/**
	 * Null until setSelectedDepart is called; while it is null the done button will not finish.
	 */
	DepartResult selectedDepart;
	
	private String productId;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.content_depart_list);
		
		Intent intent = this.getIntent();
		this.productId = intent.getStringExtra("product_id");
				
		this.setTitle("选择地点");
		
		this.setRight1Button(true);
		this.setRight1Button("完成");
		
		this.setRight1Button(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (selectedDepart == null) {
					ToastUtils.showToast(context, "请选择集中地点");
				} else {
					Intent intent = new Intent();
					intent.putExtra("depart", selectedDepart);
					setResult(RESULT_OK, intent);
					finish();
					return;
				}
			}
		});

		this.hintText = (TextView) this.findViewById(R.id.hintText);
		
		listView = (ListView) this.findViewById(R.id.listView);		
		// The adapter shares the departs list, so the callback fills that same list.
		adapter = new DepartAdapter(this, departs);
		listView.setAdapter(adapter);

		RequestParams params = new RequestParams(false);
		params.put("product_id", this.productId);	
		HttpClient.post(this, ApiConfig.productDepartListUrl, params, new DepartCallback(this, (Activity)this.context));
	}
	
	public final void setSelectedDepart(DepartResult selectedDepart) {
		this.selectedDepart = selectedDepart;
	}
}
