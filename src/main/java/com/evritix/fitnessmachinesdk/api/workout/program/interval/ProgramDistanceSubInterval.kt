/*
 * A sub-interval that ends after a set distance. It carries the distance in kilometres on top of
 * the shared fields, compares it in equals, copies it in clone and passes it to the domain
 * DistanceSubInterval together with the converted state and control properties.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.DistanceSubInterval
import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval

/**
 * With the defaults, the distance is 0 km and the attribute list is empty.
 */
class ProgramDistanceSubInterval(programInterval: Int,
                                 intervalState: IntervalState,
                                 val intervalDistanceInKm: Float = 0f,
                                 controlAttributes: List<ProgramControlAttribute> = listOf<ProgramControlAttribute>()
) : ProgramSubInterval(
    programInterval = programInterval,
    intervalType = IntervalType.NLS_INTERVAL_DISTANCE,
    intervalState = intervalState,
    controlAttributes = controlAttributes,
) {

    /**
     * The base check already covers type, state, interval number and attributes, so only the
     * distance is added here; hashCode is inherited, which stays consistent because equal objects
     * already agree on every hashed field.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is ProgramDistanceSubInterval && intervalDistanceInKm == other.intervalDistanceInKm
    }

    /**
     * toList gives the clone its own list, but it holds the same attribute objects as the source,
     * so a clone compares equal to the object it came from.
     */
    override fun clone(): ProgramDistanceSubInterval {
        return ProgramDistanceSubInterval(
            programInterval = programInterval,
            intervalState = intervalState,
            intervalDistanceInKm = intervalDistanceInKm,
            controlAttributes = controlAttributes.toList()
        )
    }

    /**
     * Each call builds fresh control properties from the attributes, so two built sub-intervals
     * never share property instances.
     */
    override fun createSubInterval(subIntervalNumber: Int): SubInterval {
        return DistanceSubInterval(
            subIntervalNumber = subIntervalNumber,
            distanceTarget = intervalDistanceInKm,
            state = intervalState.toSubIntervalState(),
            controlProperties = controlAttributes.map{ it.createControlProperty() }
        )
    }
}
