/*
 * Holds the views of one browse-history row; MemberBrowseAdapter looks them up once when it
 * inflates a row and stores the holder in the row's tag for later calls.
 */
package com.xc.gfyyt.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BrowseViewHolder {
    final MemberBrowseAdapter adapter;
    ImageView imageView;
    ImageView badgeImage;
    TextView nameText;
    TextView supplierText;
    TextView priceText;
    TextView distanceText;
    TextView favoriteText;
    LinearLayout tagLayout;
    TextView coinText;

    BrowseViewHolder(MemberBrowseAdapter adapter) {
        this.adapter = adapter;
    }
}
