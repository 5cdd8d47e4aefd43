/*
 * Serializable "getequipmentinfo" request; every field has a default, so it can be built with no
 * arguments.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class GetEquipmentInfoRequest(
    val command: String = "getequipmentinfo",
    val version: Int = 1,
    val transactionId: Int? = null
)
