/*
 * Serializable error-code message; event name and version have defaults, leaving the integers
 * value and repeated to supply.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorCodeEvent(
    val event: String = "errorcode",
    val version: Int = 1,
    val value: Int,
    val repeated: Int,
)
