package com.quamelia.evritix.managers.bluetooth.headphones

/**
 * Headphones Manager which provides a method to check if headphone
 * managing capabilities are available.
 */
interface HeadphonesManager {
    /**
     * Whether headphones are available or not.
     */
    fun isHeadphonesAvailable(): Boolean

}
