package com.quamelia.evritix.firebase

import io.reactivex.Single

/**
 * Read access to feature flags and string settings, each addressed by a FirebaseConfigKey and its
 * default.
 */
interface FirebaseConfigRepository {
    /**
     * reload remote configurations
     * @param forceRefreshFirstFetch force reloading on first fetch
     * @return Single<Boolean> true, if reload success; otherwise, return false.
     */
    fun reloadConfigs(forceRefreshFirstFetch: Boolean = false): Single<Boolean>

    /**
     * is Remote Configuration initialized
     * @return Boolean
     */
    fun isInitialized(): Boolean


    /**
     * is Google Fit feature enabled
     * @return true for enabled, false otherwise.
     */
    fun isGoogleFitEnabled(): Boolean

    fun isWeightsModalityEnabled(): Boolean

    fun isWhatsNewSlidesEnabled(): Boolean

    fun isQualtricsEnabled(): Boolean

    /**
     * is Skip exercise feature enabled
     * @return true for enabled, false otherwise.
     */
    fun isFeatureWeightsSkipExerciseEnabled(): Boolean

    /**
     * Returns the boolean config value for given key.
     */
    fun getFirebaseConfigBooleanValue(featureKey: FirebaseConfigKey): Boolean

    /**
     * Returns the string config value for given key.
     */
    fun getFirebaseConfigStringValue(featureKey: FirebaseConfigKey): String

    /**
     * The lookup is chosen by the runtime type of the key's default. Boolean defaults are rendered
     * as "true" or "false", and any other default goes through the string lookup.
     */
    fun getFirebaseConfigRawValue(featureKey: FirebaseConfigKey): String {
        return if (featureKey.defaultValue is Boolean) {
            getFirebaseConfigBooleanValue(featureKey).toString()
        } else {
            getFirebaseConfigStringValue(featureKey)
        }
    }

    /**
     * Returns if Select Change Language feature is enabled
     */
    fun isFeatureChangeLanguageEnabled() : Boolean

    /**
     * Returns if Adaptive Dumbbells for phone feature is enabled
     */
    fun isFeatureAdaptiveDumbbellsForPhoneEnabled(): Boolean

    /**
     * Content region config value.
     */
    fun getContentRegion(): String

    fun isWorkoutHistoryV2Enabled(): Boolean

    fun isICSEEnabled(): Boolean

    fun isT9Enabled(): Boolean

    fun isT101Enabled(): Boolean

    fun isQMSEEnabled(): Boolean

    fun isSBCLockScreenEnabled(): Boolean

    fun getSupportedLanguageTags(): String
}
