package com.zensatro.feipeng.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * The date picker of LogisticsMarketReleaseActivity's time field: the platform dialog, which calls
 * its listener once, when the date is confirmed.
 */
public class MyDatePickerDialog extends DatePickerDialog {

    public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
    }
}
