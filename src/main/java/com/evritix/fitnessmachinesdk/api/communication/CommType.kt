package com.evritix.fitnessmachinesdk.api.communication

import com.evritix.fitnessmachinesdk.domain.communication.CommTypeMapper

/**
 * Indicates the type of interface used.
 */
enum class CommType {
    UNKNOWN,
    BLE,
    WIFI,
    SERIAL,
    SOCKET;

    companion object {
        /**
         * Resolves the name of mapping between domain and API so that SDK
         * has knowledge of which type of communication interface has been used.
         *
         * @param name Bound's name.
         * @return The corresponding [CommType] enum, or [UNKNOWN] if none matches.
         */
        internal fun fromInternalName(name: String): CommType {
            val type = CommTypeMapper.fromName(name)
            // Matches by constant name, so the domain enum must use identical names; a name
            // without an equal constant here yields UNKNOWN.
            return values().filter {
                it.name == type.name
            }.firstOrNull() ?: UNKNOWN
        }

        /**
         * Resolves the ordinal of mapping between domain and API so that SDK
         * has knowledge of which type of communication interface has been used.
         *
         * @param ordinal Bound's ordinal.
         * @return The corresponding [CommType] enum, or [UNKNOWN] if none matches.
         */
        internal fun fromInternalOrdinal(ordinal: Int): CommType {
            val type = CommTypeMapper.fromOrdinal(ordinal)
            // Only ordinals are compared, so both enums must declare constants in the same order.
            return values().filter {
                it.ordinal == type.ordinal
            }.firstOrNull() ?: UNKNOWN
        }

        /**
         * Checks that the given CommType maps to the same value by name and by ordinal.
         *
         * @return The [Boolean] So we know it mapped correctly.
         */
        internal fun isValid(connectableState: CommType): Boolean {
            // True only when the name lookup, the ordinal lookup and the input agree; WIFI is
            // ordinal 2 here, so both lookups must resolve back to WIFI.
            val type = fromInternalName(connectableState.name)
            return type == fromInternalOrdinal(connectableState.ordinal)
                    && type == connectableState
        }
    }
}
