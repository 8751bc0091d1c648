/*
 * Reacts to the child counter on the order activity by recomputing the price and resizing the
 * passenger views, pairing the new child count with the adult counter's current value.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;

import com.xc.gfyyt.common.CountChangeListener;

@SuppressLint({"InflateParams"})
final class ChildQuantityChangeListener
  implements CountChangeListener
{
  final ProductPTourOrderActivity activity;
  
  ChildQuantityChangeListener(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  // Adding and subtracting are handled the same way, with the child count passed as the second
  // value to both activity calls.
  @Override
  public final void onSub(int num)
  {
    this.activity.updatePrice(this.activity.adultAddSub.getNum(), num);
    this.activity.adjustPassengerViews(this.activity.adultAddSub.getNum(), num);
  }
  
  @Override
  public final void onAdd(int num)
  {
    this.activity.updatePrice(this.activity.adultAddSub.getNum(), num);
    this.activity.adjustPassengerViews(this.activity.adultAddSub.getNum(), num);
  }
  
  // Changes not reported through add or subtract do nothing here.
  @Override
  public final void onNumChanged(int num) {}  
}
