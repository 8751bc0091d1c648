package com.xc.gfyyt.common.date;

public interface OnDateSetListener {

    /**
     * month is 0-based as in Calendar.MONTH; the third argument is the day of month.
     */
    void onDateSet(int year, int month, int dat);

}
