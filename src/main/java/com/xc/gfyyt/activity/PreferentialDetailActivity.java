/*
 * Shows one discounted supplier passed in the supplier extra: its logo, number, name, average
 * price, validity dates and up to three keyword tags. It then requests that supplier's scenic
 * products by supplier_id. showProductPage shows the products in pages inside productsLayout. The
 * page number is shared with the AddAndSubView number selector through pageIndex. Page size is not
 * fixed: it is the count of leading products with zero quantity, worked out when page 1 is shown.
 * The buy button opens MemberCardActivity.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.xc.gfyyt.ApiConfig;
import com.xc.gfyyt.R;
import com.xc.gfyyt.common.AddAndSubView;
import com.xc.gfyyt.net.HttpClient;
import com.xc.gfyyt.net.RequestParams;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.vo.ScenicProduct;
import com.xc.gfyyt.vo.ZjkSupplierVo;
import com.xc.gfyyt.web.WebViewMy;

import java.text.SimpleDateFormat;
import java.util.List;

public class PreferentialDetailActivity extends DetailActivity {

	private RadioGroup tabGroup;
	LinearLayout detailLayout;
	ZjkSupplierVo supplier;
	private ImageView logoView;
	private TextView supplierNoView;
	private TextView supplierNameView;
	private LinearLayout keywordsLayout;
	private Button buyButton;
	private TextView priceView;
	private TextView validPeriodView;
	List<ScenicProduct> products = null;
	int pageIndex = 1;
	private int productsPerPage = 0;
	private LinearLayout productsLayout;
	WebViewMy noticeWebView;
	WebViewMy introWebView;
	private AddAndSubView numberSelector;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferential_detail);
		setTitle("优惠详情");
		// Required: the code below dereferences it without any null check.
		supplier = (ZjkSupplierVo) getIntent().getSerializableExtra("supplier");
		numberSelector = (AddAndSubView)findViewById(R.id.numberselector);
		
		detailLayout = (LinearLayout) findViewById(R.id.listed);
		tabGroup = (RadioGroup)findViewById(R.id.detail_tab);
		// Both panels start hidden; later tab changes are handled by
		// PreferentialDetailTabListener.
		findViewById(R.id.notice).setVisibility(View.GONE);
		findViewById(R.id.introPage).setVisibility(View.GONE);
		
		//控件事件绑定
		tabGroup.setOnCheckedChangeListener(new PreferentialDetailTabListener(this));
		// Checking the first tab after the listener is attached lets the listener react to this
		// initial selection too.
		tabGroup.check(R.id.radio_01);
		
		// The selector starts at 0 with a maximum of 8, and its click handling goes to
		// PreferentialCountListener.
		numberSelector.init();
		numberSelector.setNum(0);
		numberSelector.setMaxNun(8);
		numberSelector.updateButtons();
		numberSelector.setButtonClickInterface(new PreferentialCountListener(this));
		this.logoView = (ImageView) findViewById(R.id.img);
		if(supplier.getLogo_rsurl() != null){
			// The resize suffix for a 720 by 480 target is appended to the chosen image variant
			// URL.
			String resizeExt = AppUtils.resizeImageUrl(supplier.getLogo_rsurl(), 720.0F, 480.0F);
			imageLoader.displayImage( AppUtils.pickImageVariant(supplier.getLogo_rsurl()) + resizeExt, logoView, options);
		}
		supplierNameView =  (TextView) findViewById(R.id.tv_supplier_name);
		supplierNoView = (TextView) findViewById(R.id.tv_supplier_no);
		this.priceView =  (TextView) findViewById(R.id.price);
		keywordsLayout = (LinearLayout) findViewById(R.id.keywords);
		productsLayout = (LinearLayout) findViewById(R.id.products);
		validPeriodView =  (TextView) findViewById(R.id.valid_period);
		supplierNoView.setVisibility(View.VISIBLE);
		supplierNoView.setText("商家编号："+supplier.getSupplier_no());
		supplierNameView.setText(supplier.getSupplier_name());
		priceView.setText(Long.toString(supplier.getScenic_average_price()));
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// The validity line needs both dates; if either one is missing, the line is hidden
		// instead.
		if(supplier.getStart_time()!=null && supplier.getEnd_time()!=null){
			validPeriodView.setText("有效期："+sdf.format(supplier.getStart_time())+" 至 "+sdf.format(supplier.getEnd_time()));
		}else{
			validPeriodView.setVisibility(View.GONE);
		}
		
		// The keyword string must be non-null; it is split on commas into tag texts.
		String[] keyarray = supplier.getKeyword().split(",");
		//标签只显示3个
		for(int i=0;i<keyarray.length && i<3;i++){
			TextView textView = new TextView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			// A right margin of 10 pixels separates adjacent tags.
			layoutParams.setMargins(0, 0, 10, 0);
			textView.setLayoutParams(layoutParams);
			textView.setBackgroundResource(R.drawable.btn_key);
			textView.setText(keyarray[i]);
			keywordsLayout.addView(textView);
		}
		
		this.buyButton = (Button) findViewById(R.id.btn_buy);
		buyButton.setOnClickListener(buyClickListener);
		String supplier_id = Long.toString(supplier.getSupplier_id());

		ApiConfig.currentActivity = this;
		RequestParams para = new RequestParams(false);
		para.put("supplier_id", supplier_id);
		// The product response goes to PreferentialDetailCallback, which is given this activity
		// and its context.
		HttpClient.post(ApiConfig.currentActivity,ApiConfig.scenicProductsUrl, para,new PreferentialDetailCallback(this,(Activity)context));
	}
	
	/**
	 * Only the buy button id is handled; it starts MemberCardActivity without passing any extras.
	 */
	View.OnClickListener buyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent openIntent = null;
			switch (view.getId()) {
				case R.id.btn_buy://购买按钮
						openIntent = new Intent(context, MemberCardActivity.class);
						startActivity(openIntent);
					break;
			}
		}
	};
	
	protected final void showProductPage() {
		// Page size is recomputed only on page 1. It counts products from the start of the list
		// while quantity is 0 and stops at the first non-zero one, so quantities 0,0,5,0 give 2.
		// Other pages reuse the last value.
		if(pageIndex == 1 && products != null){
			productsPerPage = 0;
			for(int i=0;i<products.size();i++){
				if(products.get(i).getQuantity()==0){
					productsPerPage++;
				}else{
					break;
				}
			}
		}
		// Out-of-range page numbers only correct pageIndex and the selector, then return without
		// redrawing the list.
		if(pageIndex <= 0) {
			pageIndex = 1;
			numberSelector.setNum(1);
			return ;
		} else if(products == null || productsPerPage == 0) {
			return ;
		} else if(pageIndex > (products.size() / productsPerPage)){
			pageIndex = products.size() / productsPerPage;
			numberSelector.setNum(pageIndex);
			return ;
		} 
		productsLayout.removeAllViews();
		for(int index=0;index<productsPerPage;index++) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);
			View itemView = layoutInflater.inflate(R.layout.item_scenic_price_panel, null);
			TextView pName = (TextView) itemView.findViewById(R.id.tv_product_name);
			TextView dName = (TextView) itemView.findViewById(R.id.tv_discount_name);
			TextView zPrice = (TextView) itemView.findViewById(R.id.tv_zhekou_price);
			TextView mPrice = (TextView) itemView.findViewById(R.id.tv_money_price);
			TextView jPrice = (TextView) itemView.findViewById(R.id.tv_jifen_price);
			// This is the index within the whole list; page 2 with 2 per page shows products 2 and
			// 3.
			ScenicProduct product = products.get(((pageIndex-1)*productsPerPage)+index);
			dName.setText(product.getDiscount_name()==null?"":"（"+product.getDiscount_name()+"）");
			pName.setText(product.getProduct_name()==null?"":product.getProduct_name());
			// A car rate of "0" is shown as free; any other value gets the discount suffix.
			zPrice.setText(product.getCar_discount_rate().equals("0")?"免费":product.getCar_discount_rate()+"折");
			// A null adult rate shows blank on page 1 but as free on later pages.
			if(pageIndex==1){
				mPrice.setText(product.getAdult_discount_rate()==null?"":product.getAdult_discount_rate()+"折");
			}else{
				mPrice.setText(product.getAdult_discount_rate()==null?"免费":product.getAdult_discount_rate()+"折");
			}
			// A per_money of "0" is shown as "--".
			jPrice.setText(product.getPer_money().equals("0")?"--":product.getPer_money());
			productsLayout.addView(itemView);
		}
		// Keeps the selector in step with the page just drawn.
		numberSelector.setNum(pageIndex);
	}
}
