/*
 * Wraps a DeviceConnection and relays its connect, disconnect and error events to registered
 * ConnectionCallbacks, each receiving this Connection. The constructor subscribes an internal
 * callback at once, so events can arrive before any listener is added, and those events are not
 * replayed. On connect it stores the reported RemoteDevice and marks it connected. Dispose
 * unsubscribes first and then, if still connected, disconnects and notifies listeners itself,
 * because the internal callback no longer receives that disconnect.
 */
package com.evritix.fitnessmachinesdk.domain.connection

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.RemoteDevice
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnection
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnectionCallback
import com.evritix.fitnessmachinesdk.data.error.Error

class Connection(
    private val deviceConnection: DeviceConnection,
) {
    var remoteDevice: RemoteDevice? = null
    private val connectionCallbacks = mutableListOf<ConnectionCallback>()

    val connectionType: CommType = deviceConnection.type
    val connectionAddress = deviceConnection.address
    /**
     * Alias for this, so handlers inside the anonymous callback object pass the outer Connection
     * rather than the object itself.
     */
    val connection = this

    private val deviceConnectionCallback =
        object : DeviceConnectionCallback {
            override fun onConnect(device: RemoteDevice?) {
                remoteDevice = device
                remoteDevice?.connected = true
                connectionCallbacks.forEach { c -> c.onConnect(connection) }
            }

            override fun onDisconnect() {
                remoteDevice?.connected = false
                connectionCallbacks.forEach { c -> c.onDisconnect(connection) }
            }

            override fun onError(error: Error) {
                connectionCallbacks.forEach { c -> c.onError(connection, error) }
            }
        }

    init {
        deviceConnection.addCallback(deviceConnectionCallback)
    }

    fun connect() {
        deviceConnection.connect()
    }

    fun disconnect() {
        deviceConnection.disconnect()
    }

    fun isConnected(): Boolean = deviceConnection.isConnected

    fun addCallback(callback: ConnectionCallback) {
        // Duplicates are ignored, so a callback is notified only once per event.
        if (!connectionCallbacks.contains(callback)) {
            connectionCallbacks.add(callback)
        }
    }

    fun removeCallback(callback: ConnectionCallback): Boolean = connectionCallbacks.remove(callback)

    fun dispose() {
        deviceConnection.removeCallback(deviceConnectionCallback)
        if (isConnected()) {
            disconnect()
            remoteDevice?.connected = false
            connectionCallbacks.forEach { c ->
                c.onDisconnect(this)
            }
        }
        deviceConnection.dispose()
        connectionCallbacks.clear()
    }
}
