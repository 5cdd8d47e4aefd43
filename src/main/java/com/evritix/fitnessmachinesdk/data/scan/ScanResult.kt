/*
 * Holds one discovered fitness machine as a transport-neutral value, with value equality, hashing
 * and a multi-line text form. Subclasses extend it with transport-specific fields and fold them
 * into the same three methods. The reception time is part of equality, so each sighting is a
 * distinct value.
 */
package com.evritix.fitnessmachinesdk.data.scan

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.ProductId
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.connection.ConnectableState

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The time defaults to the current instant in UTC as a LocalDateTime, so each result is stamped
 * when it is built unless a time is passed in.
 */
open class ScanResult(
    val modality: Modality,
    val productId: ProductId,
    val address: String, // address of the device
    val manufacturer: String,
    val connectableState: ConnectableState,
    val commType: CommType,
    val scanReceivedTime: LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.UTC)
) {

    /**
     * Copy constructor
     */
    constructor(scanResult: ScanResult) : this(
        scanResult.modality,
        scanResult.productId,
        scanResult.address,
        scanResult.manufacturer,
        scanResult.connectableState,
        scanResult.commType,
        scanResult.scanReceivedTime
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ScanResult) {
            return false
        }
        // Every property must match, including scanReceivedTime, so two results for the same
        // device built at different instants compare unequal. The copy constructor keeps the time,
        // so a copy equals its source.
        return other.modality == modality &&
                other.productId == productId &&
                other.address == address &&
                other.manufacturer == manufacturer &&
                other.connectableState == connectableState &&
                other.scanReceivedTime == scanReceivedTime &&
                other.commType == commType
    }

    /**
     * Folds the same seven properties that equals compares, in a different order, with the usual
     * multiply-by-31 step, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = modality.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + scanReceivedTime.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + connectableState.hashCode()
        result = 31 * result + commType.hashCode()
        return result
    }

    /**
     * The continuation lines of this raw string keep their source indentation, because no
     * trimIndent is applied.
     */
    override fun toString(): String {
        return """modality = ${modality},
        product ID = ${productId},
        address = ${address},
        manufacturer = ${manufacturer},
        connectable state = ${connectableState},
        communication type = ${commType},
        received time = ${scanReceivedTime}"""
    }
}
