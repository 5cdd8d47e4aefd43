/*
 * Declares read access to one stored app configuration, plus a single write that replaces it. Most
 * getters return nullable values, which are null when no config is stored or the field is absent.
 * The getters with non-null return types force an implementation to supply a fallback for a
 * missing config.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.Eula
import com.quamelia.evritix.data.FeedFmConfig
import com.quamelia.evritix.data.FiltersLabels
import com.quamelia.evritix.data.FiltersThumbnails
import com.quamelia.evritix.data.FirebaseCloudMessaging
import com.quamelia.evritix.data.ForceUpdate
import com.quamelia.evritix.data.InteractionsLoggerSettings
import com.quamelia.evritix.data.KeycloakConfig
import com.quamelia.evritix.data.KeycloakEndpoints
import com.quamelia.evritix.data.LogUrl
import com.quamelia.evritix.data.Qualtrics
import com.quamelia.evritix.data.SupportUrls
import com.quamelia.evritix.data.VayConfig
import com.quamelia.evritix.data.WeChat
import com.quamelia.evritix.data.WeightsOnboardingVideos

interface AppConfigStorage {
  /**
   * Replaces any config already stored rather than merging into it.
   */
  fun saveAppConfig(appConfig: AppConfig)
  /**
   * Returns null when nothing has been saved yet.
   */
  fun getAppConfig(): AppConfig?
  fun getLicense(): String?
  fun getFaq(): String?
  fun getPrivacyPolicy(): String?
  fun getTermsOfUse(): String?
  fun getIntlContactLink(): String?
  fun getConsentDeclaration(): String?
  fun getCaPrivacyNotice(): String?
  fun getDoNotSellMyInfoDeclaration(): String?
  fun getExcludedErrorCodes(): List<Int>?
  fun getStrengthFaqLink(): String?
  fun getWeightsOnboardingVideos(): WeightsOnboardingVideos?
  fun getCustomerSupportEmail(): String
  /**
   * Non-null, so an implementation must return something even without a config;
   * AppConfigStorageImpl returns an empty string.
   */
  fun getSubscriptionsEmail(): String
  fun getSubscriptionsPhone(): String
  /**
   * AppConfigStorageImpl falls back to 60 here, named in seconds, when no value is stored.
   */
  fun getWorkoutSaveInterval(): Int
  fun getWorkoutDurationThreshold(): Int
  fun getFiltersThumbnails(): FiltersThumbnails?
  fun getFiltersLabels(): FiltersLabels?
  fun getRateAppThrottleInterval(): Long
  fun getViLogLevel(): String?
  fun getViUrl(): String?
  fun getBikeLeftLeanThreshold(): Int
  fun getBikeRightLeanThreshold(): Int
  /**
   * Unlike the other thresholds this one is nullable, so callers must handle its absence
   * themselves.
   */
  fun getDownloadAudioReadyThreshold(): Int?
  fun getUserScreenTimeout(): Long
  /**
   * These section getters return whole config objects, with null meaning the section or the config
   * is missing.
   */
  fun getFirebaseConfig(): FirebaseCloudMessaging?
  fun getQualtricsConfig(): Qualtrics?
  fun getForceUpdateConfig(): ForceUpdate?
  fun getVayConfig(): VayConfig?
  fun getFeedFmConfig(): FeedFmConfig?
  fun getLogConfig(): LogUrl?
  fun getEulaConfig(): Eula?
  fun getInteractionsLoggerSettings(): InteractionsLoggerSettings?
  fun getSupportUrlsConfig(): SupportUrls?
  fun getKeycloakConfig(): KeycloakConfig?
  fun getXKey(): String
  fun getKeycloakEndpoints(): KeycloakEndpoints?
  fun getWeChat(): WeChat?
}
