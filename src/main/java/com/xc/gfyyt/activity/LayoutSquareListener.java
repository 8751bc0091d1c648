/*
 * Makes a text view square once layout is done, using its larger side for both width and height.
 */
package com.xc.gfyyt.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

final class LayoutSquareListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  
  LayoutSquareListener(ProductPackageDetailActivty activity, TextView textView)
  {
    this.textView = textView;
  }
  
  private final TextView textView;
  
  @Override
  public final void onGlobalLayout()
  {
    // Unregistering first makes this run once, because setting new layout params starts another
    // layout pass that would call back again.
    this.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    int height = this.textView.getHeight();
    int width = this.textView.getWidth();
    // For example a view 40 wide and 60 high becomes 60 by 60.
    if (height > width) {
      width = height;
    }
    ViewGroup.LayoutParams params = this.textView.getLayoutParams();
    params.width = width;
    params.height = width;
    
    this.textView.setLayoutParams(params);
  }
}
