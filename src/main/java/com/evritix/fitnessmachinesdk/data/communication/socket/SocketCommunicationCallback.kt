/*
 * Callback that hands raw received bytes to a listener.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

interface SocketCommunicationCallback {
    fun onReceivedData(data: ByteArray)
}
