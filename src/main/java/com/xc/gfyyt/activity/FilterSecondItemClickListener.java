/*
 * Toggles the selected day row in FilterActivity and refreshes the day adapter.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

final class FilterSecondItemClickListener implements AdapterView.OnItemClickListener{
	final FilterActivity activity;

	FilterSecondItemClickListener(FilterActivity activity) {
		this.activity = activity;
	}
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// A different row becomes the day choice, and a second tap on the current row resets it to
		// -1. For example, with dayIndex 0, tapping 0 gives -1 and tapping 1 gives 1.
		if (activity.dayIndex != i) {
			activity.dayIndex = i;
		} else {
			activity.dayIndex = -1;
		}
		activity.dayAdapter.updateSelection(null, activity.dayIndex);
	}
}
