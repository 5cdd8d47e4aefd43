/*
 * Answers every config query from each key's built-in default value, so a reload fetches nothing
 * and always reports success, and the repository always reports itself initialized.
 */
package com.quamelia.evritix.firebase

import io.reactivex.Single

class FirebaseConfigRepositoryImpl : BaseFirebaseConfigRepository() {

    override fun reloadConfigs(forceRefreshFirstFetch: Boolean): Single<Boolean> {
        return Single.create { emitter -> emitter.onSuccess(true) }
    }

    override fun isInitialized(): Boolean {
        return true
    }

    override fun getFirebaseConfigBooleanValue(featureKey: FirebaseConfigKey): Boolean {
        // Throws ClassCastException if a key whose default is not a Boolean is requested here.
        return featureKey.defaultValue as Boolean
    }

    override fun getFirebaseConfigStringValue(featureKey: FirebaseConfigKey): String {
        return featureKey.defaultValue as String
    }
}
