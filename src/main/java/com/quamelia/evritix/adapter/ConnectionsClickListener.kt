/*
 * Declares the callbacks for the buttons on connections list entries, each handed the device its
 * row shows. Machines and heart rate devices offer connect and disconnect; headphones add forget.
 * Implementers decide what each action does.
 */
package com.quamelia.evritix.adapter

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.BleMachine

/**
 * The clicks of the connections lists: connecting, disconnecting and forgetting machines, heart
 * rate devices and headphones.
 */
interface ConnectionsClickListener {
    fun onMachineClick(bleMachine: BleMachine)
    fun onMachineDisconnectClick(bleMachine: BleMachine)
    fun onBleDeviceClick(bleHeartRateDevice: BleHeartRateDevice)
    fun onBleDisconnectClick(bleHeartRateDevice: BleHeartRateDevice)
    fun onBleHeadphoneForgetClick(bleHeadphonesDevice: BleHeadphonesDevice)
    fun onBleHeadphonesConnectClick(bleHeadphonesDevice: BleHeadphonesDevice)
    fun onBleHeadphonesDisconnectClick(bleHeadphonesDevice: BleHeadphonesDevice)
}
