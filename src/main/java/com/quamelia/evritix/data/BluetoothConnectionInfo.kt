package com.quamelia.evritix.data

import java.util.Date

/**
 * Body of the machine service's bluetooth connection report: which machine the user connected
 * to, and when.
 */
data class BluetoothConnectionInfo(
    val macAddress: String,
    val product: String,
    val manufacturer: String,
    val firmwareVersion: String?,
    val connectionDateTime: Date?
)
