/*
 * Lays out a list of coupons where each row's use button moves that coupon into a separate used
 * section and the used row's unuse button moves it back. onCreate fills three names, coupon0 to
 * coupon2, and loadCoupons inflates one row per name into couponContainer. Each use tap inflates a
 * new used row, while the original coupon row view is kept and re-added on unuse, so its own use
 * listener still works afterwards.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xc.gfyyt.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponActivity extends DetailActivity {

	private TextView headerText;
	private List<String> coupons = new ArrayList<String>();
	private List<String> usedCoupons = new ArrayList<String>();
	LinearLayout usedCouponContainer;
	LinearLayout couponContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_coupon);
		setTitle("选择优惠券");

		usedCouponContainer = (LinearLayout) findViewById(R.id.coupon_used_container);
		headerText = (TextView) this.findViewById(R.id.all_header_center);

		couponContainer = (LinearLayout) findViewById(R.id.coupons_container);

		// Must run before loadCoupons, which walks the list only once.
		for (int i = 0; i < 3; i++) {
			coupons.add("coupon" + i);
		}
		loadCoupons();
	}

	private void loadCoupons() {
		for (final String coupon : coupons) {
			// Inflated with a null parent, so the root's XML layout params are not applied and
			// addView falls back to default params.
			final View couponView = LayoutInflater.from(context).inflate(R.layout.temp_coupon_list_item, null);
			// The tag carries the coupon name so a row view can be matched back to its coupon.
			couponView.setTag(coupon);

			Button useButton = (Button) couponView.findViewById(R.id.temp_coupon_btn_id);
			useButton.setOnClickListener(new View.OnClickListener() {
				@Override
				@SuppressLint("InflateParams")
				public void onClick(View view) {

					// A new used row is inflated on every use tap; the unuse handler captures this
					// usedView and the original couponView.
					final View usedView = LayoutInflater.from(context).inflate(R.layout.temp_coupon_list_item_used,
							null);
					usedView.setTag(coupon);
					Button unuseButton = (Button) usedView.findViewById(R.id.temp_coupon_unuse_id);

					unuseButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {

							// A view may have only one parent, so it is removed from one container
							// before being added to the other; re-adding appends it at the end,
							// not at its earlier position.
							usedCouponContainer.removeView(usedView);
							couponContainer.addView(couponView);
						}
					});
					couponContainer.removeView(couponView);
					usedCouponContainer.addView(usedView);
				}
			});
			couponContainer.addView(couponView);
		}
	}
}
