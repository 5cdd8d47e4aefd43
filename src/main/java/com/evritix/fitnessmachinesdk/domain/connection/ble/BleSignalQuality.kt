package com.evritix.fitnessmachinesdk.domain.connection.ble

import com.evritix.fitnessmachinesdk.domain.connection.SignalQuality

/**
 * To map the signal strength to SignalQuality, we use thresholds
 */
internal enum class BleSignalQuality(val signalThreshold: Int) {
    EXCELLENT(-55),
    GOOD(-70),
    /**
     * There is no POOR entry here. Anything below MEDIOCRE's threshold maps to POOR.
     */
    MEDIOCRE(-90);

    companion object {
        /**
         * Maps the signal strength to [SignalQuality]
         */
        fun getSignalQuality(signalStrength: Int) =
            when {
                // Checks run from the highest threshold down. For example, -60 fails -55 but
                // passes -70, so it is GOOD; -95 is POOR.
                signalStrength >= EXCELLENT.signalThreshold -> SignalQuality.EXCELLENT
                signalStrength >= GOOD.signalThreshold -> SignalQuality.GOOD
                signalStrength >= MEDIOCRE.signalThreshold -> SignalQuality.MEDIOCRE
                else -> SignalQuality.POOR
            }
    }
}
