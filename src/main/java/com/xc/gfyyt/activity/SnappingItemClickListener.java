/*
 * Opens the tapped product's URL through SnappingActivity.openUrl; taps at position 1 and taps
 * while products is empty do nothing.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.ContentVo;

final class SnappingItemClickListener implements AdapterView.OnItemClickListener {
    final SnappingActivity activity;

    SnappingItemClickListener(SnappingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (position == 1) {
            return;
        }
        if (activity.products.size() > 0) {
            // The item is taken from the parent, so the position is mapped the way the list view
            // maps it, including any header rows.
            ContentVo item = (ContentVo) parent.getItemAtPosition(position);
            SnappingActivity.openUrl(activity, item.getUrl());
        }
    }

}
