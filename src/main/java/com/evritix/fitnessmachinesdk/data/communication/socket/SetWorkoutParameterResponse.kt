/*
 * Serializable reply to a setworkoutparameter command; only result lacks a default, so decoding
 * requires it.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class SetWorkoutParameterResponse(
    val command: String = "setworkoutparameter",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String,
    val errorMessage: String? = null
)
