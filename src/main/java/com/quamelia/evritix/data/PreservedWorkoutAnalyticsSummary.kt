/*
 * Holds a workout's analytics summary and keeps its content type as a string.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.ContentType

import java.util.Date
import java.util.UUID

data class PreservedWorkoutAnalyticsSummary(
    var id: String = UUID.randomUUID().toString(),
    var workoutSummaryId: String = "",
    var workoutName: String = "",
    var contentType: String = "UNKNOWN",
    var startDate: Date = Date(),
    var workoutDurationInSec: Int = 0
) {

    /**
     * Falls back to ContentType.UNKNOWN when safeValueOf returns null for the stored string.
     */
    fun contentTypeAsType(): ContentType {
        return ContentType.safeValueOf(this.contentType) ?: ContentType.UNKNOWN
    }
}
