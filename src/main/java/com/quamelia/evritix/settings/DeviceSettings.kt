/*
 * Declares the contract for persisting device-wide and per-user settings: cached dates, user
 * tokens, sync configuration, cookies, stored versions, guest and demo flags, consents and
 * permission statuses. Most values come as save or set and get pairs, and a nullable getter lets
 * callers tell an absent value from a stored one. Per-user entries such as tokens and gradients
 * are keyed by a userId string, and sync configuration by a SyncConfig.ServiceConfigKey.
 */
package com.quamelia.evritix.settings

import com.quamelia.evritix.api.TokenResponse
import com.quamelia.evritix.data.PermissionStatus
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.ProfileIconManager
import com.quamelia.evritix.managers.runningability.RunningAbility
import com.quamelia.evritix.sync_apps.SyncConfig
import com.quamelia.evritix.sync_apps.SyncConfigItem
import java.text.ParseException
import java.util.Date
import kotlin.Pair

interface DeviceSettings {
    @Throws(ParseException::class)
    fun getCacheDate(key: String): Date?

    fun updateCacheDate(key: String)
    fun setSimulationMode(enabled: Boolean)
    fun saveSimulationMode(enabled: Boolean)
    fun isConsoleSimulated(): Boolean
    fun removeUserToken(userId: String)
    fun getUserToken(userId: String, xKey: String?): TokenResponse?
    fun saveUserToken(tokenResponse: TokenResponse, xKey: String?)
    fun saveVolumeChangedUsingFloatingMetricsBar()
    fun getViTotalCalories(): Int
    /**
     * Accepts any Collection, but getSyncConfig reads back typed as List, so callers should not
     * expect the collection type they saved.
     */
    fun saveSyncConfig(
        serviceConfigKey: SyncConfig.ServiceConfigKey,
        config: Collection<SyncConfigItem>
    )
    fun getSyncConfig(serviceConfigKey: SyncConfig.ServiceConfigKey): List<SyncConfigItem>
    fun clearPreferences()
    fun setRequestedRedbendUpdate()
    fun hasAlreadyRequestedInitialRedbendUpdate(): Boolean
    fun hasFirebaseConfigBeenFetchedThisAppVersion(): Boolean
    fun setFirebaseConfigFetchedForThisAppVersion()
    fun getLastUserLocaleStr(): String?
    fun setLastUserLocaleStr(locale: String)
    fun saveVideoPlayerCookie(value: String)
    fun getVideoPlayerCookie(): String?
    fun getVideoPlayerCookieDate(): String?
    fun saveVideoPlayerCookieDate(timestamp: String)
    fun removeCookiesData()
    /**
     * Both version strings are nullable here and in updateStoredOtaVersions, so implementations
     * must handle an unknown firmware or console version on either side.
     */
    fun areWeRunningSameVersions(ucbFirmwareVersionStr: String?, consoleVersionStr: String?): Boolean
    fun updateStoredOtaVersions(ucbFirmwareVersionStr: String?, consoleVersionStr: String?)
    fun getLastUpdateAppVersion(): String
    fun setLastUpdateAppVersion(appVersion: String)
    fun adbEnabled(): Boolean
    fun setAdbEnabled(adbEnabled: Boolean)
    fun isFirstLaunch(): Boolean
    fun saveAgreeInitial(agree: Boolean)
    fun hasAgreeInitial(): Boolean
    fun getUsbSimulator(): ProductId?
    fun setUsbSimulator(productId: ProductId)
    fun saveLastConnectedMachineMacAddress(address: String)
    fun getLastConnectedMachineMacAddress(): String?
    fun removeLastConnectedMachineMacAddress()
    /**
     * Takes a ProductId, yet getLastConnectedMachineProductId returns a nullable String, so
     * readers receive text and any conversion back to ProductId is theirs to do.
     */
    fun saveLastConnectedMachineProductId(productId: ProductId)
    fun getLastConnectedMachineProductId(): String?
    fun saveFirstLaunchDate()

