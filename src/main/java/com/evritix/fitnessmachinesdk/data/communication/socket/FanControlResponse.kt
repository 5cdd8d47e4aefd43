/*
 * Serializable fan reply that requires a result string and shares the request's defaulted command,
 * version and nullable transactionId.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class FanControlResponse(
    val command: String = "fan",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String
)
