/*
 * Identifies which screen or content area an error belongs to.
 */
package com.quamelia.evritix.data.enums

enum class ScreenErrorType{
    WORKOUT_LIST,
    CHANNEL,
    PROFILE,
    MANAGE_GOALS,
    JOURNAL_PAST_WORKOUTS,
    EULA,
    START_VIDEO_WORKOUT,
    RECOMMENDED;
}
