/*
 * Reports Wi-Fi enabled and connected state, plus the signal strength.
 */
package jrny.analytics.configurator

interface WifiConfigurationProvider {
    val isWifiEnabled: Boolean
    val wifiSignalStrength: Int
    val isWifiConnected: Boolean
}
