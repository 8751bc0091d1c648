/*
 * Holds the views of one snapping product row. SnappingProductAdapter looks them up once per
 * inflated row and keeps the holder in the row's tag.
 */
package com.xc.gfyyt.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ProductViewHolder {
	 	final SnappingProductAdapter adapter;
		ProductViewHolder(SnappingProductAdapter adapter){
		this.adapter = adapter;
	}
		Button button; ImageView image, pic; LinearLayout layout; TextView tag, title,intro,price,number;
}
