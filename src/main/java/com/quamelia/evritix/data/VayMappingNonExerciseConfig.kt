/*
 * Holds the rep and duration follow-the-trainer feedback entries, which Gson reads from their
 * upper-case alert keys.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName

data class VayMappingNonExerciseConfig(
    @SerializedName("ALERT_FOLLOW_THE_TRAINER_REP")
    val repFeedback : NonExerciseFeedback,
    @SerializedName("ALERT_FOLLOW_THE_TRAINER_DURATION")
    val durationFeedback : NonExerciseFeedback
)
