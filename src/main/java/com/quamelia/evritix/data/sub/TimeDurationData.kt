/*
 * Duration given as a time count; duration and durationLabelId are narrowed to non-null types.
 */
package com.quamelia.evritix.data.sub

import android.content.Context
import androidx.annotation.StringRes

data class TimeDurationData(val time: Int, @StringRes val labelId: Int): DurationData() {
    override val duration: String
        get() = time.toString()

    override val durationLabelId: Int
        get() = labelId

    /**
     * Example: a time of 5 gives "5", a space, then the localized text of labelId.
     */
    override fun getFullString(context: Context): String = "$duration ${context.getString(durationLabelId!!)}"
}
