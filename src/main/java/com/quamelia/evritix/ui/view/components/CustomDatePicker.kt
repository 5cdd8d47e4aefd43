/*
 * Turns the text already in an EditText into a starting date, offers a spinner date dialog limited
 * to between 1 January 1900 and the day exactly 18 years before today, and writes the picked date
 * back. The constructor parses the field once into the shared calendar. That calendar then seeds
 * the dialog's default date when showPicker first builds it. onDateSet overwrites the same
 * calendar and formats it twice: once for the field and once into birthDate.
 */
package com.quamelia.evritix.ui.view.components

import android.content.Context
import android.widget.EditText
import com.quamelia.evritix.R
import com.quamelia.evritix.util.FormattingUtil
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import java.util.Calendar
import java.util.GregorianCalendar

class CustomDatePicker(
    context: Context,
    private val input: EditText
) : DatePickerDialog.OnDateSetListener {

    /**
     * Holds the date in use, which the init block sets before any dialog is built.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Holds the date in service format; it stays null until a valid date is picked, even if the
     * field already had text.
     */
    var birthDate: String? = null

    /**
     * Built on the first showPicker call, so the default date is read from calendar at that
     * moment, and later calls reuse the same dialog.
     */
    private val datePicker: DatePickerDialog by lazy {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        SpinnerDatePickerDialogBuilder()
            .context(context)
            .callback(this)
            .spinnerTheme(R.style.SpinnerDatePickerStyle)
            .showTitle(true)
            .minDate(
                minDate.get(Calendar.YEAR),
                minDate.get(Calendar.MONTH),
                minDate.get(Calendar.DAY_OF_MONTH)
            )
            .maxDate(
                maxDate.get(Calendar.YEAR),
                maxDate.get(Calendar.MONTH),
                maxDate.get(Calendar.DAY_OF_MONTH)
            )
            .showDaySpinner(true)
            .defaultDate(year, month, day)
            .build()
    }

    init {
        val currentInput = input.text.toString()

        // This call resolves to the companion's String overload. Blank or pre-1900 text falls back
        // to 1990-01-01, since Calendar months start at 0.
        val date = if (currentInput.isBlank() || isInvalidDate(currentInput)) {
            val defaultCalendar = Calendar.getInstance()
            defaultCalendar.set(DEFAULT_YEAR, DEFAULT_MONTH, DEFAULT_DAY)
            defaultCalendar.time
        } else {
            FormattingUtil.parseStringToDate(currentInput)
        }

        calendar.time = date
    }

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Only dates before minDate are dropped here; the upper limit is left to the dialog's
        // maxDate.
        if (isInvalidDate(year, monthOfYear, dayOfMonth)) return
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, monthOfYear)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        updateDateInView()
    }

    private fun updateDateInView() {
        input.setText(FormattingUtil.getDisplayBirthdateFormat().format(calendar.time))
        birthDate = FormattingUtil.getServiceBirthdateFormat().format(calendar.time)
    }

    /**
     * The compared Calendar keeps the current time of day, so 1900-01-01 itself falls after
     * minDate's midnight and counts as valid.
     */
    private fun isInvalidDate(year: Int, monthOfYear: Int, dayOfMonth: Int): Boolean {
        val currentDateToCompare = Calendar.getInstance()
        currentDateToCompare.set(year, monthOfYear, dayOfMonth)

        return currentDateToCompare.before(minDate)
    }

    fun showPicker() {
        datePicker.show()
    }

    companion object {
        const val minAgeInYears = 18
        private const val DEFAULT_DAY = 1
        private const val DEFAULT_MONTH = 0
        private const val DEFAULT_YEAR = 1990

        /**
         * Recomputed on each read: today at 2024-03-10 gives 2006-03-10, which makes the user at
         * least minAgeInYears old.
         */
        val maxDate: Calendar
            get() {
                return Calendar.getInstance().apply {
                    add(Calendar.YEAR, -minAgeInYears)
                }
            }

        /**
         * Returns a new calendar on each read, so callers cannot change the shared bound.
         */
        val minDate: Calendar
            get() {
                return GregorianCalendar(1900, 0, 1)
            }

        fun isInvalidDate(currentInput: String): Boolean {
            return FormattingUtil.parseStringToDate(currentInput).before(minDate.time)
        }
    }
}
