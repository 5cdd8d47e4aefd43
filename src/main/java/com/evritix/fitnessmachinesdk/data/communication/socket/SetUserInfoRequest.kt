package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * SetUserInfo request for socket communication
 */
@Serializable
data class SetUserInfoRequest(
    val command: String = "setuserinfo",
    val version: Int = 1,
    val transactionId: Int? = null,
    val weight: Float
)
