/*
 * Base of all program sub-interval descriptions: it holds the interval number, type, state and
 * control attributes, and defines value equality, hashing and a readable string over them.
 * Subclasses add their own target fields, extend equals, supply a copy through clone, and build
 * the matching domain SubInterval from a caller-given sub-interval number.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval

/**
 * All four fields are read-only, but the list is kept as given, so the caller's list object is
 * held rather than copied.
 */
abstract class ProgramSubInterval(val programInterval: Int,
                                val intervalType: IntervalType,
                                val intervalState: IntervalState,
                                val controlAttributes: List<ProgramControlAttribute>) {

    /**
     * The sub-interval number comes from the caller; this class does not count or check it.
     */
    internal abstract fun createSubInterval(subIntervalNumber: Int): SubInterval
    /**
     * Each subclass returns its own type with a new attribute list, so the copy does not share the
     * list object with its source.
     */
    internal abstract fun clone(): ProgramSubInterval
    /**
     * Example: state SPRINT, type TIME, interval 3 gives "state: NLS_INTERVAL_STATE_SPRINT type:
     * NLS_INTERVAL_TIME interval: 3".
     */
    override fun toString(): String {
        val state = "state: ${intervalState.name} "
        val type = "type: ${intervalType.name} "
        val interval = "interval: ${programInterval}"
        return state + type + interval
    }

    /**
     * Lists compare element by element in order, so the same attributes in a different order are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProgramSubInterval &&
                intervalType == other.intervalType &&
                intervalState == other.intervalState &&
                programInterval == other.programInterval &&
                controlAttributes == other.controlAttributes
    }

    /**
     * Hashes only the shared fields, so subclasses that add fields to equals but keep this hash
     * still satisfy the rule that equal objects share a hash; for example, interval 2 starts from
     * 2, then becomes 62 plus the type hash, and so on.
     */
    override fun hashCode(): Int {
        var result = programInterval
        result = 31 * result + intervalType.hashCode()
        result = 31 * result + intervalState.hashCode()
        result = 31 * result + controlAttributes.hashCode()
        return result
    }
}
