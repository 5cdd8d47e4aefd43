/*
 * Keeps one communicator per connection and builds it on first request. For a BLE or SOCKET
 * connection, the injected factory supplies a low-level communicator. That communicator is wrapped
 * in BleCommunicator or SocketCommunicator along with the connection and modality. Communicators
 * can be disposed one at a time, or all at once through dispose().
 */
package com.evritix.fitnessmachinesdk.domain.communication

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicatorFactory
import com.evritix.fitnessmachinesdk.domain.communication.ble.BleCommunicator
import com.evritix.fitnessmachinesdk.domain.communication.socket.SocketCommunicator
import com.evritix.fitnessmachinesdk.domain.connection.Connection

class CommunicationService(
    private val communicatorFactory: DeviceCommunicatorFactory,
) {

    /**
     * Searched linearly. It holds every communicator created here and not yet disposed.
     */
    private val communicators =
        mutableListOf<Communicator>()

    fun initializeCommunicator(connection: Connection, modality: Modality): Communicator {
        var communicator =
            communicators.firstOrNull { it.connection === connection }
        if (communicator != null) {
            return communicator
        }
        // Any other type, for example UNKNOWN, throws before anything is added to the list.
        communicator = when (connection.connectionType) {
            CommType.BLE -> BleCommunicator(
                communicatorFactory.newInstance(connection.connectionType, connection.remoteDevice),
                connection,
                modality
            )

            CommType.SOCKET -> SocketCommunicator(
                communicatorFactory.newInstance(connection.connectionType, connection.remoteDevice),
                connection,
                modality
            )

            else -> throw Exception("No Communicator implementation with connection type ${connection.connectionType.name}")
        }
        communicators.add(communicator)
        return communicator
    }

    /**
     * Dispose is called even if the communicator is not in the list, in which case the removal
     * does nothing.
     */
    fun disposeCommunicator(communicator: Communicator) {
        communicator.dispose()
        communicators.remove(communicator)
    }

    /**
     * Afterwards the list is empty, so later initializeCommunicator calls build fresh
     * communicators.
     */
    fun dispose() {
        communicators.forEach { it.dispose() }
        communicators.clear()
    }

}
