/*
 * Throwable that carries the reason a BLE connection failed.
 */
package com.quamelia.evritix.managers.bluetooth

import com.quamelia.evritix.data.enums.BleHRConnectionFailedReason

class BleHRConnectionError(val reason: BleHRConnectionFailedReason): Throwable()
