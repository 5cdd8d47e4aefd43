package com.quamelia.evritix.managers.bluetooth.headphones

import com.quamelia.evritix.util.BuildUtils

/**
 * Implementation of the HeadphonesManager.
 * Reports headphone support based on the build feature capabilities.
 */
class HeadphonesManagerImpl constructor(
    private val buildUtils: BuildUtils
) : HeadphonesManager {
    /**
     * Decided only by build feature capabilities; no adapter or device state is checked.
     */
    override fun isHeadphonesAvailable(): Boolean =
        buildUtils.buildFeatureCapabilities.supportsBluetoothHeadphones
}
