/*
 * Stores each non-null location fix from the Baidu SDK on the application object, then forwards it
 * to the application's callback if one is registered.
 */
package com.xc.gfyyt;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

final class ApplicationLocationListener implements BDLocationListener {
    final ApplicationWeekend app;

    ApplicationLocationListener(ApplicationWeekend application) {
        app = application;
    }

    @Override
    public final void onReceiveLocation(BDLocation bdLocation) {
        // A null fix is dropped, so app.location keeps the last good value.
        if (bdLocation != null) {
            app.location = bdLocation;
            if (app.callback != null) {
                app.callback.onLocation(app.location);
            }
        }
    }
}
