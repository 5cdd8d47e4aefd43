package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * Request packet format for setworkoutparameter command
 */
@Serializable
data class SetWorkoutParameterRequest(
    val command: String = "setworkoutparameter",
    val version: Int = 1,
    val transactionId: Int? = null,
    val type: String,
    val value: Float
)
