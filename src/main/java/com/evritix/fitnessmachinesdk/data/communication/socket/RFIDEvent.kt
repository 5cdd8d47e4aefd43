/*
 * Serializable RFID reading message; callers supply value and type, while event and version have
 * defaults.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class RFIDEvent(
    val event: String = "rfid",
    val version: Int = 1,
    val value: String,
    val type: String
)
