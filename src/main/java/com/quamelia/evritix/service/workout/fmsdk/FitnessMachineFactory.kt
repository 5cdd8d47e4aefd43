/*
 * Puts the SDK's static FitnessMachine.create and MachineDiscovery.create calls behind instance
 * methods, so callers reach them through a factory object.
 */
package com.quamelia.evritix.service.workout.fmsdk

import com.evritix.fitnessmachinesdk.api.discovery.DiscoveryResult
import com.evritix.fitnessmachinesdk.api.discovery.MachineDiscovery
import com.evritix.fitnessmachinesdk.api.machine.FitnessMachine

class FitnessMachineFactory {

    /**
     * Java callers must catch Exception.
     */
    @Throws(Exception::class)
    fun createFitnessMachine(discoveryResult: DiscoveryResult): FitnessMachine {
        return FitnessMachine.create(discoveryResult)
    }

    fun createMachineDiscovery(): MachineDiscovery {
        return MachineDiscovery.create()
    }
}
