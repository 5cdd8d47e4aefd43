/*
 * Declares one read-write Double property holding a calorie target.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

interface IntervalCalorie {
    var calorieTarget: Double
}
