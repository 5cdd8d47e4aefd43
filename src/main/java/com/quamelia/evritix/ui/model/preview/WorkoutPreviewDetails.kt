/*
 * Holds the preview's ordered section list plus screen-wide flags and action state, compared by
 * value.
 */
package com.quamelia.evritix.ui.model.preview

import com.quamelia.evritix.viewmodel.preview.PreviewActionState

data class WorkoutPreviewDetails(
    val previewActionState: PreviewActionState,
    val isNew: Boolean,
    val isFavoritesAvailable: Boolean,
    val isPreviewAvailable: Boolean,
    val details: List<WorkoutPreviewDetail>,
)
