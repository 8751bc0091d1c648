/*
 * Toggles the single selected sort row in FilterActivity and refreshes the sort adapter.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

final class FilterFirstItemClickListener implements AdapterView.OnItemClickListener{
	final FilterActivity activity;

	FilterFirstItemClickListener(FilterActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Tapping a new row selects it, and tapping the selected row clears the choice to -1. For
		// example, with sortIndex 2, tapping 2 gives -1 and tapping 3 gives 3.
		if (activity.sortIndex != i) {
			activity.sortIndex = i;
		} else {
			activity.sortIndex = -1;
		}
		activity.sortAdapter.updateSelection(null, activity.sortIndex);
	}

	
}
