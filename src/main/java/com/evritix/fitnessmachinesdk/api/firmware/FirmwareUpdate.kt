package com.evritix.fitnessmachinesdk.api.firmware

import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.communication.ble.BleCommunicator
import com.evritix.fitnessmachinesdk.domain.firmware.BleFirmwareUpdater
import com.evritix.fitnessmachinesdk.domain.firmware.FirmwareUpdater
import org.lighthousegames.logging.logging

/**
 * Represents a Firmware update to a machine.
 *
 * @param communicator object used by FitnessMachine to send and receive messages.
 * @property hardwareId the hardware ID of the fitness machine. Used as a machine configuration selector.
 * @constructor creates a FirmwareUpdate.
 */
class FirmwareUpdate internal constructor(
    private val communicator: Communicator,
    private val hardwareId: Int
) {
    private val logger = logging("FirmwareUpdate")
    /**
     * Null until start() is called with a BleCommunicator, so cancel() and the handle* methods do
     * nothing before that.
     */
    private var firmwareUpdater: FirmwareUpdater? = null
    /**
     * Read at each event, so callbacks registered after start() still receive later events.
     */
    private var statusListeners = mutableListOf<FirmwareUpdateCallback>()
    /**
     * Converts the domain enums to the public OtaStatus and OtaError before passing each event to
     * every registered callback.
     */
    private val fwUpdateListener = object :
        com.evritix.fitnessmachinesdk.domain.firmware.FirmwareUpdateCallback {

        override fun onStart() {
            // Notify app developer of firmware update start.
            statusListeners.forEach {
                it.onStart()
            }
        }

        override fun onProgress(
            percentComplete: Int,
            status: com.evritix.fitnessmachinesdk.domain.firmware.OtaStatus
        ) {
            // Notify app developer of firmware update progress.
            statusListeners.forEach {
                it.onProgress(percentComplete, OtaStatus.from(status))
            }
        }

        override fun onComplete(error: com.evritix.fitnessmachinesdk.domain.firmware.OtaError) {
            // Notify app developer of firmware update completion.
            statusListeners.forEach {
                it.onComplete(OtaError.from(error))
            }
        }

        override fun onCancel() {
            // Notify app developer of firmware update cancellation.
            statusListeners.forEach {
                it.onCancel()
            }
        }

        override fun onError(
            error: com.evritix.fitnessmachinesdk.domain.firmware.OtaError,
            message: String
        ) {
            // Notify app developer of firmware update error.
            statusListeners.forEach {
                it.onError(OtaError.from(error), message)
            }
        }
    }

    /**
     * Start firmware update.
     *
     * @param firmwareFilePath absolute path to the firmware image file.
     */
    fun start(firmwareFilePath: String) {
        // The local copy lets the is-check below smart-cast to BleCommunicator.
        val bleCommunicator = communicator
        if (bleCommunicator is BleCommunicator) {
            // Every call builds a new updater and replaces the earlier one. Only the newest one
            // receives cancel() and forwarded messages.
            firmwareUpdater = BleFirmwareUpdater(
                firmwareFilePath,
                hardwareId,
                listOf(fwUpdateListener),
                bleCommunicator
            )
            firmwareUpdater?.start()
        } else {
            // For other communicator types no updater is created and no callback fires. The
            // failure is only logged.
            logger.e {
                "No firmware update class compatible with ${communicator::class}"
            }
        }
    }

    /**
     * Cancel firmware update.
     *
     */
    fun cancel() {
        firmwareUpdater?.cancel()
    }

    /**
     * Register an action (callback) to receive firmware update updates. Registering a callback
     * that is already registered has no effect.
     *
     * @param callback the callback to check to receive firmware update updates.
     */
    fun registerCallback(callback: FirmwareUpdateCallback) {
        // contains() compares with equals(), so a callback equal to one already registered is also
        // skipped.
        if (!statusListeners.contains(callback)) {
            statusListeners.add(callback)
        }
    }

    /**
     * Allows the SDK to send received messages to the FirmwareUpdate.
     */
    internal fun handleMessageReceived(message: TransportableMessage) {
        firmwareUpdater?.handleMessageReceived(message)
    }

    /**
     * Allows the SDK to notify the FirmwareUpdate when disconnected from the Fitness Machine
     */
    internal fun handleDisconnect() {
        firmwareUpdater?.handleDisconnect()
    }

    /**
     * Allows the SDK to notify the FirmwareUpdate when a communication error occurs
     */
    internal fun handleCommError() {
        firmwareUpdater?.handleCommError()
    }

    /**
     * Clear all statusListeners from the list.
     */
    fun clearCallbacks() {
        // The update keeps running after this. Its events just reach no callback.
        statusListeners.clear()
    }
}
