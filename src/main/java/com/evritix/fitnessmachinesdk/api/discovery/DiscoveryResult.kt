package com.evritix.fitnessmachinesdk.api.discovery

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.api.communication.CommType
import kotlinx.datetime.LocalDateTime

/**
 * Indicates various information about the machine the scan has found.
 */
data class DiscoveryResult(
    val modality: Modality,
    val productId: Int,
    val address: String,
    val rssiStrength: Int,
    val manufacturer: String,
    val advertisedName: String,
    val connectableState: ConnectableState,
    val commType: CommType,
    val scanReceivedTime: LocalDateTime
)
