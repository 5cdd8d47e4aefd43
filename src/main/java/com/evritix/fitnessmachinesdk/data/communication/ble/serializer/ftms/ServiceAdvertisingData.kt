package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.Modality

/**
 * What a machine advertises in its Fitness Machine service data: whether it is available and the
 * kind of machine it is.
 */
data class ServiceAdvertisingData(
    val isAvailable: Boolean,
    val modality: Modality,
)
