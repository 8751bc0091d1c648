/*
 * Reacts to the adult counter on the order activity by recomputing the price and resizing the
 * passenger views, pairing the new adult count with the child counter's current value.
 */
package com.xc.gfyyt.activity;

import android.annotation.SuppressLint;

import com.xc.gfyyt.common.CountChangeListener;

@SuppressLint({"InflateParams"})
final class QuantityChangeListener
  implements CountChangeListener
{
  final ProductPTourOrderActivity activity;
  
  QuantityChangeListener(ProductPTourOrderActivity activity)
  {
    this.activity = activity;
  }
  
  // Adding and subtracting are handled the same way, with the adult count passed as the first
  // value to both activity calls.
  @Override
  public final void onSub(int num)
  {
    this.activity.updatePrice(num, this.activity.childAddSub.getNum());
    this.activity.adjustPassengerViews(num, this.activity.childAddSub.getNum());
  }
  
  @Override
  public final void onAdd(int num)
  {
    this.activity.updatePrice(num, this.activity.childAddSub.getNum());
    this.activity.adjustPassengerViews(num, this.activity.childAddSub.getNum());
  }
  
  // Changes not reported through add or subtract do nothing here.
  @Override
  public final void onNumChanged(int num) {}
}
