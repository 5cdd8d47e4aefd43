package com.evritix.fitnessmachinesdk.api.machine

import com.evritix.fitnessmachinesdk.api.error.Error

/**
 * Callback to notify app developer of fitness machine connections and disconnections.
 */
interface MachineConnectionCallback {

    /**
     * Indicate that the specified [machine] has connected successfully.
     */
    fun onConnect(machine: FitnessMachine)

    /**
     * Indicate that the [machine] has disconnected.
     */
    fun onDisconnect(machine: FitnessMachine)

    /**
     * Indicates an attempted connection to [machine] could not be established.
     */
    fun onError(machine: FitnessMachine, error: Error)
}
