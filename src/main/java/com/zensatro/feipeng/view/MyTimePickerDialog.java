package com.zensatro.feipeng.view;

import android.app.TimePickerDialog;
import android.content.Context;

/**
 * The time picker that LogisticsMarketReleaseActivity opens after its date picker: the platform
 * dialog, which calls its listener once, when the time is confirmed.
 */
public class MyTimePickerDialog extends TimePickerDialog {

    public MyTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView) {
        super(context, listener, hourOfDay, minute, is24HourView);
    }
}
