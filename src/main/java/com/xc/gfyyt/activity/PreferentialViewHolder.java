/*
 * Caches one supplier row's child views so PreferentialAdapter.getView can skip findViewById on
 * recycled rows; distanceView is refilled on each bind instead.
 */
package com.xc.gfyyt.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PreferentialViewHolder {
    TextView addressView;
    LinearLayout distanceLayout;
    TextView distanceView;
    ImageView imageView;
    TextView nameView;
    TextView priceView;
    TextView tagView;
    TextView unitView;
    final PreferentialAdapter owner;

    PreferentialViewHolder(PreferentialAdapter owner) {
        this.owner = owner;
    }
}
