/*
 * Keeps one raw birthday string and derives everything else from it. putBirthday fills the source,
 * text and error recompute through map whenever it changes, and serviceValue reformats it on
 * demand. rePutValue re-emits the current value so observers run again.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.quamelia.evritix.ui.view.components.CustomDatePicker
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.postValueIfChanged

import java.util.Date

class BirthdayFieldImpl : BirthdayField {
    private val _birthday = MutableLiveData<String?>()

    /**
     * Shows the raw string only when it parses as a date, so text that cannot be parsed is
     * displayed as empty.
     */
    override val text = _birthday.map {
        if (it != null && FormattingUtil.parseStringToDateOrNull(it) != null) it else ""
    }

    /**
     * Flags blank input, or a parsed date outside the picker's min/max range; both bounds count as
     * valid.
     */
    override val error = _birthday.map { it?.trim().isNullOrEmpty() || !validDate(FormattingUtil.parseStringToDate(it ?: "")) }

    private fun validDate(date: Date): Boolean {
        return CustomDatePicker.minDate.timeInMillis <= date.time && date.time <= CustomDatePicker.maxDate.timeInMillis
    }

    /**
     * Strings the picker rejects never reach the source, so the previous birthday is kept.
     */
    override fun putBirthday(birthday: String) {
        if (!CustomDatePicker.isInvalidDate(birthday))
            _birthday.postValueIfChanged(birthday)
    }

    override val serviceValue: String
        get() = with(FormattingUtil.getServiceBirthdateFormat()) {
            format(_birthday.value?.let { value ->
                FormattingUtil.parseStringToDate(value)
            })
        }

    /**
     * postValue delivers asynchronously on the main thread, so observers see the re-posted value
     * on a later pass.
     */
    override fun rePutValue() {
        _birthday.postValue(_birthday.value)
    }

}
