/*
 * Contract for driving headphone links. attachConnector prepares the connector and signals
 * readiness through its callback, and detachConnector releases it. connect, disconnect and forget
 * report a BleDeviceConnectionState through callbacks that default to doing nothing.
 */
package com.quamelia.evritix.managers.bluetooth.headphones.connector

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.enums.BleDeviceConnectionState

interface HeadphoneConnector {

    fun attachConnector (callback: (Unit) -> Unit = {})

    fun detachConnector ()

    fun connect (device: BleHeadphonesDevice, callback: (connectionState: BleDeviceConnectionState) -> Unit = {})

    fun disconnect (device: BleHeadphonesDevice, callback: (connectionState: BleDeviceConnectionState) -> Unit = {})

    fun forget (device: BleHeadphonesDevice, callback: (connectionState: BleDeviceConnectionState) -> Unit = {})
}
