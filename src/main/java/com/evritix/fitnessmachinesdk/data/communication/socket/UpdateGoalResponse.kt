/*
 * Kotlinx-serializable reply to an update-goal command, with a required result and an optional
 * transaction id and error message.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class UpdateGoalResponse(
    val command: String = "updategoal",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String,
    val errorMessage: String? = null,
)
