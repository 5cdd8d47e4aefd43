/*
 * Registers lazy factories for the discovery, connection, communication and workout services in a
 * service collection. Each factory looks up its dependency by class key only when it runs. So a
 * dependency only has to be registered before the service is first requested, not before
 * initializeServices is called.
 */
package com.evritix.fitnessmachinesdk.domain

import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicatorFactory
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnectionFactory
import com.evritix.fitnessmachinesdk.data.scan.ScannerFactory
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationService
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionService
import com.evritix.fitnessmachinesdk.domain.discovery.DiscoveryService
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutEngineService
import com.evritix.fitnessmachinesdk.integration.ServiceCollection
import com.evritix.fitnessmachinesdk.integration.serviceFactories
import org.lighthousegames.logging.logging

/**
 * Repeated calls overwrite the same four keys in the collection passed in.
 */
fun initializeServices(
    services: ServiceCollection,
) {
    // Scanner factories are stored under the plain Map class key. Because generic types are
    // erased, the cast only checks that the value is a Map, not its key and value types.
    services.serviceFactories[DiscoveryService::class] = {
        val log = logging()
        log.d { serviceFactories.keys.toString() }
        // Dependencies are looked up in the global service registry
        val factory = serviceFactories[Map::class]
            ?: throw IllegalArgumentException("Unregistered service ${Map::class} requested!")
        @Suppress("UNCHECKED_CAST")
        val scannerFactories = factory() as Map<CommType, ScannerFactory>
        DiscoveryService(scannerFactories)
    }


    // A missing dependency raises IllegalArgumentException. A registered value of the wrong type
    // raises ClassCastException at the cast.
    services.serviceFactories[ConnectionService::class] = {
        val log = logging()
        log.d { serviceFactories.keys.toString() }
        val factory = serviceFactories[DeviceConnectionFactory::class]
            ?: throw IllegalArgumentException("Unregistered service ${DeviceConnectionFactory::class} requested!")
        val deviceConnectionFactory = factory() as DeviceConnectionFactory
        ConnectionService(deviceConnectionFactory)
    }

    services.serviceFactories[CommunicationService::class] = {
        val log = logging()
        log.d { serviceFactories.keys.toString() }
        val factory = serviceFactories[DeviceCommunicatorFactory::class]
            ?: throw IllegalArgumentException("Unregistered service ${DeviceCommunicatorFactory::class} requested!")
        val deviceComFactory = factory() as DeviceCommunicatorFactory
        CommunicationService(deviceComFactory)
    }

    // Has no dependency, so it does no lookup.
    services.serviceFactories[WorkoutEngineService::class] = {
        WorkoutEngineService()
    }
}
