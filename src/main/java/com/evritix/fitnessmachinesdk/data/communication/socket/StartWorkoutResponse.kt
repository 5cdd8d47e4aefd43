/*
 * Holds the reply to a start-workout command; every field except result has a default.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * When decoded, absent fields take their defaults, but a missing result fails.
 */
@Serializable
data class StartWorkoutResponse(
    val command: String = "startworkout",
    val version: Int = 1,
    val transactionId: Int = 0,
    val result: String,
    val errorMessage: String = ""
)
