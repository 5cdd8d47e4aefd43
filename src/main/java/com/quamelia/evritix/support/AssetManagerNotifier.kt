/*
 * Signals that sent app data is ready, after a successful send.
 */
package com.quamelia.evritix.support

interface AssetManagerNotifier {
    fun notifyDataReady()
}
