package com.quamelia.evritix.data

/**
 * What the app does on this build: the wired console build runs inside the JRNY launcher, which
 * hands it serial numbers, the asset manager, third-party apps and machine users; the tablet build
 * manages its own permissions, languages and Bluetooth errors.
 */
data class BuildFeatureCapabilities(
    val usesJrnyLauncher: Boolean,
    val supportsSecretMenu: Boolean,
    val supportsSerialNumbers: Boolean,
    val supportsAssetManager: Boolean,
    val requiresPermissionManagement: Boolean,
    val expectsFullScreenAvailability: Boolean,
    val supportsI18n: Boolean,
    val supportsThirdPartyEntertainment: Boolean,
    val runsCannedWorkouts: Boolean,
    val supportsBluetoothHeadphones: Boolean,
    val supportsBtDisconnectError: Boolean,
    val supportsGuestMode: Boolean,
    val supportsInteractionsThresholdLogger: Boolean,
    val supportsJrnyLockScreen: Boolean,
    val supportsLocalThirdPartyAppIntegration: Boolean,
    val supportsUserSelectionScreen: Boolean,
    val useSbcWhatsNewSlides: Boolean,
    val cacheVolumeSettingsByUser: Boolean,
    val supportsUserSlots: Boolean,
    val supportsBtc: Boolean,
    val supportsUserProductConnectionControl: Boolean
)
