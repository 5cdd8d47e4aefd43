/*
 * Persists device-wide settings and per-user records through one SettingsStore, one string key per
 * value, with every method reading or writing its own key and no state kept in the object itself.
 * Simple flags and strings go through typed getters and setters, and reads fall back to a fixed
 * default such as false, an empty string or an empty collection. Maps, arrays and data objects are
 * written whole and read back through Gson type information. Absence is signalled by sentinel
 * values: Int.MIN_VALUE and Long.MIN_VALUE for numbers, -1 for gradients and UNKNOWN for product
 * ids. Per-user values append the user id to a fixed key prefix.
 */
package com.quamelia.evritix.settings

import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.api.TokenResponse
import com.quamelia.evritix.data.PermissionStatus
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.ProfileIconManager
import com.quamelia.evritix.managers.runningability.RunningAbility
import com.quamelia.evritix.sync_apps.SyncConfig
import com.quamelia.evritix.sync_apps.SyncConfigItem
import com.quamelia.evritix.util.ConfigUtil
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.orDefault
import java.util.Date
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Any value a caller reads must have been saved under the same key constant, so the getter and
 * setter of each pair have to stay on one key.
 */
class DeviceSettingsImpl(private val store: SettingsStore) : DeviceSettings {

    /**
     * The string values, not the constant names, are what lands in the store, and some differ from
     * their names; HAS_VIEWED_WELCOME_OR_COMPATIBILITY_SCREEN is "HasRunApplication". Changing a
     * value leaves data already saved under the old key unread.
     */
    companion object {
        // Onboarding
        private const val FIRST_TIME_PERMISSION_STATUS = "FirstTimePermissionStatus"
        private const val PERMISSION_STATUSES = "PermissionStatuses"

        // Application preferences
        private const val WIRED_PRODUCT_ID = "WiredProductId"
        private const val ADB_ENABLED = "AdbEnabled"
        private const val AUTO_LOGOUT_ENABLED = "AutoLogoutEnabled"
        private const val HAS_USER_ENABLED_GOOGLE_FIT_FLAG =
            "HasUserEnabledGoogleFitFlag"
        private const val LOCK_SCREEN_FUNCTIONALITY = "lock_screen_functionality"

        // Guest Mode
        private const val GUEST_MODE = "GuestMode"
        private const val GUEST_MODE_METRICS = "GuestModeMetrics"
        private const val DEMO_MODE = "DemoMode"

        // Machine Management
        private const val LAST_CONNECTED_MACHINE_MAC_ADDRESS = "LastConnectedMachineMacAddress"
        private const val LAST_CONNECTED_MACHINE_PRODUCT_ID = "LastConnectedMachineProductId"

        // Simulation mode
        private const val CONSOLE_SIMULATION_MODE = "ConsoleSimulationMode"
        private const val USB_SIMULATOR_MODE = "UsbSimulatorMode"
        private const val HAS_REQUESTED_REDBEND_UPDATE = "HasRequestedRedbendUpdate"

        // Last user locale
        private const val LAST_USER_LOCALE_STR = "LastUserLocaleStr"

        // First Launch
        private const val HAS_VIEWED_WELCOME_OR_COMPATIBILITY_SCREEN =
            "HasRunApplication"
        private const val LAST_SELECTED_PROGRAM_KEY = "LastSelectedProgram"

        // Firmware Versions
        private const val LAST_OTA_UCB_FIRMWARE_VER_STR = "lastOtaUcbFirmwareVerStr"
        private const val LAST_CONSOLE_API_VER_STR = "lastConsoleApiVerStr"

        // Video player cookie
        private const val VIDEO_PLAYER_COOKIE_VALUE = "VideoPlayerCookieValue"
        private const val VIDEO_PLAYER_COOKIE_DATE = "VideoPlayerCookieExpDate"

        private const val FIRST_LAUNCH = "FirstLaunch"

        // Last Maintenance Reminder Date for all users
        private const val LAST_MAINTENANCE_REMINDER_DATES_FOR_USERS =
            "LastMaintenanceReminderDatesForUsers"

        // Firebase config
        private const val FIREBASE_CONFIG_REFRESHED_FOR_APP_VERSION =
            "firebaseConfigRefreshedForAppVersion"

        // Last SBC / machine stuff
        private const val LAST_WIRED_USER_HAD_MACHINE_SUBSCRIPTION =
            "LastWiredUserHadMachineSubscription"

        // Logging in
        private const val HAS_USER_GET_BLE_PERMISSION_ON_SBC =
            "HasUserGetBlePermissionOnSBC"

        // User profile
        private const val USER_PROFILE_GRADIENTS = "userProfileGradients"
        /**
         * Sentinels meaning nothing is stored; each number getter compares against these instead
         * of a nullable value.
         */
        private const val NO_INT_VALUE = Int.MIN_VALUE
        private const val NO_LONG_INT_VALUE = Long.MIN_VALUE
        private const val SBC_CONSOLE_SERIAL_NUMBER = "SbcConsoleSerialNumber"
        private const val SBC_BASE_SERIAL_NUMBER = "SbcBaseSerialNumber"

        private const val MOST_RECENT_ERROR_FOR_SUPPORT = "MostRecentErrorForSupport"

        // Biometrics
        private const val BIOMETRICS_VIDEO_DATA_CONSENT_ACCEPTED =
            "BiometricsDataConsentAccepted"

        private const val SHOULD_SHOW_WEIGHTS_VAY_DEBUG = "shouldShowWeightsVayDebug"
        private const val REVIEW_LAST_TIME_SHOWN = "REVIEW_LAST_TIME_SHOWN"

        // Total calories from Vi
        private const val VI_TOTAL_WORKOUT_CALORIES = "ViTotalWorkoutCalories"
        private const val VI_LAST_WORKOUT_DATE_MSECS = "ViLastWorkoutDate"

        private const val FREE_GRADIENT_LIST = "freeGradientList"
        private const val LAUNCH_COUNT = "LAUNCH_COUNT"

        /**
         * Prefix, not a full key: saveUserToken and getUserToken append a user id to it, and
         * USER_PROFILE_GRADIENTS is used the same way per user.
         */
        private const val USER_TOKEN = "userToken"

        private const val SKIP_PASSWORD = "skipPassword"
        private const val SKIP_PHONE_BINDING = "skipPhoneBinding"
        private const val AGREE_INITIAL = "agreeInitial"
        private const val VIDEO_SUBTITLE = "videoSubtitle"

        private const val USER_MANUALLY_ADJUSTED_FMB_VOLUME = "UserManuallyAdjustedFmbVolume"

        private const val RUNNING_ABILITY = "RunningAbility"

        private const val LAST_UPDATE_APP_VERSION = "lastUpdateAppVersion"

        // User authentication
        private const val LAST_SIGNED_IN_USER_EMAIL = "last_signed_in_user_email"
    }

