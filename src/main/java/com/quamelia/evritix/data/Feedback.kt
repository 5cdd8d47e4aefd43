/*
 * Holds feedback message variants, a key parsed from the JSON key vayKey, and a visibility flag.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName

data class Feedback(
    val messageVariants: List<FeedbackMessage>,
    @SerializedName("vayKey")
    val key: Int,
    val visibilityFeedback: Boolean
)
