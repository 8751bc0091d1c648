/*
 * Filters the activity's city list by the typed text and swaps the list view's adapter between the
 * filtered list and the full list. No work is done in the background. onPostExecute does
 * everything on the UI thread under activity.lock, and it expects the search string as the first
 * parameter. The fields filteredCities, cities, searching and city are shared with
 * CityItemClickListener, which reads whichever list is shown here.
 */
package com.xc.gfyyt.activity;

import android.os.AsyncTask;

import com.xc.gfyyt.adapter.SelectableInfoAdapter;
import com.xc.gfyyt.common.Scroller.DisplayItem;
import com.xc.gfyyt.utils.CityUtils;
import com.xc.gfyyt.vo.CityItem;

final class CitySearchTask extends AsyncTask {
	final UpdateCityActivity activity;
	CitySearchTask(UpdateCityActivity activity) {
		this.activity = activity;
	}
	/**
	 * Passes the input on; the activity's city lists are changed in place on the UI thread.
	 */
	protected final Object doInBackground(Object... params) {
		return params;
	}
	protected final void onPostExecute(Object obj) {
		synchronized (activity.lock) {
			String[] strArr = (String[]) obj;
			// Results from an earlier search are dropped first, so an empty input leaves
			// filteredCities empty.
			activity.filteredCities.clear();
			// The search runs over the list as returned by removeHotCities. addHotCities is
			// applied again below, before the full list can be shown.
			activity.cities = CityUtils.removeHotCities(activity.cities);
			String inputValue = strArr[0];
			// An empty string turns search mode off and shows the full list.
			activity.searching = inputValue.length() > 0;
			if (activity.searching) {
				for (DisplayItem city : activity.cities) {
					CityItem cityItem = (CityItem) city;
					// The full name is upper-cased before the substring test, while the nickname
					// and the input are used as given. For example, input "BEI" matches a full
					// name "Beijing" through "BEIJING".
					boolean fullMatched = cityItem.getFullName().toUpperCase().indexOf(inputValue) >= 0;
					boolean nickMatched = cityItem.getNickName().indexOf(inputValue) >= 0;
					if (!fullMatched && !nickMatched) {
						continue;
					}
					activity.filteredCities.add(city);
				}
			}
			activity.cities = CityUtils.addHotCities(activity.cities);
			if (activity.searching) {
				SelectableInfoAdapter adapter = new SelectableInfoAdapter(activity.context, activity.filteredCities, activity.city);
				adapter.setSearchMode(true);
				activity.cityListView.setInSearchMode(true);
				activity.cityListView.setAdapter(adapter);
			} else {
				SelectableInfoAdapter adapter = new SelectableInfoAdapter(activity.context, activity.cities, activity.city);
				adapter.setSearchMode(false);
				activity.cityListView.setInSearchMode(false);
				activity.cityListView.setAdapter(adapter);
			}
		}
	}
}
