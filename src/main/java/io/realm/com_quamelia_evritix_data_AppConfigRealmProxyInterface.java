/*
 * Declares the accessor contract for the persisted fields of an app configuration record, with one
 * realmGet$ method that returns each field's value and one realmSet$ method that takes its new
 * value. There are 57 such pairs, covering plain strings, boxed numbers, links to other model
 * types from the data package, and a single list of integers. Nothing here ties one field to
 * another or fixes an order of calls, so each field is read and written on its own.
 */
package io.realm;

import com.quamelia.evritix.data.BiometricConsentWrapper;
import com.quamelia.evritix.data.CognitoConfig;
import com.quamelia.evritix.data.Endpoints;
import com.quamelia.evritix.data.Eula;
import com.quamelia.evritix.data.FeedFmConfig;
import com.quamelia.evritix.data.FiltersLabels;
import com.quamelia.evritix.data.FiltersThumbnails;
import com.quamelia.evritix.data.FirebaseCloudMessaging;
import com.quamelia.evritix.data.ForceUpdate;
import com.quamelia.evritix.data.InteractionsLoggerSettings;
import com.quamelia.evritix.data.KeycloakConfig;
import com.quamelia.evritix.data.KeycloakEndpoints;
import com.quamelia.evritix.data.LogUrl;
import com.quamelia.evritix.data.Qualtrics;
import com.quamelia.evritix.data.RadioChannelPromotion;
import com.quamelia.evritix.data.RunSocialChannelPromotion;
import com.quamelia.evritix.data.SamsungHealthConfig;
import com.quamelia.evritix.data.Services;
import com.quamelia.evritix.data.SingleUrlWrapper;
import com.quamelia.evritix.data.Subscriptions;
import com.quamelia.evritix.data.SupportUrls;
import com.quamelia.evritix.data.TreadmillChannelPromotion;
import com.quamelia.evritix.data.TtsSettings;
import com.quamelia.evritix.data.VayConfig;
import com.quamelia.evritix.data.WeChat;
import com.quamelia.evritix.data.WeightsOnboardingVideos;

/**
 * Each method name is the realmGet$ or realmSet$ prefix followed by the exact field name, for
 * example realmGet$baseUrl. The dollar sign is a legal Java identifier character, so these names
 * cannot clash with ordinary bean accessors such as getBaseUrl.
 */
