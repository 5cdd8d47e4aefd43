/*
 * Backs the Google Fit config by delegating to its collaborators: sync times go to SyncConfig, the
 * remote feature switch comes from FirebaseConfigRepository, and the user's opt-in is kept in
 * SettingsManager device settings, with BuildUtils able to force that opt-in off.
 */
package com.quamelia.evritix.sync_apps.googlefit.repository.impl

import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.sync_apps.SyncConfig
import com.quamelia.evritix.sync_apps.SyncConfigItem
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository
import com.quamelia.evritix.util.BuildUtils

/**
 * Class that implements [GoogleFitConfigRepository]
 */
class GoogleFitConfigRepositoryImpl(
    private val settingsManager : SettingsManager,
    private val firebaseConfigRepository : FirebaseConfigRepository,
    private val syncConfig: SyncConfig,
    private val buildUtils : BuildUtils
) : GoogleFitConfigRepository {

    override fun getLastSyncTime(syncConfigItem: SyncConfigItem): Long {
        return syncConfig.getLastSyncTime(syncConfigItem)
    }

    override fun setLastSyncTime(syncConfigItem: SyncConfigItem, time: Long) {
        // apply changes the passed item in place, so the caller's SyncConfigItem also ends up with
        // syncMillis equal to time before it is stored.
        syncConfig.setLastSyncTime(syncConfigItem.apply { this.syncMillis = time })
    }

    override val isGoogleFitEnabled: Boolean
        get() = firebaseConfigRepository.isGoogleFitEnabled()

    /**
     * Returns false on builds that support local third party app integration,
     * otherwise the user's choice from device settings
     */
    override fun hasUserEnabledGoogleFit(): Boolean {
        // This check runs before settings are read, so a stored true is ignored on such builds.
        if (buildUtils.buildFeatureCapabilities.supportsLocalThirdPartyAppIntegration) {
            return false
        }

        return settingsManager.deviceSettings.isGoogleFitEnabled()
    }

    override fun setUserEnabledGoogleFit(enabled: Boolean) {
        settingsManager.deviceSettings.setGoogleFitEnabled(enabled)
    }
}
