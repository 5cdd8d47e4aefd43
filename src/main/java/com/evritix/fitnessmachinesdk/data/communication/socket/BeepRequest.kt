/*
 * Serializable beep request whose defaults ask for one beep at version 1 without a transaction id.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class BeepRequest(
    val command: String = "beep",
    val version: Int = 1,
    val transactionId: Int? = null,
    val count: Int? = 1
)
