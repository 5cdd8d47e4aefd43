/*
 * Lists the machine settings that Interval can drive through IntervalControlProvider.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

enum class ControlPropertyType {
    INCLINE,
    RESISTANCE,
    SPEED
}
