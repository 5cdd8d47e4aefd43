/*
 * Serializable beep reply; only result is required when decoding, and the other fields fall back
 * to their defaults.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
internal data class BeepResponse(
    val command: String = "beep",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String
)
