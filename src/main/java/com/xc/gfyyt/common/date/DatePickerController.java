/*
 * Lets the month and year lists read the shared date and year range and report picks back.
 */
package com.xc.gfyyt.common.date;

interface DatePickerController {

    void onDaySelected(int year, int month, int day);

    void onYearSelected(int year);

    SelectedDay getSelectedDay();

    void vibrate();

    void addOnDayChangedListener(OnDayChangedListener listener);

    int getMinYear();

    int getMaxYear();

    int getFirstDayOfWeek();
}
