/*
 * Receives the circus session chosen in the popup, shows its text on the order screen's session
 * button and stores the chosen session on the activity.
 */
package com.xc.gfyyt.activity;

import android.graphics.Color;
import android.widget.Button;

import com.xc.gfyyt.common.CircusDataCallback;
import com.xc.gfyyt.vo.CircusDataResult;

final class CircusSelectListener implements CircusDataCallback {
    private Button button;
    final ProductSingleOrderActivty activity;

    public CircusSelectListener(ProductSingleOrderActivty activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onDataLoaded(String showStr, CircusDataResult circusDataResult) {

        button.setTextColor(Color.parseColor("#5EB462"));
        button.setText(showStr);

        // Reopening the popup passes this value back into the CircusPopupWindow constructor.
        activity.circusData = circusDataResult;
    }
}
