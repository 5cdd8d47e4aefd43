/*
 * Immutable event value pairing a machine MAC address with a connection result.
 */
package com.quamelia.evritix.ui

import com.quamelia.evritix.data.enums.MachineConnectionResult

data class RxMachineConnectionUserInteraction(
    val macAddress: String,
    val eventType: MachineConnectionResult
)
