/*
 * Pairs a raw signal strength with its quality level, printed as "GOOD (-60)".
 */
package com.evritix.fitnessmachinesdk.domain.connection

class ConnectionQuality(public val signalStrength: Int, public val signalQuality: SignalQuality) {
    override fun toString(): String = "${signalQuality.name} ($signalStrength)"
}
