/*
 * Maps a content item to a WorkoutPreviewState; callers may omit skipIfaCheck, which defaults to
 * false.
 */
package com.quamelia.evritix.ui.activeworkout.preview

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.WorkoutPreviewState

interface WorkoutPreviewUtils {
    fun getWorkoutPreviewState(displayContent: JrnyContentData, skipIfaCheck: Boolean = false) : WorkoutPreviewState
}
