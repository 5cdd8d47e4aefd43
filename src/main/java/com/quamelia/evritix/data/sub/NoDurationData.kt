/*
 * Duration with no number and no label, which can still show the text of a fixed string resource.
 */
package com.quamelia.evritix.data.sub

import android.content.Context
import androidx.annotation.StringRes

data class NoDurationData(@StringRes val textId: Int? = null): DurationData() {
    override val duration: String?
        get() = null
    override val durationLabelId: Int?
        get() = null

    /**
     * Returns null when no textId was given, otherwise the resolved string.
     */
    override fun getFullString(context: Context): String? = textId?.let { context.getString(it) }
}
