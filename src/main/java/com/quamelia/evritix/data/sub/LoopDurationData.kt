/*
 * Duration given as a distance count, shown as the number followed by the localized text of the
 * label resource.
 */
package com.quamelia.evritix.data.sub

import android.content.Context
import androidx.annotation.StringRes

data class LoopDurationData(val distance: Int,
                       @StringRes val label: Int): DurationData() {
    override val duration: String?
        get() = distance.toString()

    override val durationLabelId: Int?
        get() = label

    /**
     * The non-null assertion cannot fail here, because durationLabelId always returns the non-null
     * label.
     */
    override fun getFullString(context: Context): String? = "$duration ${context.getString(durationLabelId!!)}"
}
