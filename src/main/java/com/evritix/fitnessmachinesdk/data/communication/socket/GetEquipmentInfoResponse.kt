/*
 * Holds the equipment's reply to a getequipmentinfo request, carrying its limits, serial numbers,
 * accumulated totals and market as a kotlinx.serialization type.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from a message decode to zero, empty text or null
 * instead of failing.
 */
@Serializable
data class GetEquipmentInfoResponse(
    val command:String = "getequipmentinfo",
    val version: Int = 1,
    val transactionId: Int? = null,
    val type:String = "",
    val maxResistance: Int = 0,
    val minResistance: Int = 0,
    val maxSpeed: Float = 0f,
    val minSpeed: Float = 0f,
    val maxIncline: Float = 0f,
    val maxTime: Int = 0,
    val maxCalories: Int = 0,
    val maxDistance: Float = 0f,
    val clubId: Int = 0,
    val snFrame: String = "",
    val snConsole: String = "",
    val accumulatedDistance: Float = 0f,
    val accumulatedTime: Int = 0,
    val market: String = ""
)