    override fun getLastUserLocaleStr(): String {
        return store.getString(LAST_USER_LOCALE_STR) ?: ""
    }

    override fun setLastUserLocaleStr(locale: String) {
        store.save(LAST_USER_LOCALE_STR, locale)
    }

    /**
     * Removes the key before writing, so what is stored afterwards is exactly the given map and
     * nothing from the earlier one remains.
     */
    override fun savePermissionsStatus(statuses: Map<String, PermissionStatus>) {
        this.store.remove(PERMISSION_STATUSES)
        this.store.save(PERMISSION_STATUSES, statuses)
    }

    /**
     * The TypeToken keeps the generic Map<String, PermissionStatus> type for Gson; if the key was
     * never written, the result is an empty map.
     */
    override fun getPermissionsStatuses(): Map<String, PermissionStatus> {
        val type =
            object : TypeToken<Map<String, PermissionStatus>>() {}.type
        return this.store.get<Map<String, PermissionStatus>>(PERMISSION_STATUSES, type)
            ?: emptyMap()
    }

    // Merges legacy boolean permission flags with the current permission statuses.
    override fun getPermissionsStatusesCompat(): Map<String, PermissionStatus> {
        // Legacy entries are put first and current statuses second, so on a shared key the current
        // value wins. For example, legacy {"camera": true} and current {"camera": NOT_GRANTED}
        // give NOT_GRANTED, while a legacy-only {"mic": false} gives NOT_GRANTED through the
        // mapping below.
        val map = mutableMapOf<String, PermissionStatus>()
        val permissions = run {
            val type = object : TypeToken<Map<String, Boolean>>() {}.type
            store.get<Map<String, Boolean>>(FIRST_TIME_PERMISSION_STATUS, type) ?: emptyMap()
        }.entries.associate { (type, value) ->
            if (value) type to PermissionStatus.GRANTED else type to PermissionStatus.NOT_GRANTED
        }

        map.putAll(permissions)
        map.putAll(getPermissionsStatuses())

        return map
    }

