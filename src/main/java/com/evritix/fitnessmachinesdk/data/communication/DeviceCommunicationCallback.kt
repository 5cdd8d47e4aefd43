/*
 * Receives the events a DeviceCommunicator reports once this callback is registered through
 * setCallback: discovered capabilities, signal strength changes, errors, and data that was sent,
 * received or written to a descriptor.
 */
package com.evritix.fitnessmachinesdk.data.communication

import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities

interface DeviceCommunicationCallback {
    fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities)
    fun onConnectionQualityChanged(signalStrength: Int)
    fun onError(error: Error)
    fun onDataTransmitted(data: TransportableData)
    fun onDataReceived(data: TransportableData)
    fun onDescriptorWritten(data: TransportableData)
}
