/*
 * Gives the analytics configurator the Wi-Fi enabled state, connected state and signal strength by
 * delegating each property to WifiStateManager, which is queried again on every read.
 */
package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.managers.WifiStateManager

import jrny.analytics.configurator.WifiConfigurationProvider

class WifiConfigurationProviderImpl(
    private val wifiStateManager: WifiStateManager
) : WifiConfigurationProvider {
    override val isWifiEnabled: Boolean
        get() = wifiStateManager.isWifiEnabled()

    override val isWifiConnected: Boolean
        get() = wifiStateManager.isWifiConnected()

    override val wifiSignalStrength: Int
        get() = wifiStateManager.getWifiSignalStrength()
}
