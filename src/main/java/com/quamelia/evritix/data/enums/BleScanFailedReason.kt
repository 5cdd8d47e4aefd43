/*
 * Reasons a BLE scan cannot run: missing permission or Bluetooth turned off.
 */
package com.quamelia.evritix.data.enums

enum class BleScanFailedReason {
    PERMISSION_NOT_GRANTED, BLUETOOTH_NOT_ENABLED
}
