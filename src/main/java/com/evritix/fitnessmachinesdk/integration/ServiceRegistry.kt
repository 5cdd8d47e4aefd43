/*
 * Holds the global service map, which initializeServices fills by having the data layer and then
 * the domain layer register into one ServiceCollection. Until initializeServices runs, the map is
 * empty and every service() call throws. When both layers register the same type, the domain
 * registration wins.
 */
package com.evritix.fitnessmachinesdk.integration

import com.evritix.fitnessmachinesdk.data.initializeServices as initializeDataServices
import com.evritix.fitnessmachinesdk.domain.initializeServices as initializeDomainServices
import org.lighthousegames.logging.KmLogging
import org.lighthousegames.logging.logging
import kotlin.reflect.KClass

var serviceFactories: Map<KClass<out Any>, () -> Any> = mutableMapOf()

fun initializeServices() {
    val services = ServiceCollection()

    initializeDataServices(services)
    initializeDomainServices(services)

    serviceFactories = services.build()
}

inline fun <reified T : Any> service(): T {
    val logger = logging()
    logger.d { serviceFactories.keys.toString() }
    // The lookup is by the exact class T::class, so a service registered under a subtype is not
    // found when its supertype is requested.
    val factory = serviceFactories[T::class]
        ?: throw IllegalArgumentException("Unregistered service ${T::class} requested!")
    // Services added with addTransient run their factory on every call here, while addSingleton
    // ones return the captured instance.
    return factory() as T
}
