/*
 * Click handling for FilterActivity's reset, search and city buttons, reading and writing that
 * activity's fields directly. Reset clears every selection, and search packs the current
 * selections into an intent for SearchActivity. The city button opens SelectCityActivity for a
 * result.
 */
package com.xc.gfyyt.activity;

import android.content.Intent;
import android.view.View;

import com.xc.gfyyt.R;
import com.xc.gfyyt.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

class FilterClickListener implements View.OnClickListener {
    final FilterActivity activity;

    FilterClickListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.filter_btn_reset:
                activity.dayAdapter.setSelected(null, -1);
                activity.typeAdapter.setSelected(null, -1);
                activity.sortAdapter.setSelected(null, -1);
                // A new list replaces the old one instead of being cleared. tagAdapter, the only
                // adapter not built in onCreate, is null-checked before it is handed that list.
                activity.selectedRegionIndexes = new ArrayList<Integer>();
                if (activity.tagAdapter != null) activity.tagAdapter.setSelected(activity.selectedRegionIndexes, -1);
                activity.dayIndex = -1;
                activity.typeIndex = -1;
                activity.sortIndex = -1;
                return;

            case R.id.btn:
                // 收集筛选条件,发送给SearchActivity
                Intent intent = new Intent();
                intent.setClass(activity, SearchActivity.class);
                intent.putExtra("favorites", (Serializable) activity.favorites);
                String tags = "";
                // Joins the region names at the selected indexes, so indexes [0, 2] over names A,
                // B, C give "A,C," before the trailing comma is cut. regionNames must be set
                // whenever any index is selected.
                for (int i = 0; i < activity.selectedRegionIndexes.size(); i++) {
                    Integer index = activity.selectedRegionIndexes.get(i);
                    tags += activity.regionNames[index] + ",";
                }
                // With no regions selected, tags stays empty and is still sent.
                if (!StringUtils.isEmpty(tags)) {
                    tags = tags.substring(0, tags.length() - 1);
                }
                intent.putExtra("region_name", activity.regionName);
                if (activity.sortIndex != -1) {
                    int orderBy = -1;
                    // Worked values: index 0 gives 0+1 = 1, index 1 gives 1+5 = 6, and index 2
                    // gives 2+2 = 4. Any other index would send -1.
                    switch (activity.sortIndex) {
                        case 2:
                            orderBy = activity.sortIndex + 2;
                            break;
                        case 1:
                            orderBy = activity.sortIndex + 5;
                            break;
                        case 0:
                            orderBy = activity.sortIndex + 1;
                            break;
                        default:
                            break;
                    }
                    intent.putExtra("orderby", orderBy);
                }
                if (activity.dayIndex != -1) {
                    intent.putExtra("travel_days", activity.dayIndex + 1);
                }
                if (activity.typeIndex != -1) {
                    // Trip type is matched by the option's text, not its index.
                    if (activity.typeOptions[activity.typeIndex].equals("自助游")) {
                        intent.putExtra("base_type", "ticket,hotel,food,joy,shop,set,journey,sticket");

                    } else if (activity.typeOptions[activity.typeIndex].equals("跟团游")) {
                        intent.putExtra("base_type", "route,travel");
                    }
                }
                intent.putExtra("tags", tags);
                intent.putExtra("trunFlag", "FilterActivity");
                // mainTag is null when the launching intent had no main_tags extra, and then
                // tagSearch is left out.
                if (activity.mainTag != null) {
                    intent.putExtra("tagSearch", activity.mainTag);
                }
                activity.startActivity(intent);
                break;
            case R.id.filter_city:
                Intent intent4 = new Intent(activity, SelectCityActivity.class);
                intent4.putExtra("from", "FilterAcitivity");
                // Request code 100 must match the case in FilterActivity.onActivityResult.
                activity.startActivityForResult(intent4, 100);
                break;
            default:
                break;
        }


    }
}
