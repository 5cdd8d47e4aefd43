/*
 * Base for platform scanners: subclasses start and stop discovery and push results to the
 * registered callback list. The shared companion decodes the advertised connectable-state byte
 * into a ConnectableState.
 */
package com.evritix.fitnessmachinesdk.data.scan

import com.evritix.fitnessmachinesdk.data.connection.ConnectableState

import kotlin.experimental.and

import org.lighthousegames.logging.logging

/**
 * The simulator flag is kept for subclasses; nothing in this class reads it.
 */
abstract class Scanner(simulator: Boolean = false) {
    protected var simulator: Boolean = simulator
    protected val log = logging()
    /**
     * Subclasses iterate this list to deliver results, so registration order is delivery order.
     */
    protected val listeners = ArrayList<ScanCallback>()

    abstract fun scan()

    abstract fun stopScan()

    /**
     * ArrayList.add always returns true, so adding the same callback twice makes it notified
     * twice. remove drops only the first occurrence and returns false if the callback is absent.
     */
    internal fun registerCallback(scanCallback: ScanCallback): Boolean = listeners.add(scanCallback)

    internal fun removeCallback(scanCallback: ScanCallback): Boolean = listeners.remove(scanCallback)

    companion object {
        private const val FTMS_CONN_STATE_AVAILABLE: Byte = 0b11
        private const val FTMS_CONN_STATE_ALREADY_CONNECTED: Byte = 0b10
        private const val FTMS_CONN_STATE_IN_WORKOUT: Byte = 0b1
        // Only bits 0 and 1 of the state byte carry the code; the other bits are ignored.
        private const val FTMS_CONN_STATE_BIT_MASK: Byte = 0b11

        /*
         * Missing or empty connectable state data is treated as ready;
         * otherwise the low bits of the last byte give the state.
         */
        fun getConnectableState(connStateData: ByteArray?): ConnectableState =
            if (connStateData == null || connStateData.isEmpty()) {
                ConnectableState.NLS_CON_READY
            } else {
                // Only the last byte is read. For example, 0x0E masks to 0x02 and gives
                // NLS_CON_NOT_READY_CONNECTED. 0x00 matches no code and falls through to ready.
                when ((connStateData[connStateData.size - 1] and FTMS_CONN_STATE_BIT_MASK)) {
                    FTMS_CONN_STATE_AVAILABLE -> ConnectableState.NLS_CON_READY

                    FTMS_CONN_STATE_ALREADY_CONNECTED -> ConnectableState.NLS_CON_NOT_READY_CONNECTED

                    FTMS_CONN_STATE_IN_WORKOUT -> ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT
                    else -> ConnectableState.NLS_CON_READY
                }
            }

    }
}
