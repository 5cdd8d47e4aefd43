/*
 * Pairs a machine setting kind with the value a sub-interval requests.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

interface ControlProperty {
    val type: ControlPropertyType
    val controlValue: Float
}
