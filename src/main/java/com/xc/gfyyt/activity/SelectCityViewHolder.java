/*
 * Keeps one city row's title view, so SelectCityAdapter looks it up once per inflated row.
 */
package com.xc.gfyyt.activity;

import android.widget.TextView;

final class SelectCityViewHolder {

    TextView titleView;

    final SelectCityAdapter adapter;

    SelectCityViewHolder(SelectCityAdapter adapter) {
        this.adapter = adapter;
    }
}