public interface com_quamelia_evritix_data_AppConfigRealmProxyInterface {
    public String realmGet$xKey();
    public void realmSet$xKey(String value);
    public String realmGet$baseUrl();
    public void realmSet$baseUrl(String value);
    public String realmGet$keycloakUrl();
    public void realmSet$keycloakUrl(String value);
    /**
     * KeycloakConfig is another model class, so this pair and the similar ones below expose a link
     * to a separate object rather than a plain value.
     */
    public KeycloakConfig realmGet$keycloakConfig();
    public void realmSet$keycloakConfig(KeycloakConfig value);
    /**
     * This field is a boxed Integer rather than an int, so the getter can return null and the
     * setter accepts null. Assigning a null result to an int unboxes it and throws
     * NullPointerException, and the same holds for every Integer field below.
     */
    public Integer realmGet$rateAppThrottleInterval();
    public void realmSet$rateAppThrottleInterval(Integer value);
    public FirebaseCloudMessaging realmGet$firebaseCloudMessaging();
    public void realmSet$firebaseCloudMessaging(FirebaseCloudMessaging value);
    public ForceUpdate realmGet$forceUpdate();
    public void realmSet$forceUpdate(ForceUpdate value);
    public LogUrl realmGet$logUrl();
    public void realmSet$logUrl(LogUrl value);
    public RunSocialChannelPromotion realmGet$runSocialChannelPromotion();
    public void realmSet$runSocialChannelPromotion(RunSocialChannelPromotion value);
    public RadioChannelPromotion realmGet$radioChannelPromotion();
    public void realmSet$radioChannelPromotion(RadioChannelPromotion value);
    public TreadmillChannelPromotion realmGet$treadmillChannelPromotion();
    public void realmSet$treadmillChannelPromotion(TreadmillChannelPromotion value);
    public Integer realmGet$workoutDurationThreshold();
    public void realmSet$workoutDurationThreshold(Integer value);
    public Integer realmGet$workoutSaveInterval();
    public void realmSet$workoutSaveInterval(Integer value);
    public Integer realmGet$downloadAudioReadyThreshold();
    public void realmSet$downloadAudioReadyThreshold(Integer value);
    public SupportUrls realmGet$supportUrls();
    public void realmSet$supportUrls(SupportUrls value);
    public InteractionsLoggerSettings realmGet$interactionsLoggerSettings();
    public void realmSet$interactionsLoggerSettings(InteractionsLoggerSettings value);
    public String realmGet$customerSupportEmail();
    public void realmSet$customerSupportEmail(String value);
    public String realmGet$subscriptionsEmail();
    public void realmSet$subscriptionsEmail(String value);
    public String realmGet$subscriptionsPhone();
    public void realmSet$subscriptionsPhone(String value);
    public String realmGet$upgradeKitPhone();
    public void realmSet$upgradeKitPhone(String value);
    /**
     * This is the only collection-typed field. The setter takes a whole RealmList, so changing one
     * code means working on the list the getter returns or passing in a complete new list.
     */
    public RealmList<Integer> realmGet$excludedErrorCodes();
    public void realmSet$excludedErrorCodes(RealmList<Integer> value);
    public Integer realmGet$userScreenTimeout();
    public void realmSet$userScreenTimeout(Integer value);
    public TtsSettings realmGet$ttsSettings();
    public void realmSet$ttsSettings(TtsSettings value);
    /**
     * Nine consecutive fields, termsOfUse through consentDeclaration, all use the SingleUrlWrapper
     * type. Passing a wrapper to the wrong one of these setters still compiles, so callers have to
     * match each one by name.
     */
    public SingleUrlWrapper realmGet$termsOfUse();
    public void realmSet$termsOfUse(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$privacyPolicy();
    public void realmSet$privacyPolicy(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$internationalContactUs();
    public void realmSet$internationalContactUs(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$license();
    public void realmSet$license(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$faq();
    public void realmSet$faq(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$strengthFaq();
    public void realmSet$strengthFaq(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$doNotSellMyPersonalInformation();
    public void realmSet$doNotSellMyPersonalInformation(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$caPrivacyNotice();
    public void realmSet$caPrivacyNotice(SingleUrlWrapper value);
    public SingleUrlWrapper realmGet$consentDeclaration();
    public void realmSet$consentDeclaration(SingleUrlWrapper value);
    public FiltersLabels realmGet$filtersLabels();
    public void realmSet$filtersLabels(FiltersLabels value);
    public FiltersThumbnails realmGet$filtersThumbnails();
    public void realmSet$filtersThumbnails(FiltersThumbnails value);
    public FeedFmConfig realmGet$feedFmConfig();
    public void realmSet$feedFmConfig(FeedFmConfig value);
    /**
     * The six fields from viUrl to visionSystemPromptsConfigUrl are plain Strings. Nothing in the
     * types tells a log level apart from a URL. The mapping config URL and its v2 counterpart are
     * separate fields, and neither one replaces the other.
     */
    public String realmGet$viUrl();
    public void realmSet$viUrl(String value);
    public String realmGet$viLogLevel();
    public void realmSet$viLogLevel(String value);
    public String realmGet$viVerbosityLevel();
    public void realmSet$viVerbosityLevel(String value);
    public String realmGet$visionSystemMappingConfigUrl();
    public void realmSet$visionSystemMappingConfigUrl(String value);
    public String realmGet$visionSystemMappingConfigUrlv2();
    public void realmSet$visionSystemMappingConfigUrlv2(String value);
    public String realmGet$visionSystemPromptsConfigUrl();
    public void realmSet$visionSystemPromptsConfigUrl(String value);
    public Subscriptions realmGet$subscriptions();
    public void realmSet$subscriptions(Subscriptions value);
    public Eula realmGet$eula();
    public void realmSet$eula(Eula value);
    public WeightsOnboardingVideos realmGet$weightsOnboardingVideos();
    public void realmSet$weightsOnboardingVideos(WeightsOnboardingVideos value);
    public Services realmGet$services();
    public void realmSet$services(Services value);
    public Qualtrics realmGet$qualtrics();
    public void realmSet$qualtrics(Qualtrics value);
    public WeChat realmGet$weChat();
    public void realmSet$weChat(WeChat value);
    /**
     * The method suffix vay comes from the field name and not from the VayConfig type, so renaming
     * the type leaves these method names unchanged.
     */
    public VayConfig realmGet$vay();
    public void realmSet$vay(VayConfig value);
    public CognitoConfig realmGet$cognitoConfig();
    public void realmSet$cognitoConfig(CognitoConfig value);
    public SamsungHealthConfig realmGet$samsungHealthConfig();
    public void realmSet$samsungHealthConfig(SamsungHealthConfig value);
    /**
     * This is the only Float field. Because it is boxed, it can be null, and using it in float
     * arithmetic unboxes it and throws on null.
     */
    public Float realmGet$weightsModifiedPushUpsMultiplier();
    public void realmSet$weightsModifiedPushUpsMultiplier(Float value);
    public Integer realmGet$freeTrialDurationDays();
    public void realmSet$freeTrialDurationDays(Integer value);
    /**
     * The left and right lean thresholds are two independent Integer fields. Nothing here bounds
     * their range or requires one to relate to the other.
     */
    public Integer realmGet$bikeLeftLeanThreshold();
    public void realmSet$bikeLeftLeanThreshold(Integer value);
    public Integer realmGet$bikeRightLeanThreshold();
    public void realmSet$bikeRightLeanThreshold(Integer value);
    public BiometricConsentWrapper realmGet$biometricConsent();
    public void realmSet$biometricConsent(BiometricConsentWrapper value);
    /**
     * These two linked endpoint objects sit alongside the String fields baseUrl and keycloakUrl at
     * the top. The interface keeps all four as separate fields and sets no rule about which one a
     * caller reads.
     */
    public Endpoints realmGet$endpoints();
    public void realmSet$endpoints(Endpoints value);
    public KeycloakEndpoints realmGet$keycloakEndpoints();
    public void realmSet$keycloakEndpoints(KeycloakEndpoints value);
}
