package com.quamelia.evritix.firebase

/**
 * The remote-config keys the app reads, each with the value used when no remote or local value
 * overrides it (Boolean for feature flags, String for settings). [key] is the name an override
 * is given under.
 */
enum class FirebaseConfigKey(val key: String, val defaultValue: Any) {
    FEATURE_GOOGLE_FIT_FEATURE("feature_google_fit_feature", false),
    FEATURE_ADAPTIVE_DUMBBELLS("feature_adaptive_dumbbells", true),
    FEATURE_ADAPTIVE_DUMBBELLS_FOR_PHONE("feature_adaptive_dumbbells_for_phone", false),
    FEATURE_WHATS_NEW_MODAL("feature_whats_new_modal", true),
    FEATURE_QUALTRICS("feature_qualtrics", false),
    FEATURE_WEIGHTS_SKIP_EXERCISE_BUTTON("feature_weights_skip_exercise_button", true),
    FEATURE_SBC_LOCK_SCREEN("feature_sbc_lock_screen", false),
    ENABLE_WORKOUT_HISTORY_V2("enable_workout_history_v2", true),
    SHOW_PRODUCT_ICSE("show_product_icse", false),
    SHOW_PRODUCT_T9("show_product_t9", false),
    SHOW_PRODUCT_T101("show_product_t101", false),
    SHOW_PRODUCT_QMSE("show_product_qmse", false),
    CONTENT_REGION("content_region", "other"),
    SUPPORTED_LANGUAGE_TAGS("supported_language_tags", "")
}
