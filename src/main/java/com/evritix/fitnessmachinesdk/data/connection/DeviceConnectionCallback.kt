/*
 * Listener for connection events, with a nullable device on connect and failures reported as
 * Error.
 */
package com.evritix.fitnessmachinesdk.data.connection

import com.evritix.fitnessmachinesdk.data.communication.RemoteDevice
import com.evritix.fitnessmachinesdk.data.error.Error

interface DeviceConnectionCallback {
    fun onConnect(device: RemoteDevice?)
    fun onDisconnect()
    fun onError(error: Error)
}
