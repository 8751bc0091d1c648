package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.xc.gfyyt.ApplicationWeekend;
import com.xc.gfyyt.vo.PriceResult;
import com.xc.gfyyt.vo.ProductDetail;

import java.io.Serializable;
import java.util.List;

/**
 * Buy button of one package row. It needs a login and a loaded price list before opening the order
 * screen.
 */
class ProductSticketDetailActivty$3 implements View.OnClickListener
{
	final ProductSticketDetailActivty activity;
	private final Button button;
	private final ProductDetail detail;
	@Override
	public void onClick(View view)
	{
		if (!ApplicationWeekend.hasSessionId(activity.context))
		{
			Intent loginIntent = new Intent();
			loginIntent.setClass(activity.context, LoginActivity.class);
			loginIntent.putExtra("trunFlag", 105);
			// Started for result with code 105 so onActivityResult can refresh the VIP section and
			// re-enable the button.
			activity.startActivityForResult(loginIntent, 105);
		} else {
			// The order screen opens only with a cached, non-empty price list for this product.
			List<PriceResult> priceList = activity.priceListCache.get(String.valueOf(detail.getProduct_id()));
			if ((priceList != null) && (priceList.size() > 0))
			{
				Intent orderIntent = new Intent();
				orderIntent.setClass(activity.context, ProductSingleOrderActivty.class);
				orderIntent.putExtra("product", detail);
				orderIntent.putExtra("price_list", (Serializable)priceList);
				activity.startActivity(orderIntent);
			} else {
				// With no prices cached, they are fetched. The true flag marks this as coming from
				// a tap.
				ProductSticketDetailActivty.loadPackagePriceOnClick(activity, button, detail, String.valueOf(detail.getProduct_id()));
			}
		}
	}

	ProductSticketDetailActivty$3(ProductSticketDetailActivty activty, ProductDetail productDetail, Button buyButton)
	{
		activity = activty;
		detail = productDetail;
		button = buyButton;
	}
}
