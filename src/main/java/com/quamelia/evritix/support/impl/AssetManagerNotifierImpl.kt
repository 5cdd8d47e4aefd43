/*
 * Carries out the data-ready notification by delegating to the broadcast manager's app-data-ready
 * broadcast; the service calls it only after a send succeeds.
 */
package com.quamelia.evritix.support.impl

import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.support.AssetManagerNotifier

class AssetManagerNotifierImpl(private val assetManagerBroadcastManager: AssetManagerBroadcastManager): AssetManagerNotifier {
    override fun notifyDataReady() {
        assetManagerBroadcastManager.broadcastAppDataReadyToAssetManager()
    }
}
