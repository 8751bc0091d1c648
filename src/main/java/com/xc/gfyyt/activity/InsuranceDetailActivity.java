/*
 * Lets the user pick one route insurance plan or choose no insurance, then returns the choice. The
 * plans come as the "insurance_list" extra, and the trip length "day_num" (0 if absent) sets each
 * shown price. One row is inflated per plan plus a final opt-out row; each row has touch and check
 * listeners that report back to this activity, and every radio button is kept in radioButtons in
 * row order. "Done" returns selectedInsurance as the "insurance" extra with RESULT_OK. A text
 * toggle shows or hides the detail text.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.xc.gfyyt.R;
import com.xc.gfyyt.vo.RouteInsurance;

import java.util.ArrayList;
import java.util.List;

public class InsuranceDetailActivity extends DetailActivity {

	private LinearLayout insuranceContainer;
	
	TextView detailText;
	
	TextView toggleText;
	
	/**
	 * Holds one button per row, including the opt-out row, in display order.
	 */
	List<RadioButton> radioButtons = new ArrayList<RadioButton>();
	
	/**
	 * Null until a row sets it, and it can be returned as null.
	 */
	RouteInsurance selectedInsurance;
	
	private List<RouteInsurance> insurances;
	
	private int dayNum;
		
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.content_insurance_detail);		
		// The cast is unchecked: the extra is taken to be a list of RouteInsurance.
		this.insurances = (List<RouteInsurance>) getIntent().getSerializableExtra("insurance_list");
		this.dayNum = getIntent().getIntExtra("day_num", 0);
		
		this.setTitle("保险");
		this.setRight1Button(true);
		this.setRight1Button("完成");
		this.setRight1Button(new View.OnClickListener() {
			@Override public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("insurance", selectedInsurance);			
				setResult(RESULT_OK, intent);
				finish();
			}			
		});
 
		this.detailText = (TextView) this.findViewById(R.id.insuranceDetail); 
		detailText.setVisibility(View.GONE);
		this.insuranceContainer = (LinearLayout) this.findViewById(R.id.insuranceContainer);
		   
		// 最后一项为“不需要保险”
		for (int ix=0;insurances!=null&&ix<=insurances.size();ix++) {			
			View insuranceLayout = LayoutInflater.from(this.context).inflate(R.layout.content_insurance_item, null);
			if (ix == insurances.size()) {
				TextView nameText = (TextView) insuranceLayout.findViewById(R.id.text1);
				LinearLayout priceLayout = (LinearLayout) insuranceLayout.findViewById(R.id.priceLayout);
				RadioButton radioButton = (RadioButton) insuranceLayout.findViewById(R.id.checker);
				nameText.setText("我不需要保险");
				priceLayout.setVisibility(View.GONE);
				insuranceLayout.setOnTouchListener(new InsuranceTouchListener(this, radioButton));
				radioButton.setOnCheckedChangeListener(new InsuranceCheckListener(this));
				this.radioButtons.add(radioButton);
			} else {
				RouteInsurance insurance = this.insurances.get(ix); 
				TextView nameText = (TextView) insuranceLayout.findViewById(R.id.text1);
				TextView priceText = (TextView) insuranceLayout.findViewById(R.id.text2);
				RadioButton radioButton = (RadioButton) insuranceLayout.findViewById(R.id.checker);			
				nameText.setText(insurance.getName());
				// Each price depends on dayNum, so the same plan can show a different price for a
				// different trip length.
				priceText.setText(insurance.getPrice(this.dayNum).toString());
				insuranceLayout.setOnTouchListener(new InsuranceTouchRouteListener(this, insurance, radioButton));
				radioButton.setOnCheckedChangeListener(new InsuranceCheckRouteListener(this, insurance));				
				this.radioButtons.add(radioButton);
			}
			this.insuranceContainer.addView(insuranceLayout);
		}
		
		this.toggleText = (TextView) this.findViewById(R.id.toggleText);
		this.toggleText.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if (detailText.getVisibility() == View.GONE) {
					Drawable drawableUp = res.getDrawable(R.drawable.arrow_up_black);
					// setCompoundDrawables draws using the drawable's bounds, so these must be set
					// to its size or the arrow does not appear.
					drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
					toggleText.setCompoundDrawables(null, null, drawableUp, null);
					detailText.setVisibility(View.VISIBLE);
				} else {
					Drawable drawableDown = res.getDrawable(R.drawable.arrow_down_black);
					drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
					toggleText.setCompoundDrawables(null, null, drawableDown, null);
					detailText.setVisibility(View.GONE);
				}
			}
		});		
	}	
	
	public final void setSelectedInsurance(RouteInsurance selectedInsurance) {
		this.selectedInsurance = selectedInsurance;
	}
}
