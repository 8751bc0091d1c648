/*
 * Opens PreferentialDetailActivity for the tapped supplier row, passing that supplier as the
 * supplier extra.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xc.gfyyt.vo.ZjkSupplierVo;

final class PreferentialItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final PreferentialActivity activity;

    PreferentialItemClickListener(PreferentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.setClass(activity, PreferentialDetailActivity.class);
        // The position is shifted down by one before indexing, so tapping position 1 opens
        // suppliers index 0.
        intent.putExtra("supplier", activity.suppliers.get(i - 1));
        activity.startActivity(intent);
    }
}
