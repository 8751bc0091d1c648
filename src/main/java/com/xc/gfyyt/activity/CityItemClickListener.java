/*
 * Turns a tap on the city list into the chosen city and saves it through the activity's
 * updateCity.
 */
package com.xc.gfyyt.activity;

import android.view.View;
import android.widget.AdapterView;

final class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final UpdateCityActivity activity;

	CityItemClickListener(UpdateCityActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The position indexes the filtered list while searching and the full list otherwise. This
		// matches the adapter that CitySearchTask installs, so both must go by the same searching
		// flag.
		activity.city = (activity.searching ? activity.filteredCities : activity.cities).get(position).getDisplayInfo();
		activity.updateCity();
	}

}
