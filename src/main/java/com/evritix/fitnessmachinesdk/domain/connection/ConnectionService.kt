/*
 * Keeps one Connection per comm type and address pair, creating it through the factory on the
 * first request and returning the cached instance afterwards. Both disposeConnection and dispose
 * dispose connections and drop them from the list, so a later request for the same pair builds a
 * fresh one.
 */
package com.evritix.fitnessmachinesdk.domain.connection

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnectionFactory

class ConnectionService(private val deviceConnectionFactory: DeviceConnectionFactory) {
    private val connections: MutableList<Connection> = mutableListOf()

    fun initializeConnection(
        connectionType: CommType,
        address: String,
    ): Connection {
        var connection: Connection? = connections.firstOrNull { connection -> connection.connectionType.equals(connectionType) && connection.connectionAddress.equals(address) }
        if (connection == null) {
            connection = Connection(deviceConnectionFactory.newInstance(connectionType, address))
            connections.add(connection)
        }
        return connection
    }

    fun disposeConnection(connection: Connection) {
        connection.dispose()
        connections.remove(connection)
    }

    fun dispose() {
        connections.forEach { connection -> connection.dispose() }
        connections.clear()
    }
}