    /**
     * Stored as a set of strings, so duplicate ids collapse to one and the order is lost;
     * getFreeColorList sorts again on read.
     */
    override fun saveFreeColorList(list: List<Int>) {
        store.save(FREE_GRADIENT_LIST, list.map { it.toString() }.toSet())
    }

    override fun getFreeColorList(initColorList: List<ProfileIconManager.ProfileGradients>): List<Int> {
        // A null set means the list was never saved, so the keys of initColorList are saved and
        // returned in their given order. An empty set means it was saved with nothing free, and an
        // empty list is returned.
        val freeColorList = store.getStringsSet(FREE_GRADIENT_LIST)
        if (freeColorList == null) return initColorList.map { it.key }.also {
            saveFreeColorList(it)
        }

        if (freeColorList.isEmpty()) return emptyList()

        // Set order is not kept, so the ids are parsed and sorted; a stored {"3","1"} returns [1,
        // 3].
        return freeColorList.map { it.toInt() }.sorted()
    }

    override fun isConsoleSimulated(): Boolean {
        return store.getBoolean(CONSOLE_SIMULATION_MODE).orDefault(false)
    }

    /**
     * Writes the same key as saveSimulationMode, so both setters and isConsoleSimulated share one
     * flag.
     */
    override fun setSimulationMode(enabled: Boolean) {
        store.save(CONSOLE_SIMULATION_MODE, enabled)
    }

    override fun hasAlreadyRequestedInitialRedbendUpdate(): Boolean {
        return store.getBoolean(HAS_REQUESTED_REDBEND_UPDATE).orDefault(false)
    }

    override fun hasNotViewedWelcomeOrCompatibilityScreen(): Boolean {
        return !(store.getBoolean(HAS_VIEWED_WELCOME_OR_COMPATIBILITY_SCREEN)
            .orDefault(false))
    }

    override fun saveWiredProductId(wiredProductId: String) {
        // Only ids that map to a known ProductId are stored
        if (ProductId.productIdStringToType(wiredProductId) != ProductId.UNKNOWN) {
            store.save(WIRED_PRODUCT_ID, wiredProductId)
        } else {
            Timber.v("Warning: Not saving wiredProductId: $wiredProductId because it is not a valid ProductId")
        }
    }

    /**
     * A missing value is passed as an empty string, and any string that resolves to UNKNOWN is
     * returned as null, so callers never see UNKNOWN from this getter.
     */
    override fun getWiredProductId(): ProductId? {
        val productId =
            ProductId.productIdStringToType(
                store.getString(WIRED_PRODUCT_ID) ?: ""
            )
        return if (productId == ProductId.UNKNOWN) null else productId
    }

    /**
     * True if either the plain guest flag or the guest-from-demo flag is set; the two are stored
     * under separate keys and set on their own.
     */
    override fun isGuestOrDemoGuestMode(): Boolean {
        return isGuestMode() || isGuestFromDemoMode()
    }

    override fun isGuestMode(): Boolean {
        return store.getBoolean(GUEST_MODE).orDefault(false)
    }

    override fun setIsGuestMode(isGuestMode: Boolean) {
        store.save(GUEST_MODE, isGuestMode)
        Timber.d("Setting guest mode to $isGuestMode")
    }

