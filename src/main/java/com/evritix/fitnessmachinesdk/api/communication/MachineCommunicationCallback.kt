/*
 * Declares the listener that machine communication reports to, with one method each for connection
 * quality changes, received system info, discovered device capabilities and errors.
 */
package com.evritix.fitnessmachinesdk.api.communication

import com.evritix.fitnessmachinesdk.api.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.api.error.Error
import com.evritix.fitnessmachinesdk.api.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.api.machine.SystemInfo

interface MachineCommunicationCallback {
    fun onConnectionQualityChanged(quality: ConnectionQuality)
    fun onSystemInfoReceived(systemInfo: SystemInfo)
    fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities)
    fun onError(error: Error)
}
