/*
 * Turns Bluetooth UUID text into UUID values. A four-hex-digit short code, with or without a "0x"
 * prefix, is placed into the Bluetooth Base UUID. Full UUID strings are parsed directly.
 */
package com.evritix.fitnessmachinesdk.data.scan.ble

import kotlinx.uuid.UUID
import kotlinx.uuid.toUUID

object BleServiceUUID {
  private const val BLUETOOTH_UUID_POSTFIX = "0000-1000-8000-00805F9B34FB"
  private const val SHORT_CODE_16_UUID_LEN = 4

  // See Bluetooth Base UUID 00000000-0000-1000-8000-00805F9B34FB
  fun uuidFromShortCode16(shortCode16: String): UUID? {
    val shortUUID = if (shortCode16.startsWith("0x")) shortCode16.substring(2) else shortCode16
    return if (shortUUID.length == SHORT_CODE_16_UUID_LEN) {
      // For example, "0x1826" loses its prefix and becomes 00001826-0000-1000-8000-00805F9B34FB.
      UUID("0000$shortUUID-$BLUETOOTH_UUID_POSTFIX")
    } else {
      null
    }
  }

  fun shortCodeUuidStringFromString(uuid: String): Int {
    // Skips the first two characters and reads the next four as hex, so "0x180D" gives 0x180D =
    // 6157.
    return uuid.substring(2, 2 + SHORT_CODE_16_UUID_LEN).toInt(16)
  }

  fun String.toUUIDSafe(): UUID? {
    return if (UUID.isValidUUIDString(this.removePrefix("0x"))) {
      this.removePrefix("0x").toUUID()
    } else {
      uuidFromShortCode16(this.removePrefix("0x"))
    }
  }
}
