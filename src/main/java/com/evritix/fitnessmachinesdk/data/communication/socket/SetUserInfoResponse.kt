package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * Response packet format for setuserinfo command
 */
@Serializable
data class SetUserInfoResponse(
    val command: String = "setuserinfo",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String,
    val errorMessage: String? = null
)
