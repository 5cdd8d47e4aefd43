/*
 * Serializable rfidscan command; callers must set scanTags and scanWatch, while transactionId
 * defaults to null.
 */
package com.evritix.fitnessmachinesdk.data.communication.socket

import kotlinx.serialization.Serializable

@Serializable
data class RFIDScanRequest(
    val command: String = "rfidscan",
    val version: Int = 1,
    val transactionId: Int? = null,
    val scanTags: Boolean,
    val scanWatch: Boolean
)
