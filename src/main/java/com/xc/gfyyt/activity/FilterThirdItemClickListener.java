/*
 * Toggles the selected type row in FilterActivity and refreshes the type adapter.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

final class FilterThirdItemClickListener implements AdapterView.OnItemClickListener {
	final FilterActivity activity;

	FilterThirdItemClickListener(FilterActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Selecting another row stores its position, while tapping the chosen row again clears
		// typeIndex to -1. For example, 1 then 1 gives -1, and 1 then 2 gives 2.
		if (activity.typeIndex != i) {
			activity.typeIndex = i;
		} else {
			activity.typeIndex = -1;
		}
		activity.typeAdapter.updateSelection(null, activity.typeIndex);
	}
}
