/*
 * Classifies the active network by transport type. It returns NONE when there is no active
 * network, when its capabilities are unavailable, or when no known transport matches.
 */
package com.quamelia.evritix.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI

class ConnectivityStateManager(context: Context) {

  enum class ConnectivityState { CELLULAR, WIFI, VPN, NONE }

  private val connectivityManager: ConnectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  fun getNetworkState(): ConnectivityState {
    val activeNetwork: Network =
        connectivityManager.activeNetwork ?: return ConnectivityState.NONE
    val networkCapabilities =
        connectivityManager.getNetworkCapabilities(activeNetwork) ?: return ConnectivityState.NONE

    // Order decides the result: a network carrying both cellular and VPN reports CELLULAR, and VPN
    // is returned only when neither cellular nor Wi-Fi is present.
    return when {
      networkCapabilities.hasTransport(TRANSPORT_CELLULAR) -> ConnectivityState.CELLULAR
      networkCapabilities.hasTransport(TRANSPORT_WIFI) -> ConnectivityState.WIFI
      networkCapabilities.hasTransport(TRANSPORT_VPN) -> ConnectivityState.VPN
      else -> ConnectivityState.NONE
    }
  }
}
