/*
 * Extends the time property with a burn target and its min/max bounds.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

interface IntervalTimeTarget : IntervalTime {
    var burnTarget: Double
    var burnTargetMin: Double
    var burnTargetMax: Double
}
