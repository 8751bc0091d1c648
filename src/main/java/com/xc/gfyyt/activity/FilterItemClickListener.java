/*
 * Toggles a region in the activity's multi-select list of region indexes and refreshes the region
 * adapter.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Collections;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final FilterListCallback owner;

	FilterItemClickListener(FilterListCallback owner) {
		this.owner = owner;
	}
	public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		boolean flag = true;
		int j = 0;
		// Linear scan for the tapped index. remove(j) takes an int position, so it drops the entry
		// at j rather than searching for a value.
		do {
			if (j >= owner.activity.selectedRegionIndexes.size()) {
				break;
			}
			if (owner.activity.selectedRegionIndexes.get(j).intValue() == i) {
				owner.activity.selectedRegionIndexes.remove(j);
				flag = false;
				break;
			}
			j++;
		} while (true);
		// Only an index not already present is added, and the list is kept sorted ascending. For
		// example, [1, 4] becomes [1, 2, 4] on a tap at 2, and [1] on a tap at 4.
		if (flag) {
			owner.activity.selectedRegionIndexes.add( Integer.valueOf(i));
			Collections.sort(owner.activity.selectedRegionIndexes);
		}
		// The adapter gets the whole list with -1 as the single index, the reverse of the sort,
		// day and type listeners.
		owner.activity.tagAdapter.updateSelection(owner.activity.selectedRegionIndexes, -1);
	}
}
