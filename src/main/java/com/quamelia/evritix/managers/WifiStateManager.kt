/*
 * Reports Wi-Fi state by combining the system WifiManager with the connection type that
 * ConnectivityStateManager reports.
 */
package com.quamelia.evritix.managers

import android.content.Context
import android.net.wifi.WifiManager

class WifiStateManager(
    private val context: Context,
    private val connectivityManager: ConnectivityStateManager,
) {
    private fun getWifiManager(): WifiManager {
        return context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    fun isWifiEnabled(): Boolean {
        return getWifiManager().isWifiEnabled
    }

    /**
     * Connection is decided by the connectivity manager's current network type, not by
     * WifiManager, so Wi-Fi can be enabled here yet report as not connected.
     */
    fun isWifiConnected(): Boolean {
        return connectivityManager.getNetworkState() == ConnectivityStateManager.ConnectivityState.WIFI
    }

    @Suppress("DEPRECATION")
    fun getWifiSignalStrength(): Int {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Reads the RSSI from the current connection info.
        val wifiInfo = wifiManager.connectionInfo

        // Signal strength in dBm
        return wifiInfo.rssi
    }
}
