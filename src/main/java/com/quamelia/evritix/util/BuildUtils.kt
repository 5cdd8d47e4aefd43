/*
 * Exposes the build version and build-type checks as instance properties that delegate to the
 * top-level functions. It also derives a feature-capability set from the USB connection build
 * flag, recomputed on every access.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.data.BuildFeatureCapabilities

class BuildUtils {
    /**
     * This repeats the fixed string in getCurrentBuildVersion, so the two must change together.
     */
    val currentBuildVersion: String
        get() = "1.8.1"

    /**
     * Calls the top-level function of the same name on each read, so it always reflects that
     * function's current result.
     */
    val isUsbConnectionTypeBuild: Boolean
        get() = isUsbConnectionTypeBuild()

    /**
     * True when either the QA or the development check is true, and both currently return false.
     */
    val isQAorDevelopmentBuild: Boolean
        get() = isQAorDevelopmentBuild()

    /**
     * Every flag follows isUsbConnectionTypeBuild; negated entries are on only when it is false.
     */
    val buildFeatureCapabilities: BuildFeatureCapabilities
        get() = BuildFeatureCapabilities(
            usesJrnyLauncher = isUsbConnectionTypeBuild,
            supportsSecretMenu = isUsbConnectionTypeBuild,
            supportsSerialNumbers = isUsbConnectionTypeBuild,
            supportsAssetManager = isUsbConnectionTypeBuild,
            requiresPermissionManagement = !isUsbConnectionTypeBuild,
            expectsFullScreenAvailability = isUsbConnectionTypeBuild,
            supportsI18n = !isUsbConnectionTypeBuild,
            supportsThirdPartyEntertainment = isUsbConnectionTypeBuild,
            runsCannedWorkouts = isUsbConnectionTypeBuild,
            supportsBluetoothHeadphones = isUsbConnectionTypeBuild,
            supportsBtDisconnectError = !isUsbConnectionTypeBuild,
            supportsGuestMode = isUsbConnectionTypeBuild,
            supportsInteractionsThresholdLogger = isUsbConnectionTypeBuild,
            supportsJrnyLockScreen = isUsbConnectionTypeBuild,
            supportsLocalThirdPartyAppIntegration = isUsbConnectionTypeBuild,
            supportsUserSelectionScreen = isUsbConnectionTypeBuild,
            useSbcWhatsNewSlides = isUsbConnectionTypeBuild,
            cacheVolumeSettingsByUser = isUsbConnectionTypeBuild,
            supportsUserSlots = isUsbConnectionTypeBuild,
            supportsBtc = isUsbConnectionTypeBuild,
            supportsUserProductConnectionControl = !isUsbConnectionTypeBuild
        )
}
