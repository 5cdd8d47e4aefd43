/*
 * A sub-interval defined by a start and end frame range, with an optional list of control
 * attributes. Equality and cloning include both frame numbers, and building the domain
 * EtwSubInterval adds a fixed frame rate taken from a private constant, which callers cannot set.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.EtwSubInterval
import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval

/**
 * Unlike the distance and time variants, the frame numbers have no defaults and must be given.
 */
class ProgramEtwSubInterval(programInterval: Int,
                            intervalState: IntervalState,
                            val startFrameNumber: Int,
                            val endFrameNumber: Int,
                            controlAttributes: List<ProgramControlAttribute> = listOf<ProgramControlAttribute>()) : ProgramSubInterval(
    programInterval = programInterval,
    intervalType = IntervalType.NLS_INTERVAL_ETW_FRAMES,
    intervalState = intervalState,
    controlAttributes = controlAttributes,
) {

    /**
     * Adds both frame bounds to the base comparison; the frame rate is not a field, so it plays no
     * part in equality.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) &&
                other is ProgramEtwSubInterval &&
                startFrameNumber == other.startFrameNumber &&
                endFrameNumber == other.endFrameNumber
    }

    /**
     * Copies the frame range as is; the new list holds the same attribute objects.
     */
    override fun clone(): ProgramEtwSubInterval {
        return ProgramEtwSubInterval(
            programInterval = programInterval,
            intervalState = intervalState,
            startFrameNumber = startFrameNumber,
            endFrameNumber = endFrameNumber,
            controlAttributes = controlAttributes.toList()
        )
    }

    /**
     * The domain object gets the converted state, the frame range, the constant frame rate and one
     * new control property per attribute, in list order.
     */
    override fun createSubInterval(subIntervalNumber: Int): SubInterval {
        return EtwSubInterval(
            subIntervalNumber = subIntervalNumber,
            state = intervalState.toSubIntervalState(),
            startFrameNumber = startFrameNumber,
            endFrameNumber = endFrameNumber,
            frameRate = DEFAULT_ETW_FRAME_RATE,
            controlProperties = controlAttributes.map { it.createControlProperty() }
        )
    }

    companion object {
        /**
         * Used for every built sub-interval; changing it changes the frame rate of all of them.
         */
        private const val DEFAULT_ETW_FRAME_RATE = 60
    }
}
