package com.evritix.fitnessmachinesdk.domain.connection

import com.evritix.fitnessmachinesdk.data.error.Error

interface ConnectionCallback {
    /**
     * Called when a connection attempt is successful
     */
    fun onConnect(connection: Connection)

    /**
     * Called when the remote device disconnects or the connection is disposed while connected
     */
    fun onDisconnect(connection: Connection)

    /**
     * Forwarded unchanged. An error does not change the remote device's connected flag.
     */
    fun onError(
        connection: Connection,
        error: Error,
    )
}
