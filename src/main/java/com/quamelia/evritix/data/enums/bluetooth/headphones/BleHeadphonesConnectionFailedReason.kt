/*
 * The four outcomes a headphone Bluetooth connection attempt can report.
 */
package com.quamelia.evritix.data.enums.bluetooth.headphones

enum class BleHeadphonesConnectionFailedReason {
    CONNECTION_TIMED_OUT,
    CONNECTION_FAILED,
    CONNECTION_IN_PROGRESS,
    ALREADY_CONNECTED
}
