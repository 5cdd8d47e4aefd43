/*
 * Gives every ConnectionsClickListener callback an empty body, so a subclass or anonymous object
 * overrides only the machine, heart-rate or headphone events it needs and the other events are
 * ignored.
 */
package com.quamelia.evritix.adapter

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.BleMachine

open class ConnectionsClickListenerAdapter : ConnectionsClickListener {
    override fun onMachineClick(bleMachine: BleMachine) {}
    override fun onMachineDisconnectClick(bleMachine: BleMachine) {}
    override fun onBleDeviceClick(bleHeartRateDevice: BleHeartRateDevice) {}
    override fun onBleDisconnectClick(bleHeartRateDevice: BleHeartRateDevice) {}
    override fun onBleHeadphoneForgetClick(bleHeadphonesDevice: BleHeadphonesDevice) {}
    override fun onBleHeadphonesConnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {}
    override fun onBleHeadphonesDisconnectClick(bleHeadphonesDevice: BleHeadphonesDevice) {}
}
