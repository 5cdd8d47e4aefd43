package com.quamelia.evritix.data.enums

/**
 * Body sensor locations in the order of the BLE heart rate service's location values (0..6).
 */
enum class HeartRateSensorLocation {
    OTHER, CHEST, WRIST, FINGER, HAND, EAR_LOBE, FOOT
}
