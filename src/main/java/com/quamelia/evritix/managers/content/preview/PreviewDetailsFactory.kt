/*
 * Declares how workout content and a chosen Difficulty become the ordered list of preview detail
 * rows shown for it.
 */
package com.quamelia.evritix.managers.content.preview

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail

interface PreviewDetailsFactory {
    fun createPreviewDetails(content: JrnyContentData, difficulty: Difficulty): List<WorkoutPreviewDetail>
    fun createEtwEntertainmentDetails(content: JrnyContentData): List<WorkoutPreviewDetail>
}
