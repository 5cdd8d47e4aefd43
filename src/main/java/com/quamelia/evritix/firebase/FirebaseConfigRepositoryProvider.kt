/*
 * Supplies the config repository, optionally layered over caller-provided override maps.
 */
package com.quamelia.evritix.firebase

interface FirebaseConfigRepositoryProvider {
    fun setDefaultValues(defaultBooleanValues: Map<String, Boolean>, defaultStringValues: Map<String, String>)
    fun get(): FirebaseConfigRepository
}
