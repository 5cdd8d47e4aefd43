/*
 * Wraps a WorkoutStyle as a preview tag, resolving resources through a Context.
 */
package com.quamelia.evritix.ui.model.preview

import android.content.Context
import com.quamelia.evritix.data.enums.WorkoutStyle

/**
 * order defaults to the ordinal; an explicit order also changes data-class equality.
 */
data class StyleTag(
    val workoutStyle: WorkoutStyle,
    val order: Int = workoutStyle.ordinal
) : PreviewTag {
    override fun getTitle(context: Context): String {
        return context.getString(workoutStyle.titleId)
    }

    override fun getDescription(context: Context): String {
        return context.getString(workoutStyle.descriptionId)
    }
}
