package com.quamelia.evritix.managers.versioncleanup

/**
 * Responsible for cleanup after app updates.
 */
interface VersionCleanupManager {
    /**
     * Checks the version the user is currently on and runs any needed version cleanups.
     */
    fun checkVersionCleanup()
}
