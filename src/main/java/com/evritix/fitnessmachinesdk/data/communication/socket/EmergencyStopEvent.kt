/*
 * Serializable emergency-stop message; event name and version have defaults, so callers supply
 * only value.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
internal data class EmergencyStopEvent(
    val event: String = "emergencystop",
    val version: Int = 1,
    val value: String,
)
