package com.xc.gfyyt.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.utils.AppUtils;
import com.xc.gfyyt.utils.ToastUtils;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Handles the date button of one package row. hotelFlag marks the row that drives the package
 * price.
 */
class ProductPackageOrderActivity$MClickListener implements View.OnClickListener {
	final ProductPackageOrderActivity activity;

	@Override
    public void onClick(View v) {
  	  // Rows other than the driving row need the first date chosen first. Every row needs a price
  	  // list and a selected price.
  	  if(!hotelFlag && !AppUtils.isValidDate(activity.firstDateButton.getText().toString())){
  		  ToastUtils.showToast(activity.context, "请选择第一个产品日期");
  		  return;
  	  }else if(activity.priceList == null || activity.priceList.size() == 0){
        	ToastUtils.showToast(activity.context, "无套餐日期价格");
        	return;
        }
  	  else if(activity.selectedPrice == null) {
  		  ToastUtils.showToast(activity.context, "所选日期无效");
  		  return;
  	  }
  	  
  	  // The driving row's picker offers the whole price list. dateButton records which button
  	  // result code 100 writes to.
  	  if(hotelFlag) {
  		  Intent intent = new Intent();
          intent.setClass(activity.context, SelectDateActivity.class);
          intent.putExtra("date", (Serializable) activity.priceList);
          intent.putExtra("is_vip", ApplicationWeekend.isVip());
          activity.startActivityForResult(intent, 100);
          activity.dateButton = activity.firstDateButton;
      } else {

      	// Dates for the other rows are limited relative to the first date.
      	String firstDate = activity.selectedPrice.getSell_date().substring(0, 10);
  		  
  		  // Mode 1 opens no picker. The button shows the first date and the next day on two lines,
  		  // keeping only days that have prices.
  		  if(productDetail.getTicket_use_mode() == 1) {
  	  		  List<PriceResult> list = new ArrayList<PriceResult>();
  	  		  PriceResult firstPrice = ProductPackageOrderActivity.findPriceByDate(firstDate, activity.priceList);
  	  		  if(firstPrice != null) {
  	  			  list.add(firstPrice);
  	  		  }
  	  		  
  	  		  Calendar calendar = AppUtils.parseDate(firstDate);
  	  		  calendar.add(Calendar.DATE, 1);
  	  		  PriceResult price1 = ProductPackageOrderActivity.findPriceByDate(AppUtils.formatDate(calendar), activity.priceList);
  	  		  if(price1 != null) {
  	  			  list.add(price1);
  	  		  }
  	  		  
  	  		  List<PriceResult> selectPriceList = ProductPackageOrderActivity.filterAvailablePrices(activity.priceList, list);
  	  		  if(selectPriceList.size() == 0) {
  	        	ToastUtils.showToast(activity.context, "没有日期可供选择");
  	        } else {
  	        	targetButton.setTextColor(Color.parseColor("#5EB462"));
  	        	targetButton.setText(Html.fromHtml(selectPriceList.get(0).getSell_date().substring(0, 10) + (selectPriceList.size() > 1 ? "<br/>" + selectPriceList.get(1).getSell_date().substring(0, 10) : "")));
  	  		  }
  		  } else {
  	  		  List<PriceResult> list = new ArrayList<PriceResult>();
  	  		  // Mode 2 offers the first date and the next day in the picker. Mode 3 offers the
  	  		  // first date plus ticket_use_days following days; for example, 2 use days gives
  	  		  // three days to check.
  	  		  if(productDetail.getTicket_use_mode() == 2) {
  	  			  PriceResult firstPrice = ProductPackageOrderActivity.findPriceByDate(firstDate, activity.priceList);
  	  			  if(firstPrice != null) {
  	  				  list.add(firstPrice);
  	  			  }
  	  			  
  	  			  Calendar calendar = AppUtils.parseDate(firstDate);
  	  			  calendar.add(Calendar.DATE, 1);
  	  			  PriceResult price1 = ProductPackageOrderActivity.findPriceByDate(AppUtils.formatDate(calendar), activity.priceList);
  	  			  if(price1 != null) {
  	  				  list.add(price1);
  	  			  }
  	  		  } else if(productDetail.getTicket_use_mode() == 3) {
  	  			  Calendar calendar = AppUtils.parseDate(firstDate);
  	  			  for(int i = 0; i < productDetail.getTicket_use_days() + 1; i ++) {
  	  				  String date = AppUtils.formatDate(calendar);
  	  				  PriceResult price = ProductPackageOrderActivity.findPriceByDate(date, activity.priceList);
  	  				  if(price != null) {
  	  					  list.add(price);
  	  				  }
  						calendar.add(Calendar.DATE, 1);
  	  			  }
  	  		  }
  	  		  
  	  		  List<PriceResult> selectPriceList = ProductPackageOrderActivity.filterAvailablePrices(activity.priceList, list);
  	  		  // Other modes, or days without prices, leave nothing to choose.
  	  		  if(selectPriceList.size() == 0) {
  	        	ToastUtils.showToast(activity.context, "没有日期可供选择");
  	        } else {
  	        	Intent intent = new Intent();
  	            intent.setClass(activity.context, SelectDateActivity.class);
  	            intent.putExtra("is_vip", ApplicationWeekend.isVip());
  	            intent.putExtra("date", (Serializable) selectPriceList);
  	        	activity.startActivityForResult(intent, 100);
  	        	// Result code 100 writes the picked date back to this row's button.
  	        	activity.dateButton = targetButton;
  	  		  }
  		  }
      }
    }
    public ProductPackageOrderActivity$MClickListener(ProductPackageOrderActivity activity, boolean flag, ProductDetail detail, Button dateButton) {
  	  this.activity = activity;
  	  hotelFlag = flag;
  	  productDetail = detail;
  	targetButton = dateButton;
	}

	private boolean hotelFlag;
	private Button targetButton;
	private ProductDetail productDetail;
}
