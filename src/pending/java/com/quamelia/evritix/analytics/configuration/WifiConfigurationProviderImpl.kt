package com.quamelia.evritix.analytics.configuration

import com.quamelia.evritix.managers.WifiStateManager

import jrny.analytics.configurator.WifiConfigurationProvider

class WifiConfigurationProviderImpl(
    private val wifiStateManager: WifiStateManager
) : WifiConfigurationProvider {
    /**
     * Direct pass-through to WifiStateManager.
     */
    override fun isWifiEnabled(): Boolean = wifiStateManager.isWifiEnabled

    override fun isWifiConnected(): Boolean = wifiStateManager.isWifiConnected

    /**
     * Returned unchanged; scale and range come from WifiStateManager.
     */
    override fun getWifiSignalStrength(): Int = wifiStateManager.getWifiSignalStrength()
}
