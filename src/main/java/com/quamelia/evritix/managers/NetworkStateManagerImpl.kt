/*
 * Tracks whether the device has a default network and whether the internet is reachable, and
 * reports each status change to registered listeners. A default-network callback from
 * ConnectivityManager sets isConnectedToAnyNetwork and starts or stops a HostAvailabilityObserver.
 * The observer's reachability results are mapped through MipNetworkStatus.from into networkStatus.
 * The observable delegate on networkStatus calls notifyNetworkChanged only on a real transition;
 * that method may log an analytics event and then calls each listener. Nothing changes until
 * registerNetworkCallback runs, and unknownHostOrTimeoutError lets callers report failed requests
 * so reachability is checked again.
 */
package com.quamelia.evritix.managers

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import com.quamelia.evritix.managers.NetworkStateManager.OnNetworkConnectionChangedListener
import com.quamelia.evritix.data.InternetConnectionStatus
import com.quamelia.evritix.util.HostAvailabilityObserver
import com.quamelia.evritix.util.runOnUiThread
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker
import javax.inject.Provider
import kotlin.properties.Delegates
import timber.log.Timber

class NetworkStateManagerImpl(
    val context: Context,
    private val wifiStateManager: WifiStateManager,
    private val jrnyEventTracker: Provider<JrnyEventTracker>
) : NetworkStateManager {

    /**
     * Assigning the current value again is ignored, so listeners hear only transitions: for
     * example, two onLost calls in a row notify once.
     */
    override var networkStatus: MipNetworkStatus by Delegates.observable(MipNetworkStatus.ONLINE) { _, old, new ->
        if (old != new) {
            notifyNetworkChanged(new)
        }
    }

    private var isConnectedToAnyNetwork = false

    private val networkStateListeners: MutableSet<OnNetworkConnectionChangedListener> = mutableSetOf()

    override val isConnected: Boolean
        get() = isConnectedToAnyNetwork

    /**
     * Since isConnectedToAnyNetwork starts false, this stays false until onAvailable runs, even
     * though networkStatus starts as ONLINE.
     */
    override val isInternetAvailable: Boolean
        get() = isConnected && (networkStatus == MipNetworkStatus.ONLINE)

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val hostAvailabilityObserver: HostAvailabilityObserver = HostAvailabilityObserver()

    override fun addNetworkStateListeners(listener: OnNetworkConnectionChangedListener) {
        networkStateListeners.add(listener)
    }

    override fun removeNetworkStateListeners(listener: OnNetworkConnectionChangedListener) {
        networkStateListeners.remove(listener)
    }

    override fun unknownHostOrTimeoutError() {
        // NO_NETWORK is kept rather than replaced, so a request failure without any network is not
        // reported as a host problem; reachability listening then restarts so recovery can move
        // the status on.
        if (networkStatus != MipNetworkStatus.NO_NETWORK) {
            networkStatus = MipNetworkStatus.UNKNOWN_HOST
        }
        hostAvailabilityObserver.listenReachability(::onInternetStatusChanged)
    }

    internal fun notifyNetworkChanged(networkStatus: MipNetworkStatus) {
        // The event is tracked only when Wi-Fi is enabled and the status is NETWORK_NO_INTERNET;
        // every other transition only reaches the listeners.
        if (wifiStateManager.isWifiEnabled() && networkStatus == MipNetworkStatus.NETWORK_NO_INTERNET) {
            jrnyEventTracker.get().trackEvent(JrnyAnalyticEvent.WifiConnection.UnexpectedlyDisconnected)
        }
        // Listeners run on whichever thread assigned networkStatus; only onLost switches to the UI
        // thread before changing state.
        networkStateListeners.forEach { listener ->
            listener.onNetworkConnectionChanged(networkStatus)
        }
    }

    override fun registerNetworkCallback() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // With no active network at registration, no onLost will follow, so NO_NETWORK is set here
        // instead of waiting for a callback.
        if (connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) == null) {
            onNoNetwork()
        }
    }

    override fun unregisterNetworkCallback() {
        // Unregistering a callback that is not registered throws; the exception is logged and
        // dropped, so this may be called more than once.
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e("networkCallback was not registered or already unregistered")
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            Timber.d("networkCallback onAvailable")
            onNetworkAvailable()
        }

        override fun onLost(network: Network) {
            Timber.d("networkCallback onLost")
            runOnUiThread {
                onNoNetwork()
            }
        }
    }

    private fun onNetworkAvailable() {
        isConnectedToAnyNetwork = true
        // A connected network does not prove internet access, so networkStatus is left to the
        // reachability result.
        hostAvailabilityObserver.listenReachability(::onInternetStatusChanged)
    }

    internal fun onNoNetwork() {
        // The flag is cleared before networkStatus changes, so listeners that read
        // isInternetAvailable during notification already see false.
        isConnectedToAnyNetwork = false
        hostAvailabilityObserver.stopListening()
        networkStatus = MipNetworkStatus.NO_NETWORK
    }

    internal fun onInternetStatusChanged(status: InternetConnectionStatus) {
        // When from returns null, networkStatus keeps its previous value and no one is notified.
        MipNetworkStatus.from(status, isConnected)?.also {
            networkStatus = it
        }
    }
}
