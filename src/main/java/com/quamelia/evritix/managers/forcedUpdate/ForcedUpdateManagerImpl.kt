/*
 * Classifies the running app version against a stored update config and remembers when the user
 * dismissed a soft update prompt. checkVersionState reads the latest and supported versions,
 * picking the matrix or android config section by a capability of the machine currently
 * connecting, then runs an ordered chain of checks. onUpdateDismissed saves the dismissal time and
 * version into user settings, and the last check reads them back to hold off the prompt for seven
 * days.
 */
package com.quamelia.evritix.managers.forcedUpdate

import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.isMoreRecentThan
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import timber.log.Timber

class ForcedUpdateManagerImpl(
    private val appConfigStorage: AppConfigStorage,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils,
    private val connectionManager: MachineConnectionWrapper
) : ForcedUpdateManager {
    companion object {
        private const val COMMA_DELIMITER = ","

        // Soft Force Update interval
        private const val SEVEN_DAYS = 7
    }

    /**
     * Re-fetched from storage on every access rather than cached, so a changed config takes effect
     * on the next check.
     */
    private val forceUpdateConfig
        get() = appConfigStorage.getForceUpdateConfig()

    /**
     * False when no machine is connecting or no capabilities are reported, which selects the
     * android config section.
     */
    private fun getUsesMatrixUpdateType(): Boolean  =
        connectionManager.currentConnectingMachine?.capabilities?.usesMatrixUpdateType ?: false

    override fun checkVersionState(currentVersion: String, versionBuildConfig: ForcedUpdateManager.VersionBuildConfig?): ForcedUpdateManager.VersionState {
        val latestVersionVal = getLatestVersion()
        val supportedVersions = getVersions(true)
        // Order matters: missing config yields Unknown before any comparison, and a version equal
        // to or newer than latest returns Latest even if it is not in the supported list. Example:
        // latest 3.2, supported "3.0,3.1": current 3.2 gives Latest, 2.9 gives NotSupported, and
        // 3.1 gives Supported unless 3.1 was dismissed within seven days, which gives
        // AlreadyRequested.
        return when {
            latestVersionVal.isNullOrEmpty() -> onLatestVersionEmpty()
            supportedVersions == null -> onCurrentSupportedUnavailable()
            isLatestVersion(currentVersion, latestVersionVal) || isVersionHigher(
                currentVersion,
                latestVersionVal
            ) -> onLatestVersion()
            !isVersionSupported(currentVersion, supportedVersions) -> ForcedUpdateManager.VersionState.NotSupported
            ignoreDismissibleForceUpdate(currentVersion) -> onVersionAlreadyRequested()
            else -> ForcedUpdateManager.VersionState.Supported
        }
    }

    private fun isVersionHigher(
        localVersion: String,
        remoteLatestVersion: String
    ): Boolean {
        return localVersion.isMoreRecentThan(remoteLatestVersion)
    }

    override fun onUpdateDismissed(currentVersion: String) {
        recordDismissibleModalDate(currentVersion)
    }

    private fun isLatestVersion(current: String, latest: String) = current == latest

    private fun isVersionSupported(thisVersion: String, versions: List<String>): Boolean {
        return versions.contains(thisVersion)
    }

    /**
     * True only when the saved dismissed version equals the current one and the dismissal is under
     * seven days old, so moving to another version shows the prompt again.
     */
    private fun ignoreDismissibleForceUpdate(currentVer: String): Boolean {
        return hasVersionBeenRequestedUpdate(currentVer)
                && hasShownDismissibleUpdateRecently()
    }

    private fun hasVersionBeenRequestedUpdate(currentVer: String): Boolean {
        return settingsManager.userSettings.getSoftForceUpdateCurrentVersion() == currentVer
    }

    private fun hasShownDismissibleUpdateRecently(): Boolean {
        var returnBoolean: Boolean
        // A missing saved date counts as not recent, so the prompt is not suppressed.
        settingsManager.userSettings.getSoftForceUpdateSavedDate()?.let {
            Timber.d("Forced Update lastOpenedDate: $it")
            returnBoolean = isRecent(it)
        } ?: run {
            Timber.d("Forced Update user settings ForceUpdate Date is empty")
            returnBoolean = false
        }
        return returnBoolean
    }

    private fun getLatestVersion(): String {
        var latestVersion: String? = if (getUsesMatrixUpdateType()) {
            forceUpdateConfig?.matrix?.latestVersion
        } else forceUpdateConfig?.android?.latestVersion
        // An empty string stands for no configured latest version, which checkVersionState maps to
        // Unknown.
        return latestVersion ?: ""
    }

    private fun recordDismissibleModalDate(currentVersion: String) {
        val currentTime = Calendar.getInstance().timeInMillis
        // Date and version are saved as a pair; hasVersionBeenRequestedUpdate compares the current
        // version against this one.
        settingsManager.userSettings.saveSoftForceUpdateDismissDate(currentTime)
        settingsManager.userSettings.saveSoftForceUpdateCurrentVersion(currentVersion)
        Timber.d("Soft Forced Update Date saved is: $currentTime at version: $currentVersion")
    }

    /**
     * Picks one of four config fields from the supported flag and the matrix capability; a null or
     * empty string yields null, otherwise " 3.0, 3.1" becomes ["3.0", "3.1"].
     */
    private fun getVersions(isSupported: Boolean): List<String>? {
        val versions: String? = when {
            !isSupported && !getUsesMatrixUpdateType() -> {
                forceUpdateConfig?.android?.unsupportedVersions
            }
            isSupported && getUsesMatrixUpdateType() -> {
                forceUpdateConfig?.matrix?.supportedVersions
            }
            !isSupported && getUsesMatrixUpdateType() -> {
                forceUpdateConfig?.matrix?.unsupportedVersions
            }
            else -> forceUpdateConfig?.android?.supportedVersions
        }
        return versions?.let {
        	if (it.isNotEmpty()){
	            it.split(COMMA_DELIMITER).map { it.trim() }
            } else null
        }
    }

    private fun onLatestVersionEmpty(): ForcedUpdateManager.VersionState {
        Timber.e("Forced Update latestVersion returned null")
        return ForcedUpdateManager.VersionState.Unknown
    }

    private fun onCurrentSupportedUnavailable(): ForcedUpdateManager.VersionState {
        Timber.e("Forced Update version fetching returned null")
        return ForcedUpdateManager.VersionState.Unknown
    }

    private fun onLatestVersion(): ForcedUpdateManager.VersionState {
        Timber.d("No Forced Update modal needed. on LatestVersion")
        return ForcedUpdateManager.VersionState.Latest
    }

    private fun onVersionAlreadyRequested(): ForcedUpdateManager.VersionState {
        Timber.d("No Soft Update modal needed. Last Request: ${settingsManager.userSettings.getSoftForceUpdateSavedDate()}")
        return ForcedUpdateManager.VersionState.AlreadyRequested
    }

    private fun isRecent(date: Long): Boolean {
        // abs makes a saved date in the future count by its distance as well; toDays truncates, so
        // 6.9 days gives 6 and still counts as recent.
        val delta = abs(System.currentTimeMillis() - date)
        return TimeUnit.MILLISECONDS.toDays(delta) < SEVEN_DAYS
    }
}
