/*
 * Maps each named feature query onto a lookup of one FirebaseConfigKey, and leaves the two typed
 * lookups, reload and initialization to subclasses. Boolean queries go through
 * getFirebaseConfigBooleanValue and the two string queries go through
 * getFirebaseConfigStringValue. A subclass that changes those two lookups therefore changes every
 * feature answer below at once.
 */
package com.quamelia.evritix.firebase

abstract class BaseFirebaseConfigRepository : FirebaseConfigRepository {
    override fun isGoogleFitEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_GOOGLE_FIT_FEATURE)
    }

    override fun isWeightsModalityEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_ADAPTIVE_DUMBBELLS)
    }

    override fun isWhatsNewSlidesEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_WHATS_NEW_MODAL)
    }

    override fun isQualtricsEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_QUALTRICS)
    }

    override fun isFeatureWeightsSkipExerciseEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_WEIGHTS_SKIP_EXERCISE_BUTTON)
    }

    /**
     * Returns false without any lookup, so no override map or subclass value can turn language
     * selection on.
     */
    override fun isFeatureChangeLanguageEnabled(): Boolean {
        // Always disabled, regardless of remote config
        return false
    }

    override fun isFeatureAdaptiveDumbbellsForPhoneEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_ADAPTIVE_DUMBBELLS_FOR_PHONE)
    }

    /**
     * Passes the looked-up string through as it is, with no parsing or checking here.
     */
    override fun getContentRegion(): String {
        return getFirebaseConfigStringValue(FirebaseConfigKey.CONTENT_REGION)
    }

    override fun isWorkoutHistoryV2Enabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.ENABLE_WORKOUT_HISTORY_V2)
    }

    override fun isICSEEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.SHOW_PRODUCT_ICSE)
    }

    override fun isT9Enabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.SHOW_PRODUCT_T9)
    }

    override fun isT101Enabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.SHOW_PRODUCT_T101)
    }

    override fun isQMSEEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.SHOW_PRODUCT_QMSE)
    }

    override fun isSBCLockScreenEnabled(): Boolean {
        return getFirebaseConfigBooleanValue(FirebaseConfigKey.FEATURE_SBC_LOCK_SCREEN)
    }

    /**
     * Returned as one unsplit string, so any splitting into separate tags is left to callers.
     */
    override fun getSupportedLanguageTags(): String {
        return getFirebaseConfigStringValue(FirebaseConfigKey.SUPPORTED_LANGUAGE_TAGS)
    }
}
