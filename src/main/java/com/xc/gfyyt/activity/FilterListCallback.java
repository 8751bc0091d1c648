/*
 * Handles the region list response for FilterActivity. It parses a paged result, copies its
 * entries into regionNames, and wires a new adapter and FilterItemClickListener onto the region
 * grid. The grid gets its adapter and click handling only after a response that is not failed.
 * Tapping regions therefore depends on this callback having run.
 */
package com.xc.gfyyt.activity;

import android.app.Activity;

import com.xc.gfyyt.adapter.FilterListAdapter;
import com.xc.gfyyt.net.ResponseHandler;
import com.xc.gfyyt.utils.JsonHelper;
import com.xc.gfyyt.utils.Page;
import com.xc.gfyyt.utils.RestResult;

import java.util.ArrayList;

final class FilterListCallback extends ResponseHandler {
	final FilterActivity activity;

	FilterListCallback(FilterActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public final void onSuccess(int i, String s) {
		// PageTypeToken supplies the RestResult<Page<Object>> type that the JSON is read into.
		RestResult restresult = (RestResult) JsonHelper.fromJson(s, new PageTypeToken(this).getType());
		if (!restresult.isFailed()) {
			ArrayList arraylist = new ArrayList();
			arraylist.addAll(((Page) restresult.getData()).getResult());
			activity.regionNames = new String[arraylist.size()];
			for (int j = 0; j < arraylist.size(); j++) {
				// Each entry must be a String; any other element type makes this cast throw.
				activity.regionNames[j] = (String) arraylist.get(j);
			}
			activity.tagAdapter = new FilterListAdapter(activity.regionNames, activity.context,false);
			activity.regionGrid.setAdapter(activity.tagAdapter);
			activity.regionGrid.setOnItemClickListener(new FilterItemClickListener(this));
		}
		// The base handler runs after the activity is updated, whether or not the result was
		// failed.
		super.onSuccess(i, s);
	}

	@Override
	public final void onFailure(Throwable throwable, String s) {
		super.onFailure(throwable, s);
	}
}
