/*
 * Puts override maps keyed by featureKey.key in front of another repository, checking the maps
 * first on each lookup. Reload and initialization are passed straight to the fallback.
 */
package com.quamelia.evritix.firebase

import io.reactivex.Single

class LocalFirebaseConfigRepositoryImpl(
        private val overridedBooleanValues: Map<String, Boolean>,
        private val overridedStringValues: Map<String, String>,
        private val fallbackRepository: FirebaseConfigRepository) : BaseFirebaseConfigRepository() {

    override fun reloadConfigs(forceRefreshFirstFetch: Boolean): Single<Boolean> {
        return fallbackRepository.reloadConfigs(forceRefreshFirstFetch)
    }

    override fun isInitialized(): Boolean {
        return fallbackRepository.isInitialized()
    }

    override fun getFirebaseConfigBooleanValue(featureKey: FirebaseConfigKey): Boolean {
        // A missing key gives null and falls through to the fallback, so a map holding only one
        // boolean key still answers every other key from the fallback.
        val value = overridedBooleanValues[featureKey.key]
        return value ?: fallbackRepository.getFirebaseConfigBooleanValue(featureKey)
    }

    override fun getFirebaseConfigStringValue(featureKey: FirebaseConfigKey): String {
        val value = overridedStringValues[featureKey.key]
        return value ?: fallbackRepository.getFirebaseConfigStringValue(featureKey)
    }
}
