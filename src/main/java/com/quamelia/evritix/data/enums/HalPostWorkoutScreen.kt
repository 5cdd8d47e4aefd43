/*
 * Names two screens as plain constants with nothing attached.
 */
package com.quamelia.evritix.data.enums

enum class HalPostWorkoutScreen {
    FEEDBACK_NPS,
    WORKOUT_SUMMARY
}
