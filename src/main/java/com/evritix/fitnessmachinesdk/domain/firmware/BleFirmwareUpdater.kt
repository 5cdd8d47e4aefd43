/*
 * Runs the shared firmware update flow over BLE, posting each message through the BleCommunicator
 * given at construction.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

import com.evritix.fitnessmachinesdk.data.communication.protocol.Purpose
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.domain.communication.ble.BleCommunicator

class BleFirmwareUpdater(
    firmwareFilePath: String,
    hardwareId: Int,
    statusListeners: List<FirmwareUpdateCallback>,
    communicator: BleCommunicator
) : FirmwareUpdater(firmwareFilePath, hardwareId, statusListeners, communicator) {

    /**
     * Every message goes out with Purpose.POST; the ack flag is passed through unchanged.
     */
    override fun sendMessage(message: TransportableMessage, ack: Boolean) {
        (communicator as BleCommunicator).sendMessage(Purpose.POST, message, ack)
    }

    override fun cancel() {
        // Pending transactions and requests are cleared on the communicator before the base cancel
        // runs.
        val bleCommunicator = communicator as BleCommunicator
        bleCommunicator.clearTransactions()
        bleCommunicator.clearRequests()
        super.cancel()
    }

}
