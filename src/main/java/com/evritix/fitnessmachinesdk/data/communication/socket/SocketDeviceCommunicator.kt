/*
 * Adapts a SocketDevice to DeviceCommunicator. At init it registers itself as the socket's
 * callback, so every received chunk is wrapped as TransportableData with a CHARACTERISTIC
 * descriptor and no uuid and passed to deviceCallback. Each chunk is also parsed by
 * MatrixJsonCommunication, and a GET_EQUIPMENT_INFO reply is turned into capabilities and
 * reported. discover sends the request that triggers that reply. read and enableNotifications do
 * nothing.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.machine.MatrixDeviceCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.lighthousegames.logging.logging

class SocketDeviceCommunicator(
    remoteDevice: SocketDevice, val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : DeviceCommunicator(remoteDevice) {

    /**
     * Each chunk is handled in its own coroutine on scope; with the default multi-threaded
     * dispatcher, consecutive chunks can be processed concurrently and callbacks may arrive out of
     * order.
     */
    private val socketCallback = object : SocketCommunicationCallback {
        override fun onReceivedData(data: ByteArray) {
            scope.launch {
                logger.debug { "onReceivedData(${data.decodeToString()})" }
                val parsed = TransportableData(
                        payload = data, descriptor = DataDescriptor(component = Component.CHARACTERISTIC, uuid = null)
                    )
                // Raw data is forwarded first, so deviceCallback sees the equipment info payload
                // before onCapabilitiesDiscovered.
                deviceCallback?.onDataReceived(parsed)

                val payloadString = parsed.payload.decodeToString()
                val messageType = MatrixJsonCommunication.parseMessage( payloadString )
                if(MatrixJsonCommunication.MessageType.GET_EQUIPMENT_INFO == messageType){
                    logger.debug { "Equipment data received" }
                    deviceCallback?.onCapabilitiesDiscovered(MatrixDeviceCapabilities.fromData(payloadString))
                }
            }
        }
    }

    init {
        // Set before the callback is registered, so logging inside socketCallback uses this
        // logger.
        logger = logging()
        remoteDevice.callback = socketCallback
    }

    override fun discover() {
        // The request is sent on scope, so discover returns before it is written. The cast
        // succeeds because the constructor only accepts a SocketDevice.
        scope.launch {
            logger.debug { "Sending Get Equipment Info Request..." }
            val request = MatrixJsonCommunication.createGetEquipmentInfoRequest()
            (device as SocketDevice).write(request.encodeToByteArray())
            logger.debug { "Get Equipment Info Request Sent." }
        }

    }

    override fun read(
        descriptor: DataDescriptor,
        ignoreNotFoundError: Boolean
    ) {

    }

    /**
     * Unlike discover, this writes synchronously on the caller's thread.
     */
    override fun write(data: TransportableData) {
        logger.debug { "SocketDeviceCommunicator.write(${data.payload.decodeToString()})" }
        (device as SocketDevice).write(data = data.payload)
    }

    override fun enableNotifications(
        descriptor: DataDescriptor,
        enable: Boolean
    ) {

    }

}
