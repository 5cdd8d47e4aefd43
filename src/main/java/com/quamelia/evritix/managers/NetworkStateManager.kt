package com.quamelia.evritix.managers

interface NetworkStateManager {
    fun interface OnNetworkConnectionChangedListener {
        /**
         * The status is nullable, since MipNetworkStatus.from returns null for statuses it does
         * not map.
         */
        fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?)
    }

    /**
     * Whether this device is connected to a network.
     *
     * @return A boolean value indicating whether this device is connected to a network.
     */
    val isConnected: Boolean

    /**
     * Whether this device has a viable internet connection.
     *
     * See also [addNetworkStateListeners] and [networkStatus].
     *
     * @return A boolean value indicating the connection status of the device.
     */
    val isInternetAvailable: Boolean

    /**
     * @return The current internet connection status.
     */
    val networkStatus: MipNetworkStatus

    /**
     * Registers a network callback for the current context.
     */
    fun registerNetworkCallback()

    /**
     * Unregister any defined network callback for the current context.
     */
    fun unregisterNetworkCallback()
    /**
     * Registered listeners receive onNetworkConnectionChanged. Pass the same instance to
     * removeNetworkStateListeners to stop them.
     */
    fun addNetworkStateListeners(listener: OnNetworkConnectionChangedListener)
    fun removeNetworkStateListeners(listener: OnNetworkConnectionChangedListener)

    /**
     * Reports an unknown host or timeout error.
     */
    fun unknownHostOrTimeoutError()
}
