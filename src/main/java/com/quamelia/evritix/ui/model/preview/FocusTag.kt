/*
 * Wraps a FocusArea as a preview tag, resolving its resources through a Context.
 */
package com.quamelia.evritix.ui.model.preview

import android.content.Context
import com.quamelia.evritix.data.enums.FocusArea

/**
 * order defaults to the enum ordinal, so reordering FocusArea constants changes it.
 */
data class FocusTag(
    val focusArea: FocusArea,
    val order: Int = focusArea.ordinal
) : PreviewTag {
    override fun getTitle(context: Context): String {
        return context.getString(focusArea.titleResId)
    }

    override fun getDescription(context: Context): String {
        return context.getString(focusArea.descriptionResId)
    }
}
