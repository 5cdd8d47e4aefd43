/*
 * Read-only description of one workout item. ItemDisplayCategory matches items by jrnyId alone. It
 * is not a data class, so two instances are equal only when they are the same object.
 */
package jrny.analytics.model

import jrny.analytics.JrnyAnalyticsConstant

class WorkoutContent(
    val jrnyId: String,
    val contentName: String,
    val contentTypeName: String,
    val distanceInMiles: Float,
    val isAdaptive: Boolean,
    val isWeightsWorkout: Boolean,
    val isVideoWorkout: Boolean,
    val hasVirtualCoach: Boolean,
    val isIfa: Boolean,
    val workoutPartnerName: String,
    val trainerName: String?,
    val isFavorited: Boolean,
    val isEtw: Boolean,
    val durationInSeconds: Int,
    val difficulty: JrnyAnalyticsConstant.Difficulty,
)
