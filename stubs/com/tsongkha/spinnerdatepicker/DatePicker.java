/*
 * Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker), which no registry here serves:
 * only the members this app calls, written from its callers. The picking is handed on to
 * android.widget.DatePicker in its spinner form.
 */
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

/** The picker view of a DatePickerDialog: android.widget.DatePicker showing its spinners only. */
public class DatePicker extends android.widget.DatePicker {
    @SuppressWarnings("deprecation")
    public DatePicker(Context context) {
        super(context);
        setCalendarViewShown(false);
        setSpinnersShown(true);
    }
}
