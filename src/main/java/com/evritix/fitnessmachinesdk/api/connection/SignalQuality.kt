package com.evritix.fitnessmachinesdk.api.connection

/**
 * The indicator of signal strength.
 */
enum class SignalQuality {
    /**
     * Ordered best to worst; conversion from the domain type matches by name, not ordinal.
     */
    EXCELLENT,
    GOOD,
    MEDIOCRE,
    POOR;

    companion object {
        /**
         * Creates an instance of a SignalQuality enum based on the domain type.
         *
         * @return The [SignalQuality] instance.
         */
        internal fun fromDomain(signalQuality: com.evritix.fitnessmachinesdk.domain.connection.SignalQuality): SignalQuality {
            // This when has no else branch, so a new domain constant stops compilation here until
            // it is mapped.
            return when (signalQuality) {
                com.evritix.fitnessmachinesdk.domain.connection.SignalQuality.EXCELLENT -> EXCELLENT
                com.evritix.fitnessmachinesdk.domain.connection.SignalQuality.GOOD -> GOOD
                com.evritix.fitnessmachinesdk.domain.connection.SignalQuality.MEDIOCRE -> MEDIOCRE
                com.evritix.fitnessmachinesdk.domain.connection.SignalQuality.POOR -> POOR
            }
        }
    }
}