    override fun saveGuestModeMetricsUnits(unitsState: Boolean) {
        store.save(GUEST_MODE_METRICS, unitsState)
    }

    override fun getGuestModeMetricsUnits(): Boolean {
        return store.getBoolean(GUEST_MODE_METRICS).orDefault(false)
    }

    override fun isGuestFromDemoMode(): Boolean {
        return store.getBoolean(DEMO_MODE).orDefault(false)
    }

    override fun setIsGuestFromDemoMode(isGuestFromDemoMode: Boolean) {
        store.save(DEMO_MODE, isGuestFromDemoMode)
        Timber.d("Setting demo guest mode to $isGuestFromDemoMode")
    }

    override fun adbEnabled(): Boolean {
        return store.getBoolean(ADB_ENABLED).orDefault(false)
    }

    override fun setAdbEnabled(adbEnabled: Boolean) {
        store.save(ADB_ENABLED, adbEnabled)
        Timber.d("Setting adb enabled to $adbEnabled")
    }

    override fun autoLogoutEnabled(): Boolean {
        return store.getBoolean(AUTO_LOGOUT_ENABLED).orDefault(false)
    }

    override fun setAutoLogout(autoLogoutEnabled: Boolean) {
        store.save(AUTO_LOGOUT_ENABLED, autoLogoutEnabled)
        Timber.d("Setting auto logout enabled to $autoLogoutEnabled")
    }

    override fun hasFirebaseConfigBeenFetchedThisAppVersion(): Boolean {
        // The flag key ends in a fixed suffix, so changing that suffix makes this read false again
        // until setFirebaseConfigFetchedForThisAppVersion writes the new key.
        return store.getBoolean("${FIREBASE_CONFIG_REFRESHED_FOR_APP_VERSION}1.8.1").orDefault(false)
    }

    override fun setFirebaseConfigFetchedForThisAppVersion() {
        store.save("${FIREBASE_CONFIG_REFRESHED_FOR_APP_VERSION}1.8.1", true)
    }

    override fun didLastWiredUserHaveMachineSubscription(): Boolean {
        return store.getBoolean(LAST_WIRED_USER_HAD_MACHINE_SUBSCRIPTION).orDefault(false)
    }

    override fun setLastWiredUserHadMachineSubscription(lastWiredUserHasMachineSubscription: Boolean) {
        store.save(LAST_WIRED_USER_HAD_MACHINE_SUBSCRIPTION, lastWiredUserHasMachineSubscription)
    }

    /**
     * Stores the enum name, and getUsbSimulator turns it back through productIdStringToType, so
     * the enum name has to be a string that method recognises.
     */
    override fun setUsbSimulator(productId: ProductId) {
        store.save(USB_SIMULATOR_MODE, productId.name)
    }

    /**
     * Unlike getWiredProductId, this does not map UNKNOWN to null; an unset key yields whatever
     * productIdStringToType returns for an empty string.
     */
    override fun getUsbSimulator(): ProductId {
        return ProductId.productIdStringToType(
            store.getString(USB_SIMULATOR_MODE) ?: ""
        )
    }

    override fun areWeRunningSameVersions(
        ucbFirmwareVersionStr: String?,
        consoleVersionStr: String?
    ): Boolean {
        // Both parts must be equal. A null argument matches only when nothing is stored for that
        // key, so passing null firmware after updateStoredOtaVersions(null, "2") still counts as
        // the same version.
        val ucbFirmwareStored = this.store.getString(LAST_OTA_UCB_FIRMWARE_VER_STR)
        val consoleApiVersionStr = this.store.getString(LAST_CONSOLE_API_VER_STR)
        val isRunningSameVersions =
            (ucbFirmwareVersionStr == ucbFirmwareStored && consoleVersionStr == consoleApiVersionStr)
        if (!isRunningSameVersions) {
            Timber.d("OTA check not running with the same versions. firmware:$ucbFirmwareVersionStr was $ucbFirmwareStored, console api: $consoleVersionStr was $consoleApiVersionStr")
        }
        return isRunningSameVersions
    }

