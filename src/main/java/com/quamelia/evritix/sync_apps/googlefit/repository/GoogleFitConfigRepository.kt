package com.quamelia.evritix.sync_apps.googlefit.repository

import com.quamelia.evritix.sync_apps.SyncConfigItem

/**
 * Google Fit configuration and sync state
 */
interface GoogleFitConfigRepository {
    /**
     * Returns whether Google Fit integration is enabled
     */
    val isGoogleFitEnabled: Boolean

    /**
     * Method that is returning flag if user has given or denied permission to use Google Fit
     */
    fun hasUserEnabledGoogleFit(): Boolean

    /**
     * Method that is setting flag if user has given or denied permission to use Google Fit
     */
    fun setUserEnabledGoogleFit(enabled: Boolean)

    /**
     * Method that is returning last Google Fit sync time in millis
     */
    fun getLastSyncTime(syncConfigItem: SyncConfigItem): Long

    /**
     * Method that is setting last Google Fit sync time in millis
     */
    fun setLastSyncTime(syncConfigItem: SyncConfigItem, time: Long)

    /**
     * isGoogleFitEnabled and hasUserEnabledGoogleFit are independent checks, so callers needing
     * both must test each one.
     */
    companion object {
        /**
         * Key for flag that is returning if user has given or denied permission to use Google Fit
         */
        const val HAS_USER_ENABLED_GOOGLE_FIT_FLAG = "HasUserEnabledGoogleFitFlag"
    }
}
