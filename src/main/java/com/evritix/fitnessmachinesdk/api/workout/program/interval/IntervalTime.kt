/*
 * Declares one read-write whole-second duration property for implementers.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

interface IntervalTime {
    var timeInSeconds: Int
}
