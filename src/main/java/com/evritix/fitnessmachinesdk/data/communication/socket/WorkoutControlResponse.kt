/*
 * Serializable reply to a workout control command, carrying its result string and an optional
 * error message.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutControlResponse(
    val command: String = "workoutcontrol",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String,
    val errorMessage: String? = null
)
