/*
 * Enumerates seven action ids as plain constants, with no fields or lookup code.
 */
package com.quamelia.evritix.data.enums

// Maps directly to the ids returned by HAL
enum class HalActionId {
    ACTION_FEEDBACK_NPS,
    ACTION_PROMPT_ENTERTAINMENT_OPTIONS,
    ACTION_NEED_LONGER_FIRST_RUN_HAL_SNIPPET,
    ACTION_ADAPTIVE_WORKOUT_STARTING_INSTRUCTIONS_BYOD_TREADMILL,
    ACTION_BIOMETRIC_CONSENT_REQUEST,
    ACTION_GETTING_STARTED_VIDEO_EDU_SELECTTECH_DUMBBELLS_WEIGHTS,
    /**
     * The constant names are the identifiers, so any rename changes the text that name() and
     * valueOf use.
     */
    ACTION_SHOW_INTRO_TO_ADAPTIVE_WORKOUTS_MODAL_V2
}
