/*
 * Throwable that carries the reason a headphone Bluetooth connection failed.
 */
package com.quamelia.evritix.data.enums.bluetooth.headphones

class BleHeadphonesConnectionError(
    val reason: BleHeadphonesConnectionFailedReason
) : Throwable()
