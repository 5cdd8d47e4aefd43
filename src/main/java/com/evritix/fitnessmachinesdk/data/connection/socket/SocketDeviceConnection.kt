/*
 * Connects to a local socket by a fixed name, wraps it in a SocketDevice published as peripheral,
 * and reports the outcome to the connection callbacks. Each connect call replaces any previous
 * socket. disconnect closes the socket and sends onDisconnect, and dispose does nothing.
 */
package com.evritix.fitnessmachinesdk.data.connection.socket

import android.net.LocalSocket
import android.net.LocalSocketAddress
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.socket.SocketDevice
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnection
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import org.lighthousegames.logging.logging

class SocketDeviceConnection(address: String) : DeviceConnection(CommType.SOCKET, address) {

    private val log = logging()
    var peripheral: SocketDevice? = null
    private var localSocket: LocalSocket? = null

    override fun connect() {
        try {
            log.d { "Connecting to socket" }
            // Closes a socket left from an earlier attempt, ignoring any exception, so that a
            // reconnect drops the old one.
            runCatching { localSocket?.close() }
            localSocket = LocalSocket()
            // The one-argument LocalSocketAddress uses the abstract namespace.
            localSocket!!.connect(LocalSocketAddress("com.jht.matrixcomm"))
            peripheral = SocketDevice(localSocket!!)
            isConnected = true
            for (callback in connectionCallbackList) {
                log.d { "SocketDeviceConnection callback.onConnect" }
                callback.onConnect(peripheral)
            }
        } catch (e: Exception) {
            // Failures are logged, and callbacks get an error instead of onConnect.
            log.e(e) {"Error connecting to socket"}
            // Drops the partly opened socket so the next connect starts clean.
            runCatching { localSocket?.close() }
            localSocket = null
            isConnected = false
            for (callback in connectionCallbackList) {
                callback.onError(com.evritix.fitnessmachinesdk.data.error.Error(
                    type = ErrorType.CONNECTION,
                    severity = ErrorSeverity.SEVERE,
                    message = "Error connecting to socket"
                ))
            }
        }
    }

    override fun disconnect() {
        try {
            localSocket?.close()
            isConnected = false
            for (callback in connectionCallbackList) {
                callback.onDisconnect()
            }
        } catch (e: Exception) {
            log.e(e) {"Error closing socket"}
            // If close throws, the connection is still treated as up and no onDisconnect is sent.
            isConnected = true
        }
    }

    override fun dispose() {

    }
}
