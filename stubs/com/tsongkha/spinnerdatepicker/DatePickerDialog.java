/*
 * Stand-in for SpinnerDatePicker (com.tsongkha.spinnerdatepicker), which no registry here serves:
 * only the members this app calls, written from its callers. The picking is handed on to
 * android.widget.DatePicker in its spinner form.
 */
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

import java.util.Calendar;

/**
 * A dialog that shows a DatePicker within minDate..maxDate, set to the default date; OK hands the
 * picked date to the listener (months count from 0).
 */
public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker picker;

    DatePickerDialog(Context context, int theme, OnDateSetListener callback, boolean showTitle,
                     Calendar minDate, Calendar maxDate, Calendar defaultDate) {
        super(context, theme);
        picker = new DatePicker(context);
        if (minDate != null) picker.setMinDate(minDate.getTimeInMillis());
        if (maxDate != null) picker.setMaxDate(maxDate.getTimeInMillis());
        picker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), null);
        setView(picker);
        if (showTitle) setTitle(android.text.format.DateFormat.getLongDateFormat(context).format(defaultDate.getTime()));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            picker.clearFocus();
            if (callback != null) {
                callback.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> cancel());
    }
}