    override fun updateStoredOtaVersions(
        ucbFirmwareVersionStr: String?,
        consoleVersionStr: String?
    ) {
        // A null version removes the key instead of saving it, which keeps the null-equals-absent
        // match in areWeRunningSameVersions.
        ucbFirmwareVersionStr?.let {
            store.save(LAST_OTA_UCB_FIRMWARE_VER_STR, ucbFirmwareVersionStr)
        } ?: run {
            store.remove(LAST_OTA_UCB_FIRMWARE_VER_STR)
        }
        consoleVersionStr?.let {
            store.save(LAST_CONSOLE_API_VER_STR, consoleVersionStr)
        } ?: run {
            store.remove(LAST_CONSOLE_API_VER_STR)
        }
        Timber.d("Store current versions. firmware:$ucbFirmwareVersionStr, console api: $consoleVersionStr")
    }

    override fun removeCookiesData() {
        store.remove(VIDEO_PLAYER_COOKIE_VALUE, VIDEO_PLAYER_COOKIE_DATE)
    }

    override fun setLastMaintenanceReminderDatesForUsers(datesForUsers: Map<String, String>) {
        store.save(LAST_MAINTENANCE_REMINDER_DATES_FOR_USERS, datesForUsers)
    }

    /**
     * When nothing is stored, the fallback is a new mutable map rather than a shared empty one.
     */
    override fun getLastMaintenanceReminderDatesForUsers(): Map<String, String> {
        val type = object : TypeToken<Map<String, String>>() {}.type
        return this.store.get<Map<String, String>>(LAST_MAINTENANCE_REMINDER_DATES_FOR_USERS, type).orDefault(mutableMapOf())
    }

    override fun setUserWiredBlePermissionGranted(granted: Boolean) {
        store.save(HAS_USER_GET_BLE_PERMISSION_ON_SBC, granted)
    }

    override fun getUserWiredBlePermissionGranted(): Boolean {
        return store.getBoolean(HAS_USER_GET_BLE_PERMISSION_ON_SBC).orDefault(false)
    }

    override fun setLastUpdateAppVersion(appVersion: String) {
        store.save(LAST_UPDATE_APP_VERSION, appVersion)
    }

    override fun getLastUpdateAppVersion(): String {
        return store.getString(LAST_UPDATE_APP_VERSION) ?: ""
    }

    /**
     * Four flags are reset by writing false, not by removal, so their getters read false either
     * way. Only the keys listed here are cleared; guest mode, tokens, gradients, serial numbers
     * and the other keys keep their values.
     */
    override fun clearPreferences() {
        store.save(HAS_REQUESTED_REDBEND_UPDATE, false)
        store.save(HAS_VIEWED_WELCOME_OR_COMPATIBILITY_SCREEN, false)
        store.save(CONSOLE_SIMULATION_MODE, false)
        store.save(AGREE_INITIAL, false)
        store.remove(
            LAST_SELECTED_PROGRAM_KEY,
            LAST_CONNECTED_MACHINE_MAC_ADDRESS,
            VIDEO_PLAYER_COOKIE_VALUE,
            VIDEO_PLAYER_COOKIE_DATE,
            VI_LAST_WORKOUT_DATE_MSECS,
            VI_TOTAL_WORKOUT_CALORIES,
            LAST_WIRED_USER_HAD_MACHINE_SUBSCRIPTION,
            LAST_OTA_UCB_FIRMWARE_VER_STR,
            LAST_CONSOLE_API_VER_STR
        )
        Timber.v("Preferences Cleared.")
    }

    /**
     * Null serial numbers are passed straight to store.save; the getter below treats a stored
     * blank or null the same way.
     */
    override fun saveSbcSerialNumbers(consoleSn: String?, baseSn: String?) {
        store.save(SBC_CONSOLE_SERIAL_NUMBER, consoleSn)
        store.save(SBC_BASE_SERIAL_NUMBER, baseSn)
    }

