package com.quamelia.evritix.data.enums

//These need to stay in sync with the enum values in HAL API
enum class HalActionType {
    /**
     * A new API value needs a constant here with exactly the same name.
     */
    ACTION_TYPE_COACHING_SNIPPET,
    ACTION_TYPE_AUDIO_FILE,
    ACTION_TYPE_HAL_SNIPPET,
    ACTION_TYPE_RECOMMENDATION_PROGRAM,
    ACTION_TYPE_FEEDBACK,
    ACTION_TYPE_APP_REVIEW,
    ACTION_TYPE_WORKOUT_RATING,
    ACTION_TYPE_BIOMETRIC_CONSENT,
    ACTION_TYPE_FLAG,
}
