/*
 * Click handler that accepts the proposed city: it saves the name under "city_name", shows it on
 * the activity's left button, closes the dialog and then reloads the activity.
 */
package com.xc.gfyyt;

import android.app.AlertDialog;
import android.view.View;

import com.xc.gfyyt.utils.PrefsUtils;

class CityDialogSwitchListener implements View.OnClickListener {

	final CityCheckLocationListener listener;
	private final String cityName;
	private final AlertDialog dialog;

	CityDialogSwitchListener(CityCheckLocationListener listener, String cityName, AlertDialog dialog) {
		this.listener = listener;
		this.cityName = cityName;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		PrefsUtils.putStrings(listener.activity, "city_name", cityName);
		listener.activity.setLeftButton(cityName);
		dialog.dismiss();
		listener.activity.reload();
	}
}
