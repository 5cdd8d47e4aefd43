/*
 * Kotlinx-serializable workout-control command where only the action must be given, since the
 * command name, version and transaction id have defaults.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class WorkoutControlRequest(
    val command: String = "workoutcontrol",
    val version: Int = 1,
    val transactionId: Int? = null,
    val action: String,
)
