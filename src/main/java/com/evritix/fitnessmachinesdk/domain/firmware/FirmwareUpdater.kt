/*
 * Runs an over-the-air firmware update for the connected machine. start launches run, which
 * enables four streaming characteristics, checks the package file against hardwareId, splits it
 * into txPackets and asks the machine for permission. From then on, session-control replies routed
 * through handleMessageReceived drive the exchange: accept sends a prepare command, each
 * erase-complete or packet-written reply sends the next packet, and an apply request follows the
 * last one. Errors, cancel and validation results all end in processComplete, which clears running
 * and notifies listeners. Subclasses supply the transport through sendMessage.
 */
package com.evritix.fitnessmachinesdk.domain.firmware

import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId
import com.evritix.fitnessmachinesdk.data.communication.protocol.OtaSessionControl
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.MsgNvramLogicalWrite
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.MsgOtaSessionControl
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.NvramCommand
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.NvramType
import com.evritix.fitnessmachinesdk.domain.communication.Communicator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import org.lighthousegames.logging.logging

abstract class FirmwareUpdater(
    protected val firmwareFilePath: String,
    protected val hardwareId: Int,
    protected val statusListeners: List<FirmwareUpdateCallback>,
    protected val communicator: Communicator
) {
    internal val packageManager = FirmwarePackageManager()

    /**
     * Set by start and cleared only in processComplete; while false, incoming session control,
     * disconnects and comm errors are ignored.
     */
    private var running = false
    /**
     * Index in txPackets of the next packet to send; start and startTransfer both reset it to 0.
     */
    private var packetsSent = 0
    /**
     * Stays empty until run has validated the package and generated packets from it.
     */
    internal var txPackets: List<MsgNvramLogicalWrite> = listOf()

    fun start() {
        packetsSent = 0
        running = true
        // running is set before this launch, so replies that arrive while run is still working are
        // accepted; the returned Job is not kept.
        CoroutineScope(Dispatchers.IO).launch {
            run()
        }
    }

    /**
     * Sends the cancel request with ack = false, then processCancel calls onCancel and then
     * onComplete with NO_ERROR.
     */
    open fun cancel() {
        if (running) {
            sendMessage(
                MsgOtaSessionControl(OtaSessionControl.OTA_SESSION_REQUEST_CANCEL),
                ack = false
            )
            processCancel()
        } else logging(TAG).warn { "cancel executed while not running" }
    }

    fun handleMessageReceived(message: TransportableMessage) {
        // Messages with any other id are dropped without a log; the cast relies on this id always
        // arriving as MsgOtaSessionControl.
        if (message.getId() == MessageId.OTA_SESSION_CONTROL) {
            if (running) {
                handleSessionControl(message as MsgOtaSessionControl)
            } else {
                logging(TAG).warn { "received unexpected ota session control message" }
            }
        }
    }

    fun handleDisconnect() {
        if (running) {
            // Because of this error, processComplete leaves the streams as they are instead of
            // disabling them.
            processError(OtaError.ABORTED_LOST_CONNECTION)
        }
    }

    fun handleCommError() {
        if (running) {
            processError(OtaError.ABORTED_COMM_ERROR)
        }
    }

    /**
     * The checks run in order (file exists, package non-null and non-empty, package valid,
     * machineClass equals hardwareId), and each failure maps to its own OtaError. A null result
     * from readPackage is reported as FILE_EMPTY. enableRx runs on its own scope, so the stream
     * setup is not awaited before these checks.
     */
    private suspend fun run(): Job = coroutineScope {
        enableRx(true)
        launch {
            statusListeners.forEach { it.onStart() }
            if (packageManager.packageExists(firmwareFilePath)) {
                logging(TAG).debug { "reading package" }
                val pkg = packageManager.readPackage(firmwareFilePath)
                if (pkg != null && pkg.packageBytes.isNotEmpty()) {
                    if (pkg.packageValid()) {
                        if (pkg.machineClass == hardwareId) {
                            logging(TAG).error { "generating packets" }
                            txPackets = packageManager.generatePackets(pkg)
                            logging(TAG).error { "tx packet count: ${txPackets.size}" }
                            startTransfer()
                        } else {
                            logging(TAG).error {
                                "hw id from package: ${pkg.machineClass}, hw id of connected machine: $hardwareId"
                            }
                            processError(OtaError.INVALID_HW_VARIANT)
                        }
                    } else processError(OtaError.FILE_VALIDATION_FAILED)
                } else {
                    logging(TAG).error { "package is empty" }
                    processError(OtaError.FILE_EMPTY)
                }
            } else processError(OtaError.FILE_NOT_FOUND)
        }
    }

    /**
     * Turns streams 0 to 3 on or off in that order on a separate IO coroutine; callers do not wait
     * for it.
     */
    private fun enableRx(enable: Boolean) = CoroutineScope(Dispatchers.IO).launch {
        if (enable) {
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_0.uuid),
                enable = true
            )
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_1.uuid),
                enable = true
            )
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_2.uuid),
                enable = true
            )
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_3.uuid),
                enable = true
            )
        } else {
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_0.uuid),
                enable = false
            )
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_1.uuid),
                enable = false
            )
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_2.uuid),
                enable = false
            )
            communicator.enableStream(
                DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.STREAMING_DATA_3.uuid),
                enable = false
            )
        }
    }

    private fun handleSessionControl(message: MsgOtaSessionControl) {
        @Suppress("DEPRECATION")
        logging(TAG).debug { "received session control: (id: ${message.getId()}, data: ${message.data})" }
        // Expected order: ACCEPT, then the erase completes, then PACKET_WRITTEN once per packet,
        // then VALIDATION_PASS or VALIDATION_FAIL after the apply request.
        when (OtaSessionControl.fromInt(message.data)) {
            OtaSessionControl.OTA_SESSION_RESPONSE_ACCEPT -> {
                reportProgress(0, OtaStatus.WAIT_FOR_CONFIRM)
                sendMessage(MsgNvramLogicalWrite(NvramType.PACKAGE, NvramCommand.PREPARE))
            }
            OtaSessionControl.OTA_SESSION_RESPONSE_REJECT -> {
                reportProgress(0, OtaStatus.UPDATE_REJECTED)
                processError(OtaError.REJECTED)
            }
            OtaSessionControl.OTA_SESSION_RESPONSE_TIMEOUT -> {
                reportProgress(0, OtaStatus.CONFIRM_TIMEOUT)
                processError(OtaError.APPLY_TIMEOUT)
            }
            // The erase-complete reply that answers PREPARE triggers the first packet, and every
            // packet-written reply triggers the next one.
            OtaSessionControl.OTA_SESSION_RESPONSE_PACKET_WRITTEN,
            OtaSessionControl.OTA_SESSION_RESPONSE_ERASE_COMPLETE -> {
                sendNextPacket()
            }
            OtaSessionControl.OTA_SESSION_RESPONSE_VALIDATION_PASS -> {
                processComplete()
            }
            OtaSessionControl.OTA_SESSION_RESPONSE_VALIDATION_FAIL -> {
                processError(OtaError.FILE_VALIDATION_FAILED)
            }
            else -> logging(TAG).error {
                "unhandled session control message: ${
                    OtaSessionControl.fromInt(
                        message.data
                    )
                }"
            }
        }
    }

    private fun reportProgress(progress: Int, status: OtaStatus) {
        statusListeners.forEach { it.onProgress(progress, status) }
    }

    /**
     * Listeners get onError before onComplete with the same error.
     */
    internal fun processError(error: OtaError) {
        logging(TAG).error { "processing error: ${error.name}" }
        statusListeners.forEach { it.onError(error) }
        processComplete(error)
    }

    private fun processCancel() {
        logging(TAG).error { "processing cancel" }
        statusListeners.forEach { it.onCancel() }
        processComplete()
    }

    /**
     * Reached on success, cancel and every error; the lost-connection case skips the
     * stream-disable writes.
     */
    private fun processComplete(error: OtaError = OtaError.NO_ERROR) {
        running = false
        if (error != OtaError.ABORTED_LOST_CONNECTION) {
            enableRx(false)
        }
        statusListeners.forEach { it.onComplete(error) }
    }

    /**
     * The machine answers with ACCEPT, REJECT or TIMEOUT, which handleSessionControl handles.
     */
    internal fun startTransfer() {
        logging(TAG).debug { "starting transfer" }
        packetsSent = 0
        sendMessage(
            MsgOtaSessionControl(OtaSessionControl.OTA_SESSION_REQUEST_PERMISSION)
        )
    }

    /**
     * ack defaults to true; in this class only cancel passes false.
     */
    @Suppress("SameParameterValue")
    protected abstract fun sendMessage(message: TransportableMessage, ack: Boolean = true)

    private fun sendNextPacket(): Boolean {
        // Progress is computed before the index advances, so it shows the share already sent. With
        // 4 packets, the calls report 0, 25, 50 and 75 while sending packets 0 to 3. The fifth
        // call reports 100 with APPLY_PREPARE and sends the apply request. With no packets, 0/0
        // gives NaN, which toInt turns into 0.
        val progress = (packetsSent.toFloat() / txPackets.size) * 100
        logging(TAG).debug { "packets sent: $packetsSent/${txPackets.size} ($progress%)" }
        // The Boolean result is not used by handleSessionControl.
        return if (hasNextPacket()) {
            reportProgress(progress.toInt(), OtaStatus.DATA_TRANSFER)
            sendMessage(txPackets[packetsSent++])
            true
        } else {
            reportProgress(progress.toInt(), OtaStatus.APPLY_PREPARE)
            sendMessage(MsgOtaSessionControl(OtaSessionControl.OTA_SESSION_REQUEST_APPLY))
            false
        }
    }

    private fun hasNextPacket(): Boolean {
        return packetsSent < txPackets.size
    }

    companion object {
        const val TAG = "FirmwareUpdater"
    }
}
