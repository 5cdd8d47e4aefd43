/*
 * Serializable event message in which callers set only value, because the event name and version
 * have defaults.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
internal data class FullscreenEvent(
    val event: String = "fullscreen",
    val version: Int = 1,
    val value: String
)