    fun incrementAndGetStartsCount(): Int
    fun saveMostRecentSupportError(supportErrorData: SupportErrorData)
    /**
     * Unlike most getters here the result is non-null, so an implementation must return some
     * SupportErrorData even before one has been saved.
     */
    fun getMostRecentSupportError(): SupportErrorData
    fun saveRunningAbility(runningAbility: RunningAbility)
    fun saveSelectedSubtitle(subtitle: String)
    fun getSelectedSubtitle(): String?
    fun saveUserGradient(userId: String, gradient: ProfileIconManager.ProfileGradients?)
    fun getUserGradient(userId: String): ProfileIconManager.ProfileGradients?
    fun saveFreeColorList(list: List<Int>)
    /**
     * The caller passes a list of ProfileGradients while the result, like the input of
     * saveFreeColorList, is a List of Int, so mapping between the two is up to the implementation.
     */
    fun getFreeColorList(initColorList: List<ProfileIconManager.ProfileGradients>): List<Int>
    /**
     * Absence can show at two levels: the whole Pair may be null, or the console or base serial
     * inside it may be null, matching the nullable parameters of saveSbcSerialNumbers.
     */
    fun getSbcConsoleAndBaseSerialNumbers(): Pair<String?, String?>?
    fun saveSbcSerialNumbers(consoleSn: String?, baseSn: String?)
    fun setLastWiredUserHadMachineSubscription(lastWiredUserHasMachineSubscription: Boolean)
    fun didLastWiredUserHaveMachineSubscription(): Boolean
    fun getLastWorkoutTimestamp(): Long
    fun getUserWiredBlePermissionGranted(): Boolean
    fun setUserWiredBlePermissionGranted(granted: Boolean)
    fun setIsGuestMode(isGuestMode: Boolean)
    fun isGuestMode(): Boolean
    fun setIsGuestFromDemoMode(isGuestFromDemoMode: Boolean)
    fun isGuestFromDemoMode(): Boolean
    fun isGuestOrDemoGuestMode(): Boolean
    fun skipPhoneBinding()
    fun hasSkipPhoneBinding(): Boolean
    fun skipPassword()
    fun hasSkipPassword(): Boolean

    /**
     * Saves whether the user has accepted Biometrics/Video Data Consent.
     */
    fun setBiometricsVideoDataConsentAccepted(accepted: Boolean)

    fun isGoogleFitEnabled(): Boolean
    fun setGoogleFitEnabled(enabled: Boolean)
    /**
     * Stores a String while getWiredProductId returns ProductId?, so the read side converts the
     * text and can report no product.
     */
    fun saveWiredProductId(wiredProductId: String)

    fun getWiredProductId(): ProductId?
    fun getLastGooglePlayReviewOccurrence(): Long?
    fun setGooglePlayReviewOccurrenceTime(time: Long)

    /**
     * Returns whether the user has accepted Biometrics/Video Data Consent.
     * @return true if the user has accepted Biometrics/Video Data Consent, false otherwise.
     */
    fun hasAcceptedBiometricsVideoDataConsent():Boolean

    fun isLockScreenEnabled(): Boolean

    fun setLockScreenEnabled(enabled: Boolean)

    /**
     * Sets the Vay debug toggle state.
     */
    fun setVayDebugToggledState(state: Boolean)

    /**
     * Returns the Vay debug toggle state.
     * @return Boolean true if the debug toggle state is true, false otherwise.
     */
    fun getVayDebugToggledState(): Boolean

    fun setAutoLogout(autoLogoutEnabled: Boolean)
    fun autoLogoutEnabled(): Boolean
    fun getLastSignedInUserEmail(): String?
    fun setLastSignedInUserEmail(value: String)
    fun clearLastSignedInUserEmail()
    fun getLastMaintenanceReminderDatesForUsers(): Map<String, String>
    fun setLastMaintenanceReminderDatesForUsers(datesForUsers: Map<String, String>)
    fun savePermissionsStatus(statuses: Map<String, PermissionStatus>)
    fun getPermissionsStatuses(): Map<String, PermissionStatus>
    fun getPermissionsStatusesCompat(): Map<String, PermissionStatus>
    fun getGuestModeMetricsUnits(): Boolean
    fun saveGuestModeMetricsUnits(unitsState: Boolean)
    fun saveViewedWelcomeScreen(viewed: Boolean)

    fun hasNotViewedWelcomeOrCompatibilityScreen(): Boolean
}
