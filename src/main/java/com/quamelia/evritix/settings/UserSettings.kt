/*
 * Declares the per-user settings the app persists, mostly as getter and setter pairs: EULA and
 * update versions, display and audio preferences, metric layouts, onboarding and what's-new flags,
 * last-used modality, subscription action, voice support and streaming order. Nullable getters
 * leave callers to handle settings that have no stored value.
 */
package com.quamelia.evritix.settings

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.TimeFormat
import com.quamelia.evritix.firebase.FirebaseConfigKey
import com.quamelia.evritix.managers.SubscriptionAction
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig
import com.quamelia.evritix.voicesupport.data.VoiceConfig

/**
 * Persists and retrieves specific settings data.
 */
interface UserSettings {
  fun getVersionEulaAccepted(): String?
  fun saveVersionEulaAccepted(version: String)

  fun setShouldAutoAdjustForUser(shouldAutoIncline: Boolean)
  fun shouldAutoAdjustForUser(): Boolean

  /**
   * Only a setter is declared for this flag; this interface has no matching read.
   */
  fun setShouldAutoplayRadioForUser(shouldShow: Boolean)

  fun workoutPowerUnitsForUser(): PowerUnits
  fun saveWorkoutPowerUnitForUser(powerUnits: PowerUnits)

  fun saveAmPmTimeFormat(timeFormat: TimeFormat)
  fun getTimeFormat(): TimeFormat

  /**
   * Volume is kept separately for each AudioChannel.
   */
  fun saveVolumeLevel(channel: AudioChannel, level: Float)
  fun getVolumeLevel(channel: AudioChannel): Float

  /**
   * The MetricPersistenceConfig passed in selects which stored metric list is read or written.
   */
  fun getMetricsSettings(metricConfig: MetricPersistenceConfig): List<MetricItemInfo>
  fun saveMetricSettings(
    metricConfig: MetricPersistenceConfig,
    metrics: List<MetricItemInfo>
  )

  /**
   * Kept alongside the newer calls; the annotation names getMetricsSettings as the replacement.
   */
  @Deprecated("Use getMetricsSettings")
  fun getMetricsSettingsCompat(metricConfig: MetricPersistenceConfig): List<MetricItemInfo>

  @Deprecated("Use hasSavedMetricsSettings")
  fun hasSavedMetricsSettingsCompat(metricConfig: MetricPersistenceConfig): Boolean

  fun hasSavedMetricsSettings(metricConfig: MetricPersistenceConfig): Boolean
  fun hasJFYTooltip(): Boolean
  fun setJFYTooltip(hasTooltip: Boolean)

  /**
   * As with the radio autoplay flag, only a setter is declared here.
   */
  fun setLastPlayedRadioStationForUser(stationIndex: Int)

  fun isLockScreenIntroducedToUser(): Boolean
  fun markLockScreenAsSeen()

  fun clearModalityForUser()
  fun saveModalityForUser(modality: MipModality)
  fun lastModalityForUser(): MipModality?
  fun getSubscriptionActionForUser(): SubscriptionAction?
  fun saveSubscriptionActionForUser(action: SubscriptionAction)

  /**
   * The isPhone argument lets the answer differ between phones and other devices.
   */
  fun shouldShowNewAppFeatures(isPhone: Boolean): Boolean

  /**
   * What's-new state is tracked in two ways: once per app version, and per FirebaseConfigKey
   * feature flag with an explicit seen value.
   */
  fun setUserHasSeenWhatsNewForAppVersion()
  fun clearUserHasSeenWhatsNewForAppVersion()
  fun userHasUnseenWhatsNewSlidesForAppVersion(isPhone: Boolean): Boolean
  fun hasUserSeenWhatsNewForFeatureFlag(firebaseConfigKey: FirebaseConfigKey): Boolean
  fun setHasUserSeenWhatsNewForFeatureFlag(
    firebaseConfigKey: FirebaseConfigKey,
    hasSeen: Boolean
  )

  fun getSoftForceUpdateCurrentVersion(): String?
  fun saveSoftForceUpdateCurrentVersion(version: String)

  /**
   * Read back as a nullable Long; the matching save takes a time in milliseconds.
   */
  fun getSoftForceUpdateSavedDate(): Long?
  fun saveSoftForceUpdateDismissDate(timeInMillis: Long)

  fun clearVoiceSupportConfig()
  fun saveVoiceSupportConfig(config: VoiceConfig)
  fun getVoiceSupportConfig(): VoiceConfig?

  fun getStreamingOrder(): List<String>?
  fun saveStreamingOrder(order: List<String>)
}
