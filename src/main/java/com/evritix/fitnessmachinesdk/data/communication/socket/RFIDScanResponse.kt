package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

/**
 * RFIDScan response for socket communication
 */
@Serializable
data class RFIDScanResponse(
    val command: String = "rfidscan",
    val version: Int = 1,
    val transactionId: Int? = null,
    val result: String
)
