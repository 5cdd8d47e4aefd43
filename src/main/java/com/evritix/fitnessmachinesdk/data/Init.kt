/*
 * Registers three lambdas in services.serviceFactories, keyed by class, so callers obtain
 * scanners, connections and communicators through the collection. The scanner lambda builds a new
 * map from communication type to scanner factory on each call. The other two lambdas return fixed
 * object instances.
 */
package com.evritix.fitnessmachinesdk.data

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicatorFactory
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnection
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnectionFactory
import com.evritix.fitnessmachinesdk.data.scan.ScannerFactory
import com.evritix.fitnessmachinesdk.data.scan.ble.BleScanner
import com.evritix.fitnessmachinesdk.data.scan.socket.SocketScanner
import com.evritix.fitnessmachinesdk.integration.ServiceCollection

fun initializeServices(services: ServiceCollection) {
    // scanner factories keyed by communication type
    val scannerFactories: () -> Map<CommType, ScannerFactory> = {
        mapOf(CommType.BLE to BleScanner, CommType.SOCKET to SocketScanner)
    }
    // The key is the raw Map class, so any other Map-typed registration in the same collection
    // would replace this one. A lookup must use Map::class to reach the scanner factories.
    services.serviceFactories[Map::class] = scannerFactories

    // Each call returns the same DeviceConnection object instance; the communicator lambda below
    // works the same way.
    val connectionFactory: () -> DeviceConnectionFactory = { DeviceConnection }
    services.serviceFactories[DeviceConnectionFactory::class] = connectionFactory

    val communicatorFactory: () -> DeviceCommunicatorFactory = { DeviceCommunicator }
    services.serviceFactories[DeviceCommunicatorFactory::class] = communicatorFactory
}
