/*
 * Serializable command message with a defaulted command name and version, where transactionId
 * stays null unless a caller supplies one.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
internal data class GetEmergencyStopStateRequest(
    val command: String = "getestopstate",
    val version: Int = 1,
    val transactionId: Int? = null
)
