/*
 * Sealed base for a duration shown as an optional number plus the text of a string resource label.
 */
package com.quamelia.evritix.data.sub

import android.content.Context
import androidx.annotation.StringRes

sealed class DurationData {
    abstract val duration: String?
    @get:StringRes abstract val durationLabelId: Int?
    abstract fun getFullString(context: Context): String?
}
