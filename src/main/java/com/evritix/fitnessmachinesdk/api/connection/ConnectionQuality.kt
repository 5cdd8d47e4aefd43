package com.evritix.fitnessmachinesdk.api.connection

/**
 * Indicates the signal strength.
 *
 * @param signalStrength The signal strength
 * @param signalQuality The indicator of signal strength
 */
class ConnectionQuality(val signalStrength: Int, val signalQuality: SignalQuality) {
    /**
     * Prints, for example, "GOOD (-60)" for GOOD quality with strength -60.
     */
    override fun toString(): String = "${signalQuality.name} ($signalStrength)"

    companion object {
        /**
         * Creates an instance of a ConnectionQuality class based on the domain type.
         *
         * @return The [ConnectionQuality] instance.
         */
        internal fun fromDomain(connectionQuality: com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality): ConnectionQuality {
            // Copies the strength unchanged and converts only the quality enum to the API type.
            return ConnectionQuality(
                connectionQuality.signalStrength,
                SignalQuality.fromDomain(connectionQuality.signalQuality)
            )
        }
    }
}
