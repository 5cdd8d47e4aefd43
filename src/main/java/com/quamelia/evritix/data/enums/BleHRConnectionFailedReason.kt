package com.quamelia.evritix.data.enums

/**
An enum class which represents different reasons why attempting to connect to a BLE heart rate
device failed
 */
enum class BleHRConnectionFailedReason {
    /**
     * Why a heart rate connection attempt failed, including when one is already pending or
     * connected.
     */
    CONNECTION_TIMED_OUT, CONNECTION_FAILED, CONNECTION_IN_PROGRESS, ALREADY_CONNECTED
}
