/*
 * Saves per-user preferences and app state in a key-value settingsStore, building each key from a
 * fixed prefix plus something that identifies the current session. Most keys add the active user
 * id, with "no-user" used when none is set. The EULA and tooltip keys add the logged-in email
 * instead, and the soft-update keys are shared by all users. Reads turn stored names back into
 * enums and fall back to defaults when nothing matches. The what's-new checks first filter slides
 * for the build and device type, then compare stored seen-markers with a fixed version string and
 * with remote feature flags from the Firebase config repository.
 */
package com.quamelia.evritix.settings

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.TimeFormat
import com.quamelia.evritix.firebase.FirebaseConfigKey
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.SubscriptionAction
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.view.modal.whatsnew.ShowingType
import com.quamelia.evritix.ui.view.modal.whatsnew.WhatsNewSlide
import com.quamelia.evritix.ui.view.modal.whatsnew.WhatsNewTrigger
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.voicesupport.data.VoiceConfig

/**
 * Reads the active user id from sessionStore on every call, so values written before a user switch
 * stay under the earlier user's keys and are not returned afterwards.
 */
class UserSettingsImpl(
    private val settingsStore: SettingsStore,
    private val sessionStore: SessionStore,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val buildUtils: BuildUtils,
) : UserSettings {

    override fun setShouldAutoplayRadioForUser(shouldShow: Boolean) {
        settingsStore.save(SHOULD_AUTO_PLAY_RADIO + getUserId(), shouldShow)
    }

    override fun shouldAutoAdjustForUser(): Boolean {
        // With nothing stored, auto-adjust defaults to on.
        return settingsStore.getBoolean(SHOULD_AUTO_ADJUST + getUserId()) ?: true
    }

    override fun setShouldAutoAdjustForUser(shouldAutoIncline: Boolean) {
        settingsStore.save(SHOULD_AUTO_ADJUST + getUserId(), shouldAutoIncline)
    }

    override fun setLastPlayedRadioStationForUser(stationIndex: Int) {
        settingsStore.save(LAST_RADIO_STATION_PLAYED + getUserId(), stationIndex)
    }

    override fun lastModalityForUser(): MipModality? {
        // A stored name that matches no current MipModality constant gives null rather than
        // throwing, because find is used instead of valueOf.
        return settingsStore.getString(LAST_MODALITY + getUserId())?.let { modality ->
            MipModality.values().find { mipModality -> mipModality.name == modality }
        }
    }

    override fun saveModalityForUser(modality: MipModality) {
        settingsStore.save(LAST_MODALITY + getUserId(), modality.name)
    }

    override fun clearModalityForUser() {
        settingsStore.remove(LAST_MODALITY + getUserId())
    }

    override fun workoutPowerUnitsForUser(): PowerUnits {
        return PowerUnits.CALORIES
    }

    override fun saveWorkoutPowerUnitForUser(powerUnits: PowerUnits) {
        settingsStore.save(POWER_UNITS_KEY + getUserId(), powerUnits.name)
    }

    override fun markLockScreenAsSeen() {
        settingsStore.save(SHOULD_SHOW_LOCK_SCREEN_FEATURE + getUserId(), true)
    }

    override fun isLockScreenIntroducedToUser(): Boolean {
        // markLockScreenAsSeen writes true under this key; an unset value reads as false, so a new
        // user counts as not yet introduced.
        return settingsStore.getBoolean(SHOULD_SHOW_LOCK_SCREEN_FEATURE + getUserId()).orDefault(false)
    }

    override fun shouldShowNewAppFeatures(isPhone: Boolean): Boolean {
        // True when either kind of unseen slide exists: slides triggered by an app version change
        // for this build, or slides tied to an enabled feature flag.
        return (userHasUnseenWhatsNewSlidesForAppVersion(isPhone) ||
            userHasUnseenWhatNewFeatureSlides(isPhone))
    }

    override fun userHasUnseenWhatsNewSlidesForAppVersion(isPhone: Boolean): Boolean {
        // If this build and device type have no version-triggered slides, there is nothing to
        // show, so the stored marker is never read.
        if (!appVersionChangedSlidesExistForBuild(isPhone)) return false

        // Any stored value other than the fixed version string, including no value, counts as
        // unseen; setUserHasSeenWhatsNewForAppVersion writes that same string, and clearing the
        // key makes the slides count as unseen again.
        return settingsStore.getString(LAST_APP_BUILD_VERSION_NAME + getUserId()) != "1.8.1"
    }

    override fun setUserHasSeenWhatsNewForAppVersion() {
        settingsStore.save(LAST_APP_BUILD_VERSION_NAME + getUserId(), "1.8.1")
    }

    override fun clearUserHasSeenWhatsNewForAppVersion() {
        settingsStore.remove(LAST_APP_BUILD_VERSION_NAME + getUserId())
    }

    override fun hasUserSeenWhatsNewForFeatureFlag(firebaseConfigKey: FirebaseConfigKey): Boolean {
        // The key is the enum constant's name plus the user id, so each flag's seen state is kept
        // separately for each user; an unset key reads as false.
        val key = firebaseConfigKey.name + getUserId()
        return settingsStore.getBoolean(key) ?: false
    }

    override fun setHasUserSeenWhatsNewForFeatureFlag(
        firebaseConfigKey: FirebaseConfigKey,
        hasSeen: Boolean,
    ) {
        val key = firebaseConfigKey.name + getUserId()
        settingsStore.save(key, hasSeen)
    }

    override fun saveSubscriptionActionForUser(action: SubscriptionAction) {
        settingsStore.save(SUBSCRIPTION_ACTION + getUserId(), action.name)
    }

    /**
     * Uses the same name lookup as lastModalityForUser: an unknown or missing name gives null.
     */
    override fun getSubscriptionActionForUser(): SubscriptionAction? = settingsStore.getString(SUBSCRIPTION_ACTION + getUserId())?.let { action ->
        SubscriptionAction.values().find { subscriptionAction ->
            subscriptionAction.name == action
        }
    }

    override fun getTimeFormat(): TimeFormat {
        // A missing value becomes an empty string, which enumValueOf rejects with an exception;
        // runCatching turns that, and any unrecognised stored name, into the AM_PM default.
        val format = settingsStore.getString(AM_PM_TIME_FORMAT + getUserId()) ?: ""
        return runCatching { enumValueOf<TimeFormat>(format) }.getOrDefault(TimeFormat.AM_PM)
    }

    override fun saveAmPmTimeFormat(timeFormat: TimeFormat) {
        settingsStore.save(AM_PM_TIME_FORMAT + getUserId(), timeFormat.name)
    }

    override fun saveVolumeLevel(
        channel: AudioChannel,
        level: Float,
    ) {
        val key = getVolumeSettingsKey(channel)
        settingsStore.save(key, level)
    }

    override fun getVolumeLevel(channel: AudioChannel): Float {
        val key = getVolumeSettingsKey(channel)
        // The key depends on a build capability (see getVolumeSettingsKey); with nothing stored,
        // the level reads as 0.5.
        return settingsStore.getFloat(key).orDefault(DEFAULT_VOLUME)
    }

    override fun saveStreamingOrder(order: List<String>) {
        // Entries must not contain ";", or getStreamingOrder will return them split into separate
        // entries.
        settingsStore.save(getSettingKey(), order.joinToString(SEPARATOR))
    }

    override fun getStreamingOrder(): List<String> {
        // With nothing stored, the empty string is split into a one-element list holding "".
        return settingsStore.getString(getSettingKey()).orEmpty().split(SEPARATOR)
    }

    override fun saveMetricSettings(
        metricConfig: MetricPersistenceConfig,
        metrics: List<MetricItemInfo>,
    ) {
        // Stores the list as an array; getMetricsSettings reads it back with Array<MetricItemInfo>
        // as the target class.
        settingsStore.save(buildMetricsKey(metricConfig), metrics.toTypedArray())
    }

    override fun getMetricsSettings(metricConfig: MetricPersistenceConfig): List<MetricItemInfo> {
        // A missing value gives an empty list through orEmpty.
        return settingsStore.get<Array<MetricItemInfo>>(
            buildMetricsKey(metricConfig),
            Array<MetricItemInfo>::class.java,
        ).orEmpty().toList()
    }

    @Deprecated("Use getMetricsSettings")
    override fun getMetricsSettingsCompat(metricConfig: MetricPersistenceConfig): List<MetricItemInfo> {
        // Reads under the key without the adaptive/standard suffix, so values stored under that
        // shorter form can still be reached.
        return settingsStore.get<Array<MetricItemInfo>>(
            buildMetricsKeyCompat(metricConfig),
            Array<MetricItemInfo>::class.java,
        ).orEmpty().toList()
    }

    override fun hasSavedMetricsSettings(metricConfig: MetricPersistenceConfig): Boolean {
        // Checks only that a value exists, whatever its contents.
        return settingsStore.hasValue(buildMetricsKey(metricConfig))
    }

    @Deprecated("Use hasSavedMetricsSettings")
    override fun hasSavedMetricsSettingsCompat(metricConfig: MetricPersistenceConfig): Boolean {
        return settingsStore.hasValue(buildMetricsKeyCompat(metricConfig))
    }

    override fun saveVersionEulaAccepted(version: String) {
        // Keyed by the logged-in email rather than the user id, so acceptance is tracked per
        // account email.
        settingsStore.save(EULA_VERSION + sessionStore.loggedInUserEmailOrEmpty, version)
    }

    override fun getVersionEulaAccepted(): String {
        // Returns an empty string when no version has been accepted.
        return settingsStore.getString(EULA_VERSION + sessionStore.loggedInUserEmailOrEmpty).orEmpty()
    }

    override fun saveSoftForceUpdateDismissDate(timeInMillis: Long) {
        // Not per-user: one dismiss time is shared by all users of this store.
        settingsStore.save(FORCED_UPDATE_SAVED_DATE, timeInMillis)
    }

    override fun getSoftForceUpdateSavedDate(): Long? {
        // Returns null when no dismissal has been saved.
        return settingsStore.getLong(FORCED_UPDATE_SAVED_DATE)
    }

    override fun saveSoftForceUpdateCurrentVersion(version: String) {
        settingsStore.save(FORCED_UPDATE_SAVED_VERSION, version)
    }

    override fun getSoftForceUpdateCurrentVersion(): String? {
        return settingsStore.getString(FORCED_UPDATE_SAVED_VERSION)
    }

    override fun setJFYTooltip(hasTooltip: Boolean) {
        settingsStore.save(JFY_TOOLTIP + sessionStore.loggedInUserEmailOrEmpty, hasTooltip)
    }

    override fun hasJFYTooltip(): Boolean {
        // Defaults to true, so the tooltip is reported as present until setJFYTooltip stores
        // false.
        return settingsStore.getBoolean(JFY_TOOLTIP + sessionStore.loggedInUserEmailOrEmpty) ?: JFY_TOOLTIP_DEFAULT
    }

    private fun buildMetricsKey(config: MetricPersistenceConfig): String {
        val adaptive = if (config.isAdaptive) "adaptive" else "standard"
        // Example: user "42", product "7", screen "HOME" and isAdaptive true give
        // "42-7-HOME-adaptive"; non-adaptive configs end in "-standard", so the two layouts are
        // stored apart.
        return "${sessionStore.activeUserId}-${config.productId}-${config.screen}-$adaptive"
    }

    // Keep me for compatibility with old metrics settings
    private fun buildMetricsKeyCompat(config: MetricPersistenceConfig): String = "${sessionStore.activeUserId}-${config.productId}-${config.screen}"

    override fun saveVoiceSupportConfig(config: VoiceConfig) {
        // Stored as an object; getVoiceSupportConfig reads it back with VoiceConfig as the target
        // class and returns null when it is absent.
        settingsStore.save(VOICE_SUPPORT_CONFIG + getUserId(), config)
    }

    override fun getVoiceSupportConfig(): VoiceConfig? {
        return settingsStore.get(VOICE_SUPPORT_CONFIG + getUserId(), VoiceConfig::class.java)
    }

    override fun clearVoiceSupportConfig() {
        settingsStore.remove(VOICE_SUPPORT_CONFIG + getUserId())
    }

    private fun getSettingKey(): String {
        // Unlike most keys here, the user id comes first and has no "no-user" fallback.
        return sessionStore.activeUserId + STREAMING_ORDER
    }

    private fun getVolumeSettingsKey(channel: AudioChannel): String {
        // When the build capability is off, all users share the "app-user" volume keys; when it is
        // on, the active user id is used, falling back to "app-user" when there is none.
        val key = if (buildUtils.buildFeatureCapabilities.cacheVolumeSettingsByUser) {
            sessionStore.activeUserId.orDefault(DEFAULT_USER)
        } else {
            DEFAULT_USER
        }
        // Example: a channel whose resKey is "music" and user "42" give the key "music42".
        return channel.resKey + key
    }

    private fun userHasUnseenWhatNewFeatureSlides(isPhone: Boolean): Boolean {
        // A flag counts only if its remote config value is exactly true and the user has not
        // marked it seen; a null from the repository counts as off.
        return getFeatureFlagsWithSlidesForBuild(isPhone).any { key ->
            firebaseConfigRepository.getFirebaseConfigBooleanValue(key) == true &&
                !hasUserSeenWhatsNewForFeatureFlag(key)
        }
    }

    private fun appVersionChangedSlidesExistForBuild(isPhone: Boolean): Boolean {
        return getValidWhatsNewSlides(isPhone).any { slide ->
            slide.slideTrigger is WhatsNewTrigger.AppVersionChanged
        }
    }

    private fun getFeatureFlagsWithSlidesForBuild(isPhone: Boolean): List<FirebaseConfigKey> {
        // The safe cast drops slides whose trigger is not a feature flag.
        return getValidWhatsNewSlides(isPhone).mapNotNull { whatsNewSlide ->
            (whatsNewSlide.slideTrigger as? WhatsNewTrigger.FeatureFlag)?.featureFlag
        }
    }

    private fun getValidWhatsNewSlides(isPhone: Boolean): List<WhatsNewSlide> {
        val useSbcWhatsNewSlides = buildUtils.buildFeatureCapabilities.useSbcWhatsNewSlides
        // Example: with SBC slides off on a phone, only ALL and BYOD_PHONE slides pass; with them
        // on, ALL and SBC slides pass whatever isPhone is.
        return WhatsNewSlide.values().filter { slide ->
            slide.showingType == ShowingType.ALL ||
                (slide.showingType == ShowingType.SBC && useSbcWhatsNewSlides) ||
                (slide.showingType == ShowingType.BYOD_PHONE && !useSbcWhatsNewSlides && isPhone) ||
                (slide.showingType == ShowingType.BYOD_TABLET && !useSbcWhatsNewSlides && !isPhone)
        }
    }

    /**
     * Falls back to "no-user" so keys stay well formed when no user is active; values saved then
     * are shared by every session without an active user id.
     */
    private fun getUserId(): String = sessionStore.activeUserId.orDefault(NO_USER)

    companion object {
        private const val LAST_MODALITY = "LastModality"
        private const val SHOULD_AUTO_PLAY_RADIO = "shouldAutoplayRadioForUser"
        private const val SHOULD_AUTO_ADJUST = "shouldAutoAdjustForUser"
        private const val LAST_RADIO_STATION_PLAYED = "lastRadioStationPlayed"
        private const val POWER_UNITS_KEY = "PowerUnits"
        private const val SHOULD_SHOW_LOCK_SCREEN_FEATURE = "ShouldShowLockScreenFeature"
        private const val LAST_APP_BUILD_VERSION_NAME = "lastAppBuildVersionStr"
        private const val SUBSCRIPTION_ACTION = "SUBSCRIPTION_ACTION"
        // Used only to build volume keys when no per-user id applies.
        private const val DEFAULT_USER = "app-user"
        private const val STREAMING_ORDER = "streaming_order"
        // Used only to join and split the streaming order.
        private const val SEPARATOR = ";"
        private const val NO_USER = "no-user"
        private const val EULA_VERSION = "eulaVersion"
        private const val FORCED_UPDATE_SAVED_DATE = "forced_update_date"
        private const val FORCED_UPDATE_SAVED_VERSION = "forced_update_version"
        private const val VOICE_SUPPORT_CONFIG = "voice_support_config"
        private const val JFY_TOOLTIP = "jfy_tooltip_"
        private const val JFY_TOOLTIP_DEFAULT = true
        private const val DEFAULT_VOLUME = 0.5f
        private const val AM_PM_TIME_FORMAT = "AmPmTimeFormat"
    }
}
