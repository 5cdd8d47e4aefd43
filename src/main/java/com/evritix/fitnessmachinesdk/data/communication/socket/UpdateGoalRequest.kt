/*
 * Serializable request for the "updategoal" command, at version 1 by default, with an optional
 * transaction id and optional time, distance and calorie goals.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class UpdateGoalRequest(
    val command: String = "updategoal",
    val version: Int = 1,
    val transactionId: Int? = null,
    val time: Int? = null,
    val distance: Float? = null,
    val calorie: Int? = null,
)
