/*
 * Holds two override maps and one shared repository backed by defaults. get returns that plain
 * repository while both maps are empty, and otherwise wraps it in a new override layer on every
 * call.
 */
package com.quamelia.evritix.firebase

class FirebaseConfigRepositoryProviderImpl : FirebaseConfigRepositoryProvider {

    private var overridingBooleanValues: Map<String, Boolean> = mutableMapOf()
    private var overridingStringValues: Map<String, String> = mutableMapOf()
    private val firebaseConfigRepository = FirebaseConfigRepositoryImpl()

    /**
     * Replaces both maps by reference instead of merging them, and passing two empty maps brings
     * back the plain repository.
     */
    override fun setDefaultValues(defaultBooleanValues: Map<String, Boolean>, defaultStringValues: Map<String, String>) {
        overridingBooleanValues = defaultBooleanValues
        overridingStringValues = defaultStringValues
    }

    override fun get(): FirebaseConfigRepository {
        return if (overridingBooleanValues.isEmpty() && overridingStringValues.isEmpty()) {
            firebaseConfigRepository
        } else {
            LocalFirebaseConfigRepositoryImpl(overridingBooleanValues, overridingStringValues, firebaseConfigRepository)
        }
    }
}
