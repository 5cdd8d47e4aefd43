/*
 * Serializable fan command message in which only the integer parameter is required; command,
 * version and a nullable transactionId have defaults.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class FanControlRequest(
    val command: String = "fan",
    val version: Int = 1,
    val transactionId: Int? = null,
    val parameter: Int
)
