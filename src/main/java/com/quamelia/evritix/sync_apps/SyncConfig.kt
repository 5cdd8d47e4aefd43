/*
 * Holds a service's per-item last sync times in a set that is filled by load() from device
 * settings. getLastSyncTime reads a time, or 0 when the item is unknown, and setLastSyncTime
 * raises a time and persists it. Every access locks on the set.
 */
package com.quamelia.evritix.sync_apps

import com.quamelia.evritix.managers.SettingsManager
import kotlin.concurrent.thread

class SyncConfig internal constructor(private val settingsManager: SettingsManager, private val serviceKey: ServiceConfigKey) {
    companion object {
        fun forGoogleFit(settingsManager: SettingsManager): SyncConfig = SyncConfig(settingsManager, ServiceConfigKey.GOOGLE_FIT)
    }

    private val configs: MutableSet<SyncConfigItem> = mutableSetOf()

    fun load(): SyncConfig = apply {
        synchronized(configs) { configs += settingsManager.deviceSettings.getSyncConfig(serviceKey) }
    }

    fun getLastSyncTime(
        syncConfigItem: SyncConfigItem
    ): Long {
        return synchronized(configs) { configs.find { syncConfigItem == it }?.syncMillis } ?: 0
    }


    fun setLastSyncTime(
        syncConfigItem: SyncConfigItem
    ) {
        // Saving runs on a new thread, so this returns before the settings are written.
        thread {
            synchronized(configs) {
                // Items match by uuid and serviceAccountUUID only, so the stored time is raised to
                // the argument's syncMillis and never lowered. With no match, the unchanged set is
                // still saved.
                configs.find { syncConfigItem == it }?.updateSyncTime(syncConfigItem.syncMillis)
                settingsManager.deviceSettings.saveSyncConfig(serviceKey, configs)
            }
        }
    }

    enum class ServiceConfigKey(val key: String) {
        GOOGLE_FIT("GoogleFitSyncConfigs")
    }
}
