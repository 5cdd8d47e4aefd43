package com.quamelia.evritix.util

import com.quamelia.evritix.data.BuildFeatureCapabilities

class BuildUtils {
    /**
     * getCurrentBuildVersion() holds the same literal separately.
     */
    val currentBuildVersion: String
        get() = "1.8.1"

    val isUsbConnectionTypeBuild: Boolean
        get() = isUsbConnectionTypeBuild()

    val isQAorDevelopmentBuild: Boolean
        get() = isQAorDevelopmentBuild()

    /**
     * Every flag follows isUsbConnectionTypeBuild; negated entries are on only when it is false.
     * One argument is positional, so its slot selects the parameter and the named arguments before
     * it must stay in declaration order.
     */
    val buildFeatureCapabilities: BuildFeatureCapabilities
        get() = BuildFeatureCapabilities(
            isWidgetsEnabled = isUsbConnectionTypeBuild,
            showRerouteFromBle = isUsbConnectionTypeBuild,
            isAudioSyncBetweenDevicesEnabled = isUsbConnectionTypeBuild,
            isCustomNotPairedDeviceHandlingEnabled = isUsbConnectionTypeBuild,
            isBiometricEnabled = isUsbConnectionTypeBuild,
            isIceHubScalesEnrollEnabledOutOfDashboard = isUsbConnectionTypeBuild,
            isIceHubScalesAutoSyncEnabledForJrny = !isUsbConnectionTypeBuild,
            isPrioritizedFirmwareDownloadsEnabled = isUsbConnectionTypeBuild,
            isMultipleWorkoutDeletionEnabled = isUsbConnectionTypeBuild,
            isWorkoutSelectorEnabled = isUsbConnectionTypeBuild,
            isAudioOutputLockDisabled = !isUsbConnectionTypeBuild,
            isVolumeSliderEnabled = !isUsbConnectionTypeBuild,
            isOmniBikeAoAEnabled = isUsbConnectionTypeBuild,
            isAudioServiceMonitoringEnabled = isUsbConnectionTypeBuild,
            isMusicProviderSelectorAvailable = !isUsbConnectionTypeBuild,
            isAdditionalPlanItemAvailable = isUsbConnectionTypeBuild,
            isMusicProviderConfigurationViewAvailable = !isUsbConnectionTypeBuild,
            isMusicProviderConfigurationViewVisibleByDefault = isUsbConnectionTypeBuild,
            isPrivacyPolicyUpdated = isUsbConnectionTypeBuild,
            !isUsbConnectionTypeBuild,
            isNotificationsSettingAvailable = isUsbConnectionTypeBuild,
            isDefaultScreenSettingAvailable = isUsbConnectionTypeBuild
        )
}
