/*
 * Serializable reply to the "getestopstate" command; only result has no default, so kotlinx
 * decoding fails when it is missing.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class GetEmergencyStopStateResponse(
    val command: String = "getestopstate",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String
)
