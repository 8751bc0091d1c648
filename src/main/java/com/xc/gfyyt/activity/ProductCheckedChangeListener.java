/*
 * Recomputes the order activity's price from the current adult and child counts whenever the
 * watched button's checked state changes. The new state itself is not passed on.
 */
package com.xc.gfyyt.activity;

import android.widget.CompoundButton;

final class ProductCheckedChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final ProductPTourOrderActivity activity;
  
  ProductCheckedChangeListener(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    this.activity.updatePrice(this.activity.adultAddSub.getNum(), this.activity.childAddSub.getNum());
  }
}
