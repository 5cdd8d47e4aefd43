/*
 * Maps each registered type's KClass to a factory, keeping the order of registration. Registering
 * the same type again replaces its earlier factory. build returns a snapshot copy.
 */
package com.evritix.fitnessmachinesdk.integration

import kotlin.reflect.KClass

class ServiceCollection {
    val serviceFactories = LinkedHashMap<KClass<out Any>, () -> Any>()


    internal inline fun <reified T : Any> addTransient(noinline factory: () -> T): ServiceCollection {
        serviceFactories[T::class] = factory
        return this
    }

    internal inline fun <reified T : Any> addSingleton(service: T): ServiceCollection {
        // The lambda captures the single instance, so every lookup returns that same object.
        serviceFactories[T::class] = { service }
        return this
    }

    fun build(): Map<KClass<out Any>, () -> Any> {
        return serviceFactories.toMap()
    }
}