    override fun getSbcConsoleAndBaseSerialNumbers(): Pair<String?, String?> {
        // Blank strings are turned into null, so callers only need to check for null.
        val consoleSn = store.getString(SBC_CONSOLE_SERIAL_NUMBER)?.let {
            if (it.isNullOrBlank()) null else it
        }
        val baseSn = store.getString(SBC_BASE_SERIAL_NUMBER)?.let {
            if (it.isNullOrBlank()) null else it
        }
        return consoleSn to baseSn
    }

    override fun saveMostRecentSupportError(supportErrorData: SupportErrorData) {
        store.save(MOST_RECENT_ERROR_FOR_SUPPORT, supportErrorData)
    }

    /**
     * If nothing is stored, a placeholder SupportErrorData("N/A", "none") is returned rather than
     * null.
     */
    override fun getMostRecentSupportError(): SupportErrorData {
        return store.get(
            MOST_RECENT_ERROR_FOR_SUPPORT,
            SupportErrorData::class.java
        ) ?: SupportErrorData("N/A", "none")
    }

    /**
     * First launch means the timestamp is absent or still equals the Long.MIN_VALUE sentinel;
     * saveFirstLaunchDate writes the current epoch milliseconds, after which this returns false.
     */
    override fun isFirstLaunch(): Boolean {
        return store.getLong(FIRST_LAUNCH).orDefault(NO_LONG_INT_VALUE) == NO_LONG_INT_VALUE
    }

    override fun saveFirstLaunchDate() {
        val now = Date()
        store.save(FIRST_LAUNCH, now.time)
    }

    override fun hasAcceptedBiometricsVideoDataConsent(): Boolean {
        return store.getBoolean(BIOMETRICS_VIDEO_DATA_CONSENT_ACCEPTED).orDefault(false)
    }

    override fun setBiometricsVideoDataConsentAccepted(accepted: Boolean) {
        store.save(BIOMETRICS_VIDEO_DATA_CONSENT_ACCEPTED, accepted)
    }

    override fun getVayDebugToggledState(): Boolean {
        return store.getBoolean(SHOULD_SHOW_WEIGHTS_VAY_DEBUG).orDefault(false)
    }

    override fun setVayDebugToggledState(state: Boolean) {
        store.save(SHOULD_SHOW_WEIGHTS_VAY_DEBUG, state)
    }

    override fun setGooglePlayReviewOccurrenceTime(time: Long) {
        store.save(REVIEW_LAST_TIME_SHOWN, time)
    }

    /**
     * The Long.MIN_VALUE sentinel is converted to null so that callers see "never shown" as a
     * missing value.
     */
    override fun getLastGooglePlayReviewOccurrence(): Long? {
        return store.getLong(REVIEW_LAST_TIME_SHOWN).run {
            if (this == NO_LONG_INT_VALUE) null else this
        }
    }

    override fun setLastSignedInUserEmail(value: String) {
        store.save(LAST_SIGNED_IN_USER_EMAIL, value)
    }

    override fun getLastSignedInUserEmail(): String {
        return store.getString(LAST_SIGNED_IN_USER_EMAIL) ?: ""
    }

    override fun clearLastSignedInUserEmail() {
        store.remove(LAST_SIGNED_IN_USER_EMAIL)
    }

    override fun getViTotalCalories(): Int {
        return store.getInt(VI_TOTAL_WORKOUT_CALORIES).orDefault(0)
    }

    /**
     * Unlike getLastGooglePlayReviewOccurrence, this returns the raw Long.MIN_VALUE sentinel when
     * no workout is stored, so callers must compare against it.
     */
    override fun getLastWorkoutTimestamp(): Long {
        return store.getLong(VI_LAST_WORKOUT_DATE_MSECS).orDefault(NO_LONG_INT_VALUE)
    }

    override fun isGoogleFitEnabled(): Boolean {
        return store.getBoolean(HAS_USER_ENABLED_GOOGLE_FIT_FLAG).orDefault(false)
    }

    override fun setGoogleFitEnabled(enabled: Boolean) {
        store.save(HAS_USER_ENABLED_GOOGLE_FIT_FLAG, enabled)
    }

