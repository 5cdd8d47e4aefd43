/*
 * Stores one app configuration in Realm and serves each setting by reading the first stored
 * AppConfig through realmManager and picking a field. Saving clears the previous config and a
 * fixed list of related classes before creating the new one, then passes this storage to
 * WorkoutDataUtil. Every getter re-reads the config, so nothing is cached between calls and each
 * read sees the latest save. Fixed fallbacks give the non-null getters a result when the config or
 * field is missing.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.BiometricConsentWrapper
import com.quamelia.evritix.data.Endpoints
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
import com.quamelia.evritix.data.RadioChannelPromotion
import com.quamelia.evritix.data.RunSocialChannelPromotion
import com.quamelia.evritix.data.SamsungHealthConfig
import com.quamelia.evritix.data.Services
import com.quamelia.evritix.data.SingleUrlWrapper
import com.quamelia.evritix.data.Subscriptions
import com.quamelia.evritix.data.SupportUrls
import com.quamelia.evritix.data.TtsSettings
import com.quamelia.evritix.data.VayConfig
import com.quamelia.evritix.data.WeChat
import com.quamelia.evritix.data.WeightsOnboardingVideos
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.util.WorkoutDataUtil

import timber.log.Timber

class AppConfigStorageImpl(
  private val realmManager: RealmManager
) : AppConfigStorage {

  companion object {
    /**
     * Returned by getCustomerSupportEmail when no config or no email field is stored.
     */
    private const val CUSTOMER_SUPPORT_EMAIL = "support@company.example"
    /**
     * Both workout fallbacks are 60; a stored value of 0 is returned as 0, since only null falls
     * back.
     */
    private const val DEFAULT_WORKOUT_INTERVAL_IN_SECONDS = 60
    private const val WORKOUT_MIN_DURATION_TO_SAVE_IN_HISTORY_IN_SEC = 60
    private const val DEFAULT_USER_SCREEN_TIMEOUT = 20L
  }

  /**
   * Deletion runs only when a config exists, so the first save goes straight to create. Without it
   * a second AppConfig would be stored beside the old one, and getAppConfig, which takes the
   * first, could keep returning the old values.
   */
  override fun saveAppConfig(appConfig: AppConfig) {
    if (getAppConfig() != null)
      deleteAppConfig()
    realmManager.create(appConfig)
    // Runs after create and receives this storage, so reads made through it see the new config.
    WorkoutDataUtil.onAppConfigUpdate(this)
  }

  override fun getAppConfig(): AppConfig? =
    realmManager.getCopyOfFirst(AppConfig::class.java)

  override fun getLicense() =
    getAppConfig()?.license?.link

  override fun getFaq(): String? =
    getAppConfig()?.faq?.link

  override fun getPrivacyPolicy(): String? =
    getAppConfig()?.privacyPolicy?.link

  override fun getTermsOfUse(): String? =
    getAppConfig()?.termsOfUse?.link

  override fun getIntlContactLink(): String? =
    getAppConfig()?.internationalContactUs?.link

  override fun getConsentDeclaration(): String? =
    getAppConfig()?.consentDeclaration?.link

  override fun getCaPrivacyNotice(): String? =
    getAppConfig()?.caPrivacyNotice?.link

  override fun getDoNotSellMyInfoDeclaration(): String? =
    getAppConfig()?.doNotSellMyPersonalInformation?.link

  /**
   * toList builds a plain List from the collection held by the config.
   */
  override fun getExcludedErrorCodes(): List<Int>? =
    getAppConfig()?.excludedErrorCodes?.toList()

  override fun getStrengthFaqLink(): String? =
    getAppConfig()?.strengthFaq?.link

  override fun getWeightsOnboardingVideos(): WeightsOnboardingVideos? =
    getAppConfig()?.weightsOnboardingVideos

  override fun getCustomerSupportEmail(): String =
    getAppConfig()?.customerSupportEmail ?: CUSTOMER_SUPPORT_EMAIL

  /**
   * Missing values become an empty string, so callers cannot tell an absent email from a blank
   * one.
   */
  override fun getSubscriptionsEmail(): String =
    getAppConfig()?.subscriptionsEmail ?: ""

  override fun getSubscriptionsPhone(): String =
    getAppConfig()?.subscriptionsPhone ?: ""

  override fun getWorkoutSaveInterval(): Int =
    getAppConfig()?.workoutSaveInterval ?: DEFAULT_WORKOUT_INTERVAL_IN_SECONDS

  override fun getWorkoutDurationThreshold(): Int =
    getAppConfig()?.workoutDurationThreshold ?: WORKOUT_MIN_DURATION_TO_SAVE_IN_HISTORY_IN_SEC

  override fun getFiltersThumbnails(): FiltersThumbnails? =
    getAppConfig()?.filtersThumbnails

  override fun getFiltersLabels(): FiltersLabels? =
    getAppConfig()?.filtersLabels

  /**
   * A missing config or field gives 0L; a stored value is widened to Long.
   */
  override fun getRateAppThrottleInterval(): Long =
    getAppConfig()?.rateAppThrottleInterval?.toLong() ?: 0L

  override fun getViLogLevel(): String? =
    getAppConfig()?.viLogLevel

  override fun getViUrl(): String? =
    getAppConfig()?.viUrl

  /**
   * These literal fallbacks apply only when the config or the field is missing.
   */
  override fun getBikeLeftLeanThreshold(): Int =
    getAppConfig()?.bikeLeftLeanThreshold ?: 1186

  override fun getBikeRightLeanThreshold(): Int =
    getAppConfig()?.bikeRightLeanThreshold ?: 2910

  override fun getDownloadAudioReadyThreshold(): Int? =
    getAppConfig()?.downloadAudioReadyThreshold

  /**
   * With no stored value this returns 20L; with 30 stored it returns 30L.
   */
  override fun getUserScreenTimeout(): Long =
    getAppConfig()?.userScreenTimeout?.toLong() ?: DEFAULT_USER_SCREEN_TIMEOUT

  override fun getFirebaseConfig(): FirebaseCloudMessaging? =
    getAppConfig()?.firebaseCloudMessaging

  override fun getQualtricsConfig(): Qualtrics? =
    getAppConfig()?.qualtrics

  override fun getForceUpdateConfig(): ForceUpdate? =
    getAppConfig()?.forceUpdate

  override fun getVayConfig(): VayConfig? =
    getAppConfig()?.vay

  override fun getFeedFmConfig(): FeedFmConfig? =
    getAppConfig()?.feedFmConfig

  override fun getLogConfig(): LogUrl? =
    getAppConfig()?.logUrl

  override fun getEulaConfig(): Eula? =
    getAppConfig()?.eula

  override fun getInteractionsLoggerSettings(): InteractionsLoggerSettings? {
    return getAppConfig()?.interactionsLoggerSettings
  }

  override fun getSupportUrlsConfig(): SupportUrls? {
    return getAppConfig()?.supportUrls
  }

  override fun getKeycloakConfig(): KeycloakConfig? =
      getAppConfig()?.keycloakConfig

  /**
   * Null and empty are both treated as missing: an error is logged and a fixed literal is
   * returned, so the result is never null.
   */
  override fun getXKey(): String {
    val xKey = getAppConfig()?.xKey
    if (xKey.isNullOrEmpty()) {
      Timber.e("AppConfigStorage: xKey is null or empty — decryption will fail")
      return "cn-north-1"
    }
    // isNullOrEmpty lets Kotlin smart-cast xKey to a non-null String here.
    return xKey
  }

  override fun getKeycloakEndpoints(): KeycloakEndpoints? =
      getAppConfig()?.keycloakEndpoints

  override fun getWeChat(): WeChat? = getAppConfig()?.weChat

  /**
   * Clears AppConfig and the related config classes listed here in one call to realmManager;
   * saveAppConfig calls it only when a config already exists.
   */
  private fun deleteAppConfig() =
    realmManager.delete(
      listOf(
        AppConfig::class.java,
        KeycloakConfig::class.java,
        Services::class.java,
        Endpoints::class.java,
        Eula::class.java,
        BiometricConsentWrapper::class.java,
        SingleUrlWrapper::class.java,
        RunSocialChannelPromotion::class.java,
        RadioChannelPromotion::class.java,
        Subscriptions::class.java,
        SingleUrlWrapper::class.java,
        FeedFmConfig::class.java,
        SamsungHealthConfig::class.java,
        TtsSettings::class.java,
      )
    )
}
