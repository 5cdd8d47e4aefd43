package com.quamelia.evritix.data.enums

/**
 * returns if a [BleDeviceConnectionState] represents a connected state
 */
fun BleDeviceConnectionState.isDeviceConnected() = this == BleDeviceConnectionState.CONNECTED
