package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/** Partial view of a message that holds only its command or event name. */
@Serializable
internal data class CommandPeek(
    val command: String? = null,
    val event: String? = null
)
