/*
 * Base for per-transport device connections, where subclasses implement connect, disconnect and
 * dispose and listeners register on a shared callback list. The companion object is the factory
 * that picks the BLE or socket subclass from the communication type.
 */
package com.evritix.fitnessmachinesdk.data.connection

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.connection.ble.BleDeviceConnection
import com.evritix.fitnessmachinesdk.data.connection.socket.SocketDeviceConnection

/**
 * This class is used to manage connect/disconnect/dispose on communication types (BLE/Socket)
 */
abstract class DeviceConnection(val type: CommType, val address: String) {

    /**
     * Nothing in this class sets it, so it stays false until a subclass or caller changes it.
     */
    var isConnected: Boolean = false

    /**
     * A plain list, so the same callback added twice is stored twice, and remove drops only one
     * entry.
     */
    protected val connectionCallbackList: MutableList<DeviceConnectionCallback> = mutableListOf()

    fun addCallback(callback: DeviceConnectionCallback) {
        connectionCallbackList.add(callback)
    }

    fun removeCallback(callback: DeviceConnectionCallback) {
        connectionCallbackList.remove(callback)
    }

    abstract fun connect()

    abstract fun disconnect()

    /**
     * Disposes the connection resources.
     * */
    abstract fun dispose()

    companion object : DeviceConnectionFactory {
        // Any CommType other than BLE or SOCKET throws instead of returning a connection.
        override fun newInstance(commType: CommType, address: String): DeviceConnection {
            return when (commType) {
                CommType.BLE -> BleDeviceConnection(address)
                CommType.SOCKET -> SocketDeviceConnection(address)
                else -> throw Exception("Connection type ${commType.name} has no implementation")
            }
        }
    }
}
