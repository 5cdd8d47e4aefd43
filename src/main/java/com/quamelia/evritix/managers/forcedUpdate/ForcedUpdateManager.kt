/*
 * Declares the contract for classifying an app version string into an update state, and for
 * recording that the user dismissed an update prompt.
 */
package com.quamelia.evritix.managers.forcedUpdate

interface ForcedUpdateManager {
    enum class VersionState {
        Latest, AlreadyRequested, Supported, NotSupported, Unknown
    }

    data class VersionBuildConfig(val isUsbBuild: Boolean, val isQAorDevBuild: Boolean)

    /**
     * @return the specific state of the version
     */
    fun checkVersionState(currentVersion: String, versionBuildConfig: VersionBuildConfig? = null): VersionState

    fun onUpdateDismissed(currentVersion: String)
}
