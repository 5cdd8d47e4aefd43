package com.evritix.fitnessmachinesdk.api.discovery

import com.evritix.fitnessmachinesdk.domain.connection.ConnectableStateMapper

/**
 * Available machine states the machine can be in.
 */
enum class ConnectableState {
    /**
     * NONE is ordinal 0 and is returned when either lookup finds no match.
     */
    NONE,
    NLS_CON_READY,
    NLS_CON_NOT_READY_CONNECTED,
    NLS_CON_NOT_READY_IN_WORKOUT;

    companion object {
        /**
         * Resolves the name of mapping between domain and API so that SDK
         * has knowledge of which ConnectableState it, and so the machine, can be in.
         *
         * @param name Bound's name.
         * @return The corresponding [ConnectableState] enum, or [NONE] if none matches.
         */
        internal fun fromInternalName(name: String): ConnectableState {
            val state = ConnectableStateMapper.fromName(name)
            // Matches by constant name; any name without an equal constant here resolves to NONE.
            return values().filter {
                it.name == state.name
            }.firstOrNull() ?: NONE
        }

        /**
         * Resolves the ordinal of mapping between domain and API so that SDK
         * has knowledge of which ConnectableState it, and so the machine, can be in.
         *
         * @param ordinal Bound's ordinal.
         * @return The corresponding [ConnectableState] enum, or [NONE] if none matches.
         */
        internal fun fromInternalOrdinal(ordinal: Int): ConnectableState {
            val state = ConnectableStateMapper.fromOrdinal(ordinal)
            // Relies on both enums declaring states in the same order, since only ordinals are
            // compared.
            return values().filter {
                it.ordinal == state.ordinal
            }.firstOrNull() ?: NONE
        }

        /**
         * Checks that the given ConnectableState maps to the same value by name and by ordinal.
         *
         * @return The [Boolean] So we know it mapped correctly.
         */
        internal fun isValid(connectableState: ConnectableState): Boolean {
            // Passes only when the name lookup, the ordinal lookup and the input agree;
            // NLS_CON_READY, ordinal 1, must resolve back to itself both ways.
            val state = fromInternalName(connectableState.name)
            return state == fromInternalOrdinal(connectableState.ordinal)
                    && state == connectableState
        }
    }
}
