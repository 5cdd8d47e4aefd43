/*
 * Defines the events reported to a listener of a machine link. They cover transmitted and received
 * data, errors, capabilities, link quality, system info, machine status and realtime metrics. They
 * also cover control, workout lifecycle, reset, safety and target-change notices.
 */
package com.evritix.fitnessmachinesdk.domain.communication

import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.domain.workout.MachineStatus
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsData

/**
 * No method has a default body, so every implementer must handle all events, even ones it ignores.
 */
interface CommunicationCallback {
    fun onDataTransmitted(data: TransportableData)
    fun onError(error: Error)
    fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities)
    fun onConnectionQualityChanged(quality: ConnectionQuality)
    fun onSystemInfoReceived(systemInfo: SystemInfo)
    fun onMessageReceived(message: TransportableMessage)

    fun onMachineStatusReceived(status: MachineStatus)

    fun onControlGranted()

    fun onWorkoutStarted()

    fun onRealtimeDataReceived(data: RealtimeMetricsData)

    fun onControlLost()
    fun onWorkoutPaused()

    fun onWorkoutResumed()
    fun onWorkoutStopped()

    fun onResetCompleted()

    fun onSafetyReady()
    /**
     * This is the only safety event that carries text; onSafetyReady carries nothing.
     */
    fun onSafetyStop(message: String)
    /**
     * The three target notices carry no value and only signal that an update happened.
     */
    fun onTargetSpeedUpdated()
    fun onTargetInclineUpdated()
    fun onTargetResistanceUpdated()

}