    override fun isLockScreenEnabled(): Boolean {
        return store.getBoolean(LOCK_SCREEN_FUNCTIONALITY).orDefault(false)
    }

    override fun setLockScreenEnabled(enabled: Boolean) {
        store.save(LOCK_SCREEN_FUNCTIONALITY, enabled)
    }

    override fun saveLastConnectedMachineMacAddress(address: String) {
        store.save(LAST_CONNECTED_MACHINE_MAC_ADDRESS, address)
    }

    override fun getLastConnectedMachineMacAddress(): String {
        return store.getString(LAST_CONNECTED_MACHINE_MAC_ADDRESS) ?: ""
    }

    override fun removeLastConnectedMachineMacAddress() {
        store.remove(LAST_CONNECTED_MACHINE_MAC_ADDRESS)
    }

    override fun saveLastConnectedMachineProductId(productId: ProductId) {
        store.save(LAST_CONNECTED_MACHINE_PRODUCT_ID, productId.name)
    }

    /**
     * Returns the enum name written by saveLastConnectedMachineProductId, or an empty string, not
     * a ProductId.
     */
    override fun getLastConnectedMachineProductId(): String {
        return store.getString(LAST_CONNECTED_MACHINE_PRODUCT_ID) ?: ""
    }

    override fun saveVideoPlayerCookieDate(timestamp: String) {
        store.save(VIDEO_PLAYER_COOKIE_DATE, timestamp)
    }

    override fun getVideoPlayerCookieDate(): String {
        return store.getString(VIDEO_PLAYER_COOKIE_DATE) ?: ""
    }

    override fun saveVideoPlayerCookie(value: String) {
        store.save(VIDEO_PLAYER_COOKIE_VALUE, value)
    }

    override fun saveRunningAbility(runningAbility: RunningAbility) {
        store.save(RUNNING_ABILITY, runningAbility.string)
    }

    override fun getVideoPlayerCookie(): String {
        return store.getString(VIDEO_PLAYER_COOKIE_VALUE) ?: ""
    }

    /**
     * Reads a date string saved by updateCacheDate under the caller's key and returns that moment
     * plus one day. Blank or missing values give null. If the date was saved at 10:00 on the 5th,
     * the result is 10:00 on the 6th.
     */
    override fun getCacheDate(key: String): Date? {
        return store.getString(key)?.takeIf { it.isNotBlank() }
            ?.let { lastCacheDateString ->
                DateTime(FormattingUtil.parseCachedStringToDate(lastCacheDateString)).plusDays(
                    1
                ).toDate()
            }
    }

    override fun updateCacheDate(key: String) {
        // Stores Date().toString(), the format that FormattingUtil.parseCachedStringToDate in
        // getCacheDate has to parse.
        store.save(key, Date().toString())
    }

    /**
     * Saved as an array so Gson can read it back with Array<SyncConfigItem>::class.java, without a
     * TypeToken. Each ServiceConfigKey supplies its own store key.
     */
    override fun getSyncConfig(serviceConfigKey: SyncConfig.ServiceConfigKey): List<SyncConfigItem> {
        return store.get<Array<SyncConfigItem>>(serviceConfigKey.key, Array<SyncConfigItem>::class.java)?.toList()
            ?: emptyList()
    }

    override fun saveSyncConfig(
        serviceConfigKey: SyncConfig.ServiceConfigKey,
        config: Collection<SyncConfigItem>
    ) {
        store.save(serviceConfigKey.key, config.toTypedArray())
    }

    override fun setRequestedRedbendUpdate() {
        store.save(HAS_REQUESTED_REDBEND_UPDATE, true)
    }

    override fun saveVolumeChangedUsingFloatingMetricsBar() {
        store.save(USER_MANUALLY_ADJUSTED_FMB_VOLUME, true)
    }

    override fun saveViewedWelcomeScreen(viewed: Boolean) {
        store.save(HAS_VIEWED_WELCOME_OR_COMPATIBILITY_SCREEN, viewed)
    }

