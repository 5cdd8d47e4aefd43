/*
 * Gson maps the JSON keys jrnyId and vayKey onto name and key; startingGuidance has no annotation,
 * so its JSON key matches the property name.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName

data class VayMappingConfig(
    @SerializedName("jrnyId")
    val name: String,
    @SerializedName("vayKey")
    val key: Int,
    @SerializedName("positioningFeedback")
    val positioningFeedbacks: List<Feedback>,
    @SerializedName("formFeedback")
    val formFeedbacks: List<Feedback>,
    val startingGuidance: List<FeedbackMessage>
)
