/*
 * Holds the serializable start-workout command payload, where only goalType is required and every
 * other field has a default.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization leaves default-valued fields out of the encoded output unless the Json
 * instance sets encodeDefaults.
 */
@Serializable
internal data class StartWorkoutRequest(
    val command: String = "startworkout",
    val version: Int = 1,
    val transactionId: Int = 0,
    val goalType: String,
    val time: Int = 0,
    val distance: Float = 0f,
    val calorie: Int = 0,
    val autoPause: String = "true",
)