    override fun saveSimulationMode(enabled: Boolean) {
        store.save(CONSOLE_SIMULATION_MODE, enabled)
    }

    /**
     * A missing count reads as Int.MIN_VALUE and is raised to 0 by max, so the first call returns
     * 1, the next 2, and so on.
     */
    override fun incrementAndGetStartsCount(): Int {
        val count = Math.max(getIntSetting(LAUNCH_COUNT), 0)
        val result = count + 1
        saveIntSetting(LAUNCH_COUNT, result)
        return result
    }

    override fun getUserGradient(userId: String): ProfileIconManager.ProfileGradients? {
        // The key is the prefix followed directly by userId. -1 is stored for a null gradient and
        // also returned when nothing is stored; the result is null unless some ProfileGradients
        // key equals the stored int.
        val key = store.getInt("$USER_PROFILE_GRADIENTS$userId").orDefault(-1)
        return ProfileIconManager.ProfileGradients.values().firstOrNull { key == it.key }
    }

    override fun saveUserGradient(userId: String, gradient: ProfileIconManager.ProfileGradients?) {
        store.save("$USER_PROFILE_GRADIENTS$userId", gradient?.key ?: -1)
    }

    /**
     * The token is keyed by the "sub" claim decoded from the access token's JWT. The whole
     * TokenResponse is serialised to JSON, passed through ConfigUtil.encrypt with xKey, and stored
     * under the USER_TOKEN prefix plus that id.
     */
    override fun saveUserToken(tokenResponse: TokenResponse, xKey: String?) {
        val uuid = tokenResponse.accessToken?.let {
            JWT(it).getClaim("sub").asString()
        }
        val token = Gson().toJson(tokenResponse)
        val encrypt = ConfigUtil.encrypt(token,xKey)
        store.save("$USER_TOKEN${uuid}", encrypt)
    }

    /**
     * userId must equal the "sub" claim used at save time, and xKey must match the key given to
     * saveUserToken. An empty or missing entry returns null without decrypting.
     */
    override fun getUserToken( userId: String,xKey: String?): TokenResponse? {
        val token = store.getString("$USER_TOKEN$userId").orEmpty()
        if (token.isEmpty()) return null
        // Any exception from decryption or JSON parsing is printed and turned into null, so a bad
        // key or corrupt entry reads as "no token".
        return try {
            val s = ConfigUtil.decrypt(token, xKey)
            Gson().fromJson(s, TokenResponse::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun removeUserToken(userId: String) {
        store.remove("$USER_TOKEN$userId")
    }

    /**
     * One-way flag: no method in this class sets it back to false, and clearPreferences leaves it
     * set too.
     */
    override fun skipPassword() {
        store.save(SKIP_PASSWORD, true)
    }

    override fun hasSkipPassword() =
        store.getBoolean(SKIP_PASSWORD) ?: false

    override fun skipPhoneBinding() {
        store.save(SKIP_PHONE_BINDING, true)
    }

    override fun hasSkipPhoneBinding() =
        store.getBoolean(SKIP_PHONE_BINDING) ?: false


    /**
     * Also reset to false by clearPreferences, unlike the two skip flags above.
     */
    override fun hasAgreeInitial() = store.getBoolean(AGREE_INITIAL) ?: false

    override fun saveAgreeInitial(agree: Boolean) {
        store.save(AGREE_INITIAL, agree)
    }

    override fun saveSelectedSubtitle(subtitle: String) {
        store.save(VIDEO_SUBTITLE, subtitle)
    }

    /**
     * If no subtitle was ever saved, "zh-CN" is returned.
     */
    override fun getSelectedSubtitle() = store.getString(VIDEO_SUBTITLE) ?: "zh-CN"

    /**
     * Returns NO_INT_VALUE when the key is absent, which incrementAndGetStartsCount clamps to 0.
     */
    private fun getIntSetting(key: String): Int =
        store.getInt(key).orDefault(NO_INT_VALUE)

    private fun saveIntSetting(key: String, value: Int) {
        store.save(key, value)
    }
}
