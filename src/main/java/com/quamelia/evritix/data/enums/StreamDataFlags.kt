package com.quamelia.evritix.data.enums

/**
 * values() and ordinal follow this declaration order; inserting a flag shifts later ordinals.
 */
enum class StreamDataFlags {
    NLS_FLAG_HEART_RATE_CONTACT, // HR contact is confirmed
    NLS_FLAG_HEART_RATE_BLE, // HR value is coming from BLE
    NLS_FLAG_WO_ENGINE_PAUSED, // Workout engine StreamData is paused
}
