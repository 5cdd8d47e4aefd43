/*
 * Holds the Bluetooth GATT UUIDs for the heart rate service, its characteristics and the client
 * characteristic configuration descriptor, both as strings and as parsed UUID values. attributes
 * maps UUID strings to readable names. init fills it only for the service and the measurement, so
 * lookup falls back to defaultName for any other UUID, including the sensor location.
 */
package com.quamelia.evritix.util

import java.util.UUID

object GattAttributes {
    val attributes: HashMap<String, String> = hashMapOf<String, String>()

    fun lookup(uuid: String, defaultName: String): String {
        return attributes[uuid] ?: defaultName
    }

    const val CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb"

    const val HEART_RATE_SERVICE = "0000180d-0000-1000-8000-00805f9b34fb"
    const val HEART_RATE_MEASUREMENT = "00002a37-0000-1000-8000-00805f9b34fb"
    const val HEART_RATE_SENSOR_LOCATION = "00002a38-0000-1000-8000-00805f9b34fb"
    /**
     * Equals the first segment of HEART_RATE_SERVICE.
     */
    const val HEART_RATE_DEVICE_SERVICE_CHARACTERISTIC_PREFIX: String = "0000180d"

    val UUID_HEART_RATE_SENSOR_LOCATION: UUID = UUID.fromString(HEART_RATE_SENSOR_LOCATION)
    val UUID_HEART_RATE_MEASUREMENT: UUID = UUID.fromString(HEART_RATE_MEASUREMENT)
    val UUID_HEART_RATE_SERVICE: UUID = UUID.fromString(HEART_RATE_SERVICE)
    val HR_VALUE_CHAR_READ_ID: UUID = UUID_HEART_RATE_MEASUREMENT
    val HR_VALUE_CHAR_DESC_ID: UUID = UUID.fromString(CLIENT_CHARACTERISTIC_CONFIG)

    init {
        attributes[HEART_RATE_SERVICE] = "Heart Rate Service"
        attributes[HEART_RATE_MEASUREMENT] = "Heart Rate Measurement"
    }
}
