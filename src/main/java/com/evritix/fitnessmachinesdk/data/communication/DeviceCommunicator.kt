/*
 * Defines the shared contract for talking to a remote device over one transport. Subclasses
 * implement write, read, discover and enableNotifications, and can report outcomes through the
 * stored callback. Callers get an instance from the companion factory by transport type. The
 * device they pass must match that type. They then register a callback with setCallback;
 * deviceCallback stays null until then.
 */
package com.evritix.fitnessmachinesdk.data.communication

import com.evritix.fitnessmachinesdk.data.communication.ble.BleDevice
import com.evritix.fitnessmachinesdk.data.communication.ble.BleDeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.socket.SocketDevice
import com.evritix.fitnessmachinesdk.data.communication.socket.SocketDeviceCommunicator
import org.lighthousegames.logging.KmLog
import org.lighthousegames.logging.logging

abstract class DeviceCommunicator(val device: RemoteDevice) {

    /**
     * Only subclasses can assign this directly; outside code goes through setCallback, which
     * replaces any earlier callback.
     */
    var deviceCallback: DeviceCommunicationCallback? = null
        protected set

    /**
     * Subclasses may swap out this default logger.
     */
    var logger: KmLog = logging()
        protected set

    fun setCallback(callback: DeviceCommunicationCallback) {
        deviceCallback = callback
    }

    /**
     * Writes information to connected device
     */
    abstract fun write(data: TransportableData)

    /**
     * Reads information from connected device
     */
    abstract fun read(dataDescriptor: DataDescriptor, ignoreNotFoundError: Boolean = false)

    /**
     * Discovers capabilities of connected device
     */
    abstract fun discover()

    /**
     * Enables data notifications from connected devices.
     */
    abstract fun enableNotifications(dataDescriptor: DataDescriptor, enable: Boolean)

    /**
     * The companion is the factory, so callers write DeviceCommunicator.newInstance(type, device).
     */
    companion object : DeviceCommunicatorFactory {
        override fun newInstance(
            connectionType: CommType,
            remoteDevice: RemoteDevice?
        ): DeviceCommunicator {
            return when (connectionType) {
                CommType.BLE -> {
                    // Unchecked cast: a null remoteDevice or one of another subclass throws here,
                    // so the device must match the transport type.
                    val bleDevice = remoteDevice as BleDevice
                    BleDeviceCommunicator(
                        bleDevice
                    )
                }
                CommType.SOCKET -> {
                    val socketDevice = remoteDevice as SocketDevice
                    SocketDeviceCommunicator(socketDevice)
                }
                else -> {
                    // UNKNOWN, WIFI and SERIAL reach this branch and throw a plain Exception.
                    throw Exception("Connection type ${connectionType.name} has no implementation")
                }
            }
        }
    }
}
