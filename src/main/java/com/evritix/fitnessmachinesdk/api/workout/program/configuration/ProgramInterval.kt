/*
 * Per-interval settings where every target, frame bound and machine setting is optional.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.configuration

import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalState
import com.evritix.fitnessmachinesdk.api.workout.program.interval.IntervalType

/**
 * This is not a data class, so two intervals with equal fields still compare unequal.
 * emulateEtwFrames is the only field fixed at construction.
 */
class ProgramInterval(
    var programInterval: Int = 0,
    var intervalType: IntervalType? = null,
    var intervalState: IntervalState? = null,
    val emulateEtwFrames: Boolean = false,
    var timeTargetInSeconds: Int? = null,
    var distanceTargetInKm: Float? = null,
    var burnRateTarget: Float? = null,
    var calorieTarget: Float? = null,
    var startFrameNumber: Int? = null,
    var endFrameNumber: Int? = null,
    var resistance: Int? = null,
    var incline: Float? = null,
    var speed: Double? = null
)
