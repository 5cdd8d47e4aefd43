/*
 * Names the app's network states and converts a connection status plus a connected flag into one
 * of them.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.data.InternetConnectionStatus

/**
 *  Enumeration of network statuses used by the app.
 */
enum class MipNetworkStatus {
    ONLINE,
    NO_NETWORK,
    NETWORK_NO_INTERNET,
    UNKNOWN_HOST;

    companion object {

        /**
         * Map [InternetConnectionStatus]s into [MipNetworkStatus]s.
         */
        fun from(
            status: InternetConnectionStatus,
            isConnected: Boolean
        ): MipNetworkStatus? {
            // A stable connection is ONLINE, and no connection splits on isConnected into
            // NETWORK_NO_INTERNET or NO_NETWORK. Any other status returns null, so this function
            // never yields UNKNOWN_HOST.
            return when (status) {
                InternetConnectionStatus.STABLE_CONNECTION -> ONLINE
                InternetConnectionStatus.NO_CONNECTION -> {
                    if (isConnected) NETWORK_NO_INTERNET else NO_NETWORK
                }
                else -> null
            }
        }
    }
}
