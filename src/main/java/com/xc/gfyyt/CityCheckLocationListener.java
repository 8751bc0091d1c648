/*
 * Handles a location fix by comparing the located city with the city saved in preferences and,
 * when they differ, showing a dialog that offers to switch and that a touch outside does not
 * dismiss. The fix is stored on the activity first, so lastLocation is updated even when no dialog
 * appears. The comparison runs only while the activity's dataUpdated flag is false, and the
 * city-check timer is stopped before comparing.
 */
package com.xc.gfyyt;

import android.app.AlertDialog;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.xc.gfyyt.utils.PrefsUtils;
import com.xc.gfyyt.utils.StringUtils;

/**
 * 定位回调，比对当前城市与定位城市，不一致则弹出切换对话框
 */
final class CityCheckLocationListener implements LocationCallback {
    final MainActivity activity;
    CityCheckLocationListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onLocation(BDLocation location) {
        activity.lastLocation = location;
        // Once dataUpdated is true, later fixes only refresh lastLocation and never prompt.
        if (!activity.dataUpdated) {
            activity.stopCityCheckTimer();
            String cityName = (String) PrefsUtils.getString2(activity, "city_name");
            String locationCity = activity.lastLocation.getCity();
            if (locationCity != null) {
                // Strips a suffix character from the located name so it can match the saved city
                // name; a null located city skips the prompt entirely.
                locationCity = locationCity.replace("\u5E02", "");
            }
            if (locationCity != null && !StringUtils.isSame(cityName, locationCity)) {
                String html = (new StringBuilder("\u4F60\u5F53\u524D\u57CE\u5E02\u4E3A"))
                        .append(cityName)
                        .append("\uFF0C\u73B0\u5B9A\u4F4D\u4E3A")
                        .append(locationCity)
                        .append("<br/>\u662F\u5426\u5207\u6362 \uFF1F")
                        .toString();
                AlertDialog dialog = (new android.app.AlertDialog.Builder(activity)).create();
                dialog.setCanceledOnTouchOutside(false);
                // The dialog is shown first and its window content is then replaced with the
                // custom layout, whose title and two buttons are looked up below.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.dialog_list);
                TextView titleText = (TextView) window.findViewById(R.id.title);
                titleText.setText(Html.fromHtml(html));
                TextView cancelBtn = (TextView) window.findViewById(R.id.dialog_cancel);
                cancelBtn.setOnClickListener(new CityDialogCancelListener(this, dialog));
                TextView switchBtn = (TextView) window.findViewById(R.id.dialog_switch);
                // The switch listener receives the stripped located city and the dialog; the
                // cancel listener receives only the dialog.
                switchBtn.setOnClickListener(new CityDialogSwitchListener(this, locationCity, dialog));
            }
        }
    }
}
