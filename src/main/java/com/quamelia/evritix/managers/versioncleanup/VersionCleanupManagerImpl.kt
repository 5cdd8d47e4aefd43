package com.quamelia.evritix.managers.versioncleanup

import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.util.BuildUtils

/**
 * There can be times where an update requires us to perform some sort of cleanup per version. This
 * class is responsible for doing just that.
 */
class VersionCleanupManagerImpl(
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils,
    cleanupStepFactory: CleanupStepFactory
) : VersionCleanupManager {

    private val steps = cleanupStepFactory.createCleanupSteps()

    private var cachedLastVersionChecked: String
        get() = settingsManager.deviceSettings.getLastUpdateAppVersion()
        set(value) {
            settingsManager.deviceSettings.setLastUpdateAppVersion(value)
        }

    override fun checkVersionCleanup() {
        // Read once, so every step compares against the same previous version.
        val lastVersionChecked = cachedLastVersionChecked
        for (step in steps) {
            step.checkAndRunStep(lastVersionChecked)
        }
        // Written only after every step returns, so a throwing step leaves the old version and the
        // steps run again next time. Background work launched by a step may still be running here.
        cachedLastVersionChecked = buildUtils.currentBuildVersion
    }
}
