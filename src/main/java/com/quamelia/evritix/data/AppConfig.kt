/*
 * Holds the app's remote configuration in one object that Gson fills from JSON and Realm stores,
 * so the same model serves both parsing and storage. Grouped settings live in their own nested
 * types. Plain values such as URLs, contact details, thresholds and durations sit directly on this
 * class.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

open class AppConfig(
    @SerializedName("APIServerURL")
    var baseUrl: String? = null,
    @SerializedName("KeycloakServerURL")
    var keycloakUrl: String? = null,
    var keycloakEndpoints: KeycloakEndpoints? = null,
    @SerializedName("keycloak")
    var keycloakConfig: KeycloakConfig? = null,
    @SerializedName("cognito")
    var cognitoConfig: CognitoConfig? = null,
    var weChat: WeChat? = null,
    var services: Services? = null,
    @SerializedName("jrnyEndpoints")
    var endpoints: Endpoints? = null,
    var eula: Eula? = null,
    var license: SingleUrlWrapper? = null,
    var faq: SingleUrlWrapper? = null,
    var privacyPolicy: SingleUrlWrapper? = null,
    var visionSystemMappingConfigUrl: String? = null,
    var visionSystemMappingConfigUrlv2: String? = null,
    var visionSystemPromptsConfigUrl: String? = null,
    var excludedErrorCodes: RealmList<Int>? = null,
    var customerSupportEmail: String? = null,
    var upgradeKitPhone: String? = null,
    var subscriptionsEmail: String? = null,
    var subscriptionsPhone: String? = null,
    var freeTrialDurationDays: Int? = null,
    var logUrl: LogUrl? = null,
    var bikeLeftLeanThreshold: Int? = null,
    var bikeRightLeanThreshold: Int? = null,
    var workoutSaveInterval: Int? = null,
    var workoutDurationThreshold: Int? = null,
    var userScreenTimeout: Int? = null,
    var runSocialChannelPromotion: RunSocialChannelPromotion? = null,
    var radioChannelPromotion: RadioChannelPromotion? = null,
    var treadmillChannelPromotion: TreadmillChannelPromotion? = null,
    var subscriptions: Subscriptions? = null,
    var termsOfUse: SingleUrlWrapper? = null,
    var consentDeclaration: SingleUrlWrapper? = null,
    var internationalContactUs: SingleUrlWrapper? = null,
    var strengthFaq: SingleUrlWrapper? = null,
    var caPrivacyNotice: SingleUrlWrapper? = null,
    var biometricConsent: BiometricConsentWrapper? = null,
    var doNotSellMyPersonalInformation: SingleUrlWrapper? = null,
    var weightsModifiedPushUpsMultiplier: Float? = null,
    var weightsOnboardingVideos: WeightsOnboardingVideos? = null,
    var qualtrics: Qualtrics? = null,
    var forceUpdate: ForceUpdate? = null,
    var firebaseCloudMessaging: FirebaseCloudMessaging? = null,
    @SerializedName("radio")
    var feedFmConfig: FeedFmConfig? = null,
    @SerializedName("health")
    var samsungHealthConfig: SamsungHealthConfig? = null,
    var rateAppThrottleInterval: Int? = null,
    var downloadAudioReadyThreshold: Int? = null,
    @SerializedName("viBaseUrl")
    var viUrl: String? = null,
    var viLogLevel: String? = null,
    var viVerbosityLevel: String? = null,
    var filtersThumbnails: FiltersThumbnails? = null,
    var filtersLabels: FiltersLabels? = null,
    @SerializedName("vay")
    var vay: VayConfig? = null,
    var interactionsLoggerSettings: InteractionsLoggerSettings? = null,
    var supportUrls: SupportUrls? = null,
    var ttsSettings: TtsSettings? = null,
    @SerializedName("xKey")
    var xKey: String? = null,
) : RealmObject()
