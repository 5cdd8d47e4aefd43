/*
 * Routes each per-class persistence operation for 43 model classes to the matching proxy class.
 * Most methods walk one fixed if-else chain of Class.equals tests and call a static method on the
 * proxy that chain selects, so adding or removing a model means editing every chain, the class set
 * and the schema map together. Objects that already are proxies are first resolved to their model
 * class through getSuperclass. Shared state is only the immutable class set and, inside
 * newInstance, the thread-local object context. Methods given a class or object throw for one
 * outside the 43, except hasPrimaryKeyImpl, which returns false.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marked as a Realm module through the annotation. The class has no instance fields, so every
 * instance behaves the same way. All per-class knowledge lives in the static set and in the
 * if-else chains below.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Holds every model class this mediator knows. It is fixed once during class initialization
     * and getModelClasses returns it as is. Its 43 entries must match the keys of
     * getExpectedObjectSchemaInfoMap and the branches of every dispatch chain; a class listed here
     * but missing from a chain would reach the missing-proxy exception in that method.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // An initial capacity of 43 makes the backing HashMap round its table up to the next power
        // of two, 64. The resize threshold is then 64 × 0.75 = 48, so all 43 additions fit without
        // rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(43);
        // The additions follow the same order as the branches of every chain below. Order has no
        // effect on the set's contents, but keeping it aligned makes it easy to check that each
        // class appears everywhere.
        modelClasses.add(com.quamelia.evritix.data.WorkTime.class);
        modelClasses.add(com.quamelia.evritix.data.WeightsOnboardingVideos.class);
        modelClasses.add(com.quamelia.evritix.data.WeChat.class);
        modelClasses.add(com.quamelia.evritix.data.VideoThumbnail.class);
        modelClasses.add(com.quamelia.evritix.data.VideoMetadata.class);
        modelClasses.add(com.quamelia.evritix.data.VideoGenericCardData.class);
        modelClasses.add(com.quamelia.evritix.data.VayConfig.class);
        modelClasses.add(com.quamelia.evritix.data.UpdateStatusResponse.class);
        modelClasses.add(com.quamelia.evritix.data.TtsSettings.class);
        modelClasses.add(com.quamelia.evritix.data.TreadmillChannelPromotion.class);
        modelClasses.add(com.quamelia.evritix.data.Thumbnails.class);
        modelClasses.add(com.quamelia.evritix.data.SupportUrls.class);
        modelClasses.add(com.quamelia.evritix.data.SupportDetails.class);
        modelClasses.add(com.quamelia.evritix.data.Subscriptions.class);
        modelClasses.add(com.quamelia.evritix.data.SingleUrlWrapper.class);
        modelClasses.add(com.quamelia.evritix.data.Services.class);
        modelClasses.add(com.quamelia.evritix.data.SamsungHealthConfig.class);
        modelClasses.add(com.quamelia.evritix.data.RunSocialChannelPromotion.class);
        modelClasses.add(com.quamelia.evritix.data.RadioChannelPromotion.class);
        modelClasses.add(com.quamelia.evritix.data.Qualtrics.class);
        modelClasses.add(com.quamelia.evritix.data.MachineFeaturedContent.class);
        modelClasses.add(com.quamelia.evritix.data.LogUrl.class);
        modelClasses.add(com.quamelia.evritix.data.KeycloakEndpoints.class);
        modelClasses.add(com.quamelia.evritix.data.KeycloakConfig.class);
        modelClasses.add(com.quamelia.evritix.data.Intercept.class);
        modelClasses.add(com.quamelia.evritix.data.InteractionsLoggerSettings.class);
        modelClasses.add(com.quamelia.evritix.data.HalFeaturedContentActionData.class);
        modelClasses.add(com.quamelia.evritix.data.ForceUpdate.class);
        modelClasses.add(com.quamelia.evritix.data.FirebaseCloudMessaging.class);
        modelClasses.add(com.quamelia.evritix.data.FiltersThumbnails.class);
        modelClasses.add(com.quamelia.evritix.data.FiltersLabels.class);
        modelClasses.add(com.quamelia.evritix.data.FilterLabel.class);
        modelClasses.add(com.quamelia.evritix.data.FeedFmConfig.class);
        modelClasses.add(com.quamelia.evritix.data.Eula.class);
        modelClasses.add(com.quamelia.evritix.data.Endpoints.class);
        modelClasses.add(com.quamelia.evritix.data.EinsteinVideo.class);
        modelClasses.add(com.quamelia.evritix.data.ETWRoute.class);
        modelClasses.add(com.quamelia.evritix.data.DeviceUser.class);
        modelClasses.add(com.quamelia.evritix.data.CognitoConfig.class);
        modelClasses.add(com.quamelia.evritix.data.BiometricConsentWrapper.class);
        modelClasses.add(com.quamelia.evritix.data.BiometricConsentData.class);
        modelClasses.add(com.quamelia.evritix.data.AppConfig.class);
        modelClasses.add(com.quamelia.evritix.data.Android.class);
        // The unmodifiable view makes add or remove calls on the result of getModelClasses throw
        // instead of changing the class list. The local set is not reachable anywhere else, so
        // nothing can change the view's contents after this point.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the class-to-schema map by asking each proxy for its expected object schema. It
     * creates a fresh map on every call, so a caller may change the returned map without affecting
     * later calls, but each call makes 43 proxy calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // As with the class set, a capacity of 43 gives 64 buckets and a threshold of 48, so the
        // 43 puts below never trigger a resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(43);
        // Each entry pairs a model class with the static schema description of that class's own
        // proxy. A mismatched pair would record another class's layout under this class.
        infoMap.put(com.quamelia.evritix.data.WorkTime.class, io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.WeightsOnboardingVideos.class, io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.WeChat.class, io.realm.com_quamelia_evritix_data_WeChatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.VideoThumbnail.class, io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.VideoMetadata.class, io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.VideoGenericCardData.class, io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.VayConfig.class, io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.UpdateStatusResponse.class, io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.TtsSettings.class, io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.TreadmillChannelPromotion.class, io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Thumbnails.class, io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.SupportUrls.class, io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.SupportDetails.class, io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Subscriptions.class, io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.SingleUrlWrapper.class, io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Services.class, io.realm.com_quamelia_evritix_data_ServicesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.SamsungHealthConfig.class, io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.RunSocialChannelPromotion.class, io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.RadioChannelPromotion.class, io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Qualtrics.class, io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.MachineFeaturedContent.class, io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.LogUrl.class, io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.KeycloakEndpoints.class, io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.KeycloakConfig.class, io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Intercept.class, io.realm.com_quamelia_evritix_data_InterceptRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.InteractionsLoggerSettings.class, io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.HalFeaturedContentActionData.class, io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.ForceUpdate.class, io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.FirebaseCloudMessaging.class, io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.FiltersThumbnails.class, io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.FiltersLabels.class, io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.FilterLabel.class, io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.FeedFmConfig.class, io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Eula.class, io.realm.com_quamelia_evritix_data_EulaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.Endpoints.class, io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.EinsteinVideo.class, io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.ETWRoute.class, io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.DeviceUser.class, io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.CognitoConfig.class, io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.BiometricConsentWrapper.class, io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.BiometricConsentData.class, io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.quamelia.evritix.data.AppConfig.class, io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.getExpectedObjectSchemaInfo());
        // After this put, the key set covers the same 43 classes as MODEL_CLASSES. A class missing
        // here would have no expected schema even though the other methods accept it.
        infoMap.put(com.quamelia.evritix.data.Android.class, io.realm.com_quamelia_evritix_data_AndroidRealmProxy.getExpectedObjectSchemaInfo());
        // The map is returned without an unmodifiable wrapper, unlike MODEL_CLASSES, so the caller
        // receives a modifiable map.
        return infoMap;
    }

    /**
     * Returns column index information for one model class by passing the schema info to the
     * static factory on that class's proxy. copyOrUpdate later casts column info taken from the
     * realm's schema to each proxy's own ColumnInfo subtype, so a class's info must come from its
     * own proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base class check runs before any comparison, so whatever it rejects never reaches
        // the chain below.
        checkClass(clazz);

        // Matching uses Class.equals, an exact comparison, so a proxy class or any subclass of
        // WorkTime does not take this branch. With 43 branches, WorkTime costs one comparison and
        // Android, the last, costs 43.
        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // Only the schema info is forwarded. The proxy decides which columns to look up in it.
            return io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return io.realm.com_quamelia_evritix_data_WeChatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return io.realm.com_quamelia_evritix_data_ServicesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return io.realm.com_quamelia_evritix_data_InterceptRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return io.realm.com_quamelia_evritix_data_EulaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            // Android is the last of the 43 branches, reached only after 42 failed comparisons. A
            // class appended to the chains adds one more comparison before it.
            return io.realm.com_quamelia_evritix_data_AndroidRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class that passed the base class check but is not among the 43 ends here. The
            // exception is built by the base class and thrown, not returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the name under which this mediator knows it. Each returned string
     * equals the class's simple name and is the exact input that getClazzImpl accepts for the
     * reverse lookup.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // Round-trip example: WorkTime.class gives "WorkTime", and getClazzImpl("WorkTime")
            // gives WorkTime.class back. Changing one literal without the matching literal in
            // getClazzImpl breaks that round trip.
            return "WorkTime";
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return "WeightsOnboardingVideos";
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return "WeChat";
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return "VideoThumbnail";
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return "VideoMetadata";
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return "VideoGenericCardData";
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return "VayConfig";
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return "UpdateStatusResponse";
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return "TtsSettings";
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return "TreadmillChannelPromotion";
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return "Thumbnails";
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return "SupportUrls";
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return "SupportDetails";
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return "Subscriptions";
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return "SingleUrlWrapper";
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return "Services";
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return "SamsungHealthConfig";
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return "RunSocialChannelPromotion";
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return "RadioChannelPromotion";
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return "Qualtrics";
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return "MachineFeaturedContent";
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return "LogUrl";
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return "KeycloakEndpoints";
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return "KeycloakConfig";
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return "Intercept";
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return "InteractionsLoggerSettings";
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return "HalFeaturedContentActionData";
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return "ForceUpdate";
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return "FirebaseCloudMessaging";
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return "FiltersThumbnails";
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return "FiltersLabels";
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return "FilterLabel";
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return "FeedFmConfig";
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return "Eula";
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return "Endpoints";
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return "EinsteinVideo";
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return "ETWRoute";
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return "DeviceUser";
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return "CognitoConfig";
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return "BiometricConsentWrapper";
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return "BiometricConsentData";
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return "AppConfig";
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            // The name is a literal rather than a getSimpleName call, so renaming a model class
            // leaves this string unchanged until it is edited here and in getClazzImpl.
            return "Android";
        } else {
            // Unknown classes throw rather than return null, so callers never receive a missing
            // name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The reverse of getSimpleClassNameImpl: turns a simple name back into its model class through
     * a chain of String.equals tests, in the same order as the other chains.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The base name check runs before the first equals call below.
        checkClassName(className);

        // String.equals is exact and case-sensitive. "worktime", or "WorkTime" with a trailing
        // space, falls through every branch to the exception.
        if (className.equals("WorkTime")) {
            return com.quamelia.evritix.data.WorkTime.class;
        } else if (className.equals("WeightsOnboardingVideos")) {
            return com.quamelia.evritix.data.WeightsOnboardingVideos.class;
        } else if (className.equals("WeChat")) {
            return com.quamelia.evritix.data.WeChat.class;
        } else if (className.equals("VideoThumbnail")) {
            return com.quamelia.evritix.data.VideoThumbnail.class;
        } else if (className.equals("VideoMetadata")) {
            return com.quamelia.evritix.data.VideoMetadata.class;
        } else if (className.equals("VideoGenericCardData")) {
            return com.quamelia.evritix.data.VideoGenericCardData.class;
        } else if (className.equals("VayConfig")) {
            return com.quamelia.evritix.data.VayConfig.class;
        } else if (className.equals("UpdateStatusResponse")) {
            return com.quamelia.evritix.data.UpdateStatusResponse.class;
        } else if (className.equals("TtsSettings")) {
            return com.quamelia.evritix.data.TtsSettings.class;
        } else if (className.equals("TreadmillChannelPromotion")) {
            return com.quamelia.evritix.data.TreadmillChannelPromotion.class;
        } else if (className.equals("Thumbnails")) {
            return com.quamelia.evritix.data.Thumbnails.class;
        } else if (className.equals("SupportUrls")) {
            return com.quamelia.evritix.data.SupportUrls.class;
        } else if (className.equals("SupportDetails")) {
            return com.quamelia.evritix.data.SupportDetails.class;
        } else if (className.equals("Subscriptions")) {
            return com.quamelia.evritix.data.Subscriptions.class;
        } else if (className.equals("SingleUrlWrapper")) {
            return com.quamelia.evritix.data.SingleUrlWrapper.class;
        } else if (className.equals("Services")) {
            return com.quamelia.evritix.data.Services.class;
        } else if (className.equals("SamsungHealthConfig")) {
            return com.quamelia.evritix.data.SamsungHealthConfig.class;
        } else if (className.equals("RunSocialChannelPromotion")) {
            return com.quamelia.evritix.data.RunSocialChannelPromotion.class;
        } else if (className.equals("RadioChannelPromotion")) {
            return com.quamelia.evritix.data.RadioChannelPromotion.class;
        } else if (className.equals("Qualtrics")) {
            return com.quamelia.evritix.data.Qualtrics.class;
        } else if (className.equals("MachineFeaturedContent")) {
            return com.quamelia.evritix.data.MachineFeaturedContent.class;
        } else if (className.equals("LogUrl")) {
            return com.quamelia.evritix.data.LogUrl.class;
        } else if (className.equals("KeycloakEndpoints")) {
            return com.quamelia.evritix.data.KeycloakEndpoints.class;
        } else if (className.equals("KeycloakConfig")) {
            return com.quamelia.evritix.data.KeycloakConfig.class;
        } else if (className.equals("Intercept")) {
            return com.quamelia.evritix.data.Intercept.class;
        } else if (className.equals("InteractionsLoggerSettings")) {
            return com.quamelia.evritix.data.InteractionsLoggerSettings.class;
        } else if (className.equals("HalFeaturedContentActionData")) {
            return com.quamelia.evritix.data.HalFeaturedContentActionData.class;
        } else if (className.equals("ForceUpdate")) {
            return com.quamelia.evritix.data.ForceUpdate.class;
        } else if (className.equals("FirebaseCloudMessaging")) {
            return com.quamelia.evritix.data.FirebaseCloudMessaging.class;
        } else if (className.equals("FiltersThumbnails")) {
            return com.quamelia.evritix.data.FiltersThumbnails.class;
        } else if (className.equals("FiltersLabels")) {
            return com.quamelia.evritix.data.FiltersLabels.class;
        } else if (className.equals("FilterLabel")) {
            return com.quamelia.evritix.data.FilterLabel.class;
        } else if (className.equals("FeedFmConfig")) {
            return com.quamelia.evritix.data.FeedFmConfig.class;
        } else if (className.equals("Eula")) {
            return com.quamelia.evritix.data.Eula.class;
        } else if (className.equals("Endpoints")) {
            return com.quamelia.evritix.data.Endpoints.class;
        } else if (className.equals("EinsteinVideo")) {
            return com.quamelia.evritix.data.EinsteinVideo.class;
        } else if (className.equals("ETWRoute")) {
            return com.quamelia.evritix.data.ETWRoute.class;
        } else if (className.equals("DeviceUser")) {
            return com.quamelia.evritix.data.DeviceUser.class;
        } else if (className.equals("CognitoConfig")) {
            return com.quamelia.evritix.data.CognitoConfig.class;
        } else if (className.equals("BiometricConsentWrapper")) {
            return com.quamelia.evritix.data.BiometricConsentWrapper.class;
        } else if (className.equals("BiometricConsentData")) {
            return com.quamelia.evritix.data.BiometricConsentData.class;
        } else if (className.equals("AppConfig")) {
            return com.quamelia.evritix.data.AppConfig.class;
        } else if (className.equals("Android")) {
            // This is the last of 43 string comparisons. The names are unique, so the order of the
            // tests never changes which class comes back.
            return com.quamelia.evritix.data.Android.class;
        } else {
            // This overload of the missing-proxy exception takes the unmatched name, because no
            // Class object exists to pass.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Tells whether a class is one of the four keyed model types: UpdateStatusResponse,
     * SupportDetails, MachineFeaturedContent and DeviceUser. Unlike the other dispatchers, it runs
     * no class check, uses isAssignableFrom, and has no fallback exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses, so a proxy class that extends DeviceUser also
        // gives true. The || chain stops at the first match. Example: DeviceUser.class fails the
        // first three tests and passes the fourth. WorkTime.class fails all four and gives false
        // instead of an exception.
        return com.quamelia.evritix.data.UpdateStatusResponse.class.isAssignableFrom(clazz) ||
                com.quamelia.evritix.data.SupportDetails.class.isAssignableFrom(clazz) ||
                com.quamelia.evritix.data.MachineFeaturedContent.class.isAssignableFrom(clazz) ||
                com.quamelia.evritix.data.DeviceUser.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a proxy instance bound to an existing row. The proxy constructors take no arguments,
     * so the realm, row, column info, default-value flag and excluded fields travel through the
     * thread-local object context. That context must be filled before construction and emptied
     * afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context belongs to the calling thread, so concurrent calls on different threads each
        // see their own values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm as an argument here. An object
            // of another type fails with ClassCastException before set runs, and the finally block
            // still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check comes after the context is filled. If the check throws, the finally
            // block below still clears the context, so no values from this call stay behind for
            // the next construction on this thread.
            checkClass(clazz);

            if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
                // The new proxy is built while the context holds this call's values. clazz.cast
                // confirms at run time that the proxy is an instance of the requested model class
                // before it is returned.
                return clazz.cast(new io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_WeChatRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_VayConfigRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_ServicesRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_QualtricsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_LogUrlRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_InterceptRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_EulaRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_EndpointsRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_AppConfigRealmProxy());
            } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
                return clazz.cast(new io.realm.com_quamelia_evritix_data_AndroidRealmProxy());
            } else {
                // An unknown class throws from inside the try block, so the context is cleared on
                // this path too.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally covers normal returns and every exception. Without it, this
            // call's realm, row and column info would stay in this thread's context after the
            // method ends.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static initializer. Every call gives the
     * same instance, so an identity comparison with an earlier result holds.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates a matching object when update is set, by
     * dispatching on the object's model class. The cache and import flags pass unchanged to the
     * proxy. The unchecked (E) casts are the reason the cast warning is suppressed.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is an instance of a proxy class, which the code relies on extending its
        // model class directly, so getSuperclass recovers the model. An unmanaged object already
        // is the model. Example: a managed DeviceUser reports its proxy class, and getSuperclass
        // turns that into DeviceUser.class, which the chain matches.
        Class<?> clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // Column info is looked up in the realm's schema by model class and cast to the
            // proxy's own ColumnInfo subtype before the call. The result is checked at run time by
            // clazz.cast and then cast, unchecked, to E.
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.WorkTimeColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.WorkTime.class), (com.quamelia.evritix.data.WorkTime) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.WeightsOnboardingVideosColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.WeightsOnboardingVideos.class), (com.quamelia.evritix.data.WeightsOnboardingVideos) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_WeChatRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_WeChatRealmProxy.WeChatColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.WeChat.class), (com.quamelia.evritix.data.WeChat) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.VideoThumbnailColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.VideoThumbnail.class), (com.quamelia.evritix.data.VideoThumbnail) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.VideoMetadataColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.VideoMetadata.class), (com.quamelia.evritix.data.VideoMetadata) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.VideoGenericCardDataColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.VideoGenericCardData.class), (com.quamelia.evritix.data.VideoGenericCardData) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.VayConfigColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.VayConfig.class), (com.quamelia.evritix.data.VayConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            // UpdateStatusResponse is one of the four classes that hasPrimaryKeyImpl reports as
            // keyed. This branch still forwards update exactly as the unkeyed branches do, and
            // leaves any key handling to the proxy.
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.UpdateStatusResponseColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.UpdateStatusResponse.class), (com.quamelia.evritix.data.UpdateStatusResponse) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.TtsSettingsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.TtsSettings.class), (com.quamelia.evritix.data.TtsSettings) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.TreadmillChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.TreadmillChannelPromotion.class), (com.quamelia.evritix.data.TreadmillChannelPromotion) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.ThumbnailsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Thumbnails.class), (com.quamelia.evritix.data.Thumbnails) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.SupportUrlsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.SupportUrls.class), (com.quamelia.evritix.data.SupportUrls) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.SupportDetailsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.SupportDetails.class), (com.quamelia.evritix.data.SupportDetails) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.SubscriptionsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Subscriptions.class), (com.quamelia.evritix.data.Subscriptions) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.SingleUrlWrapperColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.SingleUrlWrapper.class), (com.quamelia.evritix.data.SingleUrlWrapper) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ServicesRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_ServicesRealmProxy.ServicesColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Services.class), (com.quamelia.evritix.data.Services) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.SamsungHealthConfigColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.SamsungHealthConfig.class), (com.quamelia.evritix.data.SamsungHealthConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.RunSocialChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RunSocialChannelPromotion.class), (com.quamelia.evritix.data.RunSocialChannelPromotion) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.RadioChannelPromotionColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.RadioChannelPromotion.class), (com.quamelia.evritix.data.RadioChannelPromotion) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.QualtricsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Qualtrics.class), (com.quamelia.evritix.data.Qualtrics) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.MachineFeaturedContentColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.MachineFeaturedContent.class), (com.quamelia.evritix.data.MachineFeaturedContent) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.LogUrlColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.LogUrl.class), (com.quamelia.evritix.data.LogUrl) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.KeycloakEndpointsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.KeycloakEndpoints.class), (com.quamelia.evritix.data.KeycloakEndpoints) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.KeycloakConfigColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.KeycloakConfig.class), (com.quamelia.evritix.data.KeycloakConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_InterceptRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_InterceptRealmProxy.InterceptColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Intercept.class), (com.quamelia.evritix.data.Intercept) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.InteractionsLoggerSettingsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.InteractionsLoggerSettings.class), (com.quamelia.evritix.data.InteractionsLoggerSettings) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.HalFeaturedContentActionDataColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.HalFeaturedContentActionData.class), (com.quamelia.evritix.data.HalFeaturedContentActionData) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.ForceUpdateColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ForceUpdate.class), (com.quamelia.evritix.data.ForceUpdate) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.FirebaseCloudMessagingColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.FirebaseCloudMessaging.class), (com.quamelia.evritix.data.FirebaseCloudMessaging) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.FiltersThumbnailsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.FiltersThumbnails.class), (com.quamelia.evritix.data.FiltersThumbnails) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.FiltersLabelsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.FiltersLabels.class), (com.quamelia.evritix.data.FiltersLabels) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.FilterLabelColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.FilterLabel.class), (com.quamelia.evritix.data.FilterLabel) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.FeedFmConfigColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.FeedFmConfig.class), (com.quamelia.evritix.data.FeedFmConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_EulaRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_EulaRealmProxy.EulaColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Eula.class), (com.quamelia.evritix.data.Eula) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.EndpointsColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Endpoints.class), (com.quamelia.evritix.data.Endpoints) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.EinsteinVideoColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.EinsteinVideo.class), (com.quamelia.evritix.data.EinsteinVideo) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.ETWRouteColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.ETWRoute.class), (com.quamelia.evritix.data.ETWRoute) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.DeviceUserColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.DeviceUser.class), (com.quamelia.evritix.data.DeviceUser) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.CognitoConfigColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.CognitoConfig.class), (com.quamelia.evritix.data.CognitoConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.BiometricConsentWrapperColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.BiometricConsentWrapper.class), (com.quamelia.evritix.data.BiometricConsentWrapper) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.BiometricConsentDataColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.BiometricConsentData.class), (com.quamelia.evritix.data.BiometricConsentData) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.AppConfigColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.AppConfig.class), (com.quamelia.evritix.data.AppConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            // Every branch has the same shape: read column info from the schema, cast it, cast the
            // object, then call the proxy. A new model needs a branch of exactly this shape.
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_AndroidRealmProxy.copyOrUpdate(realm, (io.realm.com_quamelia_evritix_data_AndroidRealmProxy.AndroidColumnInfo) realm.getSchema().getColumnInfo(com.quamelia.evritix.data.Android.class), (com.quamelia.evritix.data.Android) obj, update, cache, flags));
        } else {
            // A model type outside the 43, such as an unrelated RealmModel implementation, ends
            // here before any proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy and returns the long value that the proxy's insert
     * returns. The caller-supplied cache is passed through unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This is the same proxy-to-model resolution as in copyOrUpdate. A null object fails here
        // with NullPointerException: instanceof is false for null, so getClass() is then called on
        // it.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // The object is cast to the model type. A proxy instance also passes this cast,
            // because its class extends the model class.
            return io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.insert(realm, (com.quamelia.evritix.data.WorkTime) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.insert(realm, (com.quamelia.evritix.data.WeightsOnboardingVideos) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return io.realm.com_quamelia_evritix_data_WeChatRealmProxy.insert(realm, (com.quamelia.evritix.data.WeChat) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.insert(realm, (com.quamelia.evritix.data.VideoThumbnail) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.insert(realm, (com.quamelia.evritix.data.VideoMetadata) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.insert(realm, (com.quamelia.evritix.data.VideoGenericCardData) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.VayConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.insert(realm, (com.quamelia.evritix.data.UpdateStatusResponse) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.insert(realm, (com.quamelia.evritix.data.TtsSettings) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.insert(realm, (com.quamelia.evritix.data.TreadmillChannelPromotion) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, (com.quamelia.evritix.data.Thumbnails) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.insert(realm, (com.quamelia.evritix.data.SupportUrls) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insert(realm, (com.quamelia.evritix.data.SupportDetails) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.insert(realm, (com.quamelia.evritix.data.Subscriptions) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.insert(realm, (com.quamelia.evritix.data.SingleUrlWrapper) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return io.realm.com_quamelia_evritix_data_ServicesRealmProxy.insert(realm, (com.quamelia.evritix.data.Services) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.SamsungHealthConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.insert(realm, (com.quamelia.evritix.data.RunSocialChannelPromotion) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.insert(realm, (com.quamelia.evritix.data.RadioChannelPromotion) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.insert(realm, (com.quamelia.evritix.data.Qualtrics) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.insert(realm, (com.quamelia.evritix.data.MachineFeaturedContent) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.insert(realm, (com.quamelia.evritix.data.LogUrl) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.insert(realm, (com.quamelia.evritix.data.KeycloakEndpoints) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.KeycloakConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return io.realm.com_quamelia_evritix_data_InterceptRealmProxy.insert(realm, (com.quamelia.evritix.data.Intercept) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.insert(realm, (com.quamelia.evritix.data.InteractionsLoggerSettings) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insert(realm, (com.quamelia.evritix.data.HalFeaturedContentActionData) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.insert(realm, (com.quamelia.evritix.data.ForceUpdate) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.insert(realm, (com.quamelia.evritix.data.FirebaseCloudMessaging) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.insert(realm, (com.quamelia.evritix.data.FiltersThumbnails) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.insert(realm, (com.quamelia.evritix.data.FiltersLabels) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, (com.quamelia.evritix.data.FilterLabel) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.FeedFmConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return io.realm.com_quamelia_evritix_data_EulaRealmProxy.insert(realm, (com.quamelia.evritix.data.Eula) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.insert(realm, (com.quamelia.evritix.data.Endpoints) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.insert(realm, (com.quamelia.evritix.data.EinsteinVideo) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.insert(realm, (com.quamelia.evritix.data.ETWRoute) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.insert(realm, (com.quamelia.evritix.data.DeviceUser) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.CognitoConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.insert(realm, (com.quamelia.evritix.data.BiometricConsentWrapper) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.insert(realm, (com.quamelia.evritix.data.BiometricConsentData) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.AppConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            // Android is the last of the 43 branches here too. The branch order matches the schema
            // map and the class set.
            return io.realm.com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, (com.quamelia.evritix.data.Android) object, cache);
        } else {
            // An unmatched class throws before any proxy is called, so this method inserts nothing
            // for it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert. The first element picks the proxy and is inserted on its own. The rest of the
     * iterator then goes to that same proxy's iterator-based insert, and all of these calls share
     * one cache.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is used throughout, so the element consumed for routing is not seen again
        // by the bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to the element count. For example, 100 elements give a 128-bucket
        // table with a threshold of 96, so the map may still grow if more than 96 entries are
        // added. An empty collection gives a zero-capacity map that is never used.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // For an empty collection this test fails, and the method returns without calling any
        // proxy or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Only the first element decides the class. Later elements are not checked in this
            // method.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
                // The first element goes through the single-object insert, and its return value is
                // ignored. Any cache entry the proxy adds for it is visible to the bulk call that
                // follows, because both calls receive the same map.
                io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.insert(realm, (com.quamelia.evritix.data.WorkTime) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
                io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.insert(realm, (com.quamelia.evritix.data.WeightsOnboardingVideos) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
                io.realm.com_quamelia_evritix_data_WeChatRealmProxy.insert(realm, (com.quamelia.evritix.data.WeChat) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
                io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.insert(realm, (com.quamelia.evritix.data.VideoThumbnail) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
                io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.insert(realm, (com.quamelia.evritix.data.VideoMetadata) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
                io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.insert(realm, (com.quamelia.evritix.data.VideoGenericCardData) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
                io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.VayConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
                io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.insert(realm, (com.quamelia.evritix.data.UpdateStatusResponse) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
                io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.insert(realm, (com.quamelia.evritix.data.TtsSettings) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
                io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.insert(realm, (com.quamelia.evritix.data.TreadmillChannelPromotion) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
                io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, (com.quamelia.evritix.data.Thumbnails) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
                io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.insert(realm, (com.quamelia.evritix.data.SupportUrls) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
                io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insert(realm, (com.quamelia.evritix.data.SupportDetails) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
                io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.insert(realm, (com.quamelia.evritix.data.Subscriptions) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
                io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.insert(realm, (com.quamelia.evritix.data.SingleUrlWrapper) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
                io.realm.com_quamelia_evritix_data_ServicesRealmProxy.insert(realm, (com.quamelia.evritix.data.Services) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
                io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.SamsungHealthConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
                io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.insert(realm, (com.quamelia.evritix.data.RunSocialChannelPromotion) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
                io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.insert(realm, (com.quamelia.evritix.data.RadioChannelPromotion) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
                io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.insert(realm, (com.quamelia.evritix.data.Qualtrics) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
                io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.insert(realm, (com.quamelia.evritix.data.MachineFeaturedContent) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
                io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.insert(realm, (com.quamelia.evritix.data.LogUrl) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
                io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.insert(realm, (com.quamelia.evritix.data.KeycloakEndpoints) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
                io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.KeycloakConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
                io.realm.com_quamelia_evritix_data_InterceptRealmProxy.insert(realm, (com.quamelia.evritix.data.Intercept) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
                io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.insert(realm, (com.quamelia.evritix.data.InteractionsLoggerSettings) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
                io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insert(realm, (com.quamelia.evritix.data.HalFeaturedContentActionData) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
                io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.insert(realm, (com.quamelia.evritix.data.ForceUpdate) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
                io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.insert(realm, (com.quamelia.evritix.data.FirebaseCloudMessaging) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
                io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.insert(realm, (com.quamelia.evritix.data.FiltersThumbnails) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
                io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.insert(realm, (com.quamelia.evritix.data.FiltersLabels) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
                io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, (com.quamelia.evritix.data.FilterLabel) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
                io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.FeedFmConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
                io.realm.com_quamelia_evritix_data_EulaRealmProxy.insert(realm, (com.quamelia.evritix.data.Eula) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
                io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.insert(realm, (com.quamelia.evritix.data.Endpoints) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
                io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.insert(realm, (com.quamelia.evritix.data.EinsteinVideo) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
                io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.insert(realm, (com.quamelia.evritix.data.ETWRoute) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
                io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.insert(realm, (com.quamelia.evritix.data.DeviceUser) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
                io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.CognitoConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
                io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.insert(realm, (com.quamelia.evritix.data.BiometricConsentWrapper) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
                io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.insert(realm, (com.quamelia.evritix.data.BiometricConsentData) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
                io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.insert(realm, (com.quamelia.evritix.data.AppConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
                // If the first element matches no branch, the exception that follows leaves every
                // remaining element unprocessed.
                io.realm.com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, (com.quamelia.evritix.data.Android) object, cache);
            } else {
                // Thrown before any element is inserted, because the first element is the one that
                // failed to match.
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                // The remaining elements go through the proxy of the first element's class.
                if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
                    // The iterator is already past the first element, and the same cache goes
                    // along, so the proxy continues from the second element with whatever the
                    // first call put in the cache.
                    io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
                    io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
                    io.realm.com_quamelia_evritix_data_WeChatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
                    io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
                    io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
                    io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
                    io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
                    io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
                    io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
                    io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
                    io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
                    io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
                    io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
                    io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
                    io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
                    io.realm.com_quamelia_evritix_data_ServicesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
                    io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
                    io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
                    io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
                    io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
                    io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
                    io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
                    io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
                    io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
                    io.realm.com_quamelia_evritix_data_InterceptRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
                    io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
                    io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
                    io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
                    io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
                    io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
                    io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
                    io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
                    io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
                    io.realm.com_quamelia_evritix_data_EulaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
                    io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
                    io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
                    io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
                    io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
                    io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
                    io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
                    io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
                    io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
                    // Reached only when the first element was an Android instance. The whole
                    // remaining iterator goes to this proxy.
                    io.realm.com_quamelia_evritix_data_AndroidRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insert-or-update, routed exactly like insert. The proxy's insertOrUpdate
     * receives the caller's cache, and its long result is returned unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // getSuperclass returns only the immediate parent. A proxy class that did not extend its
        // model directly would resolve to an intermediate class and miss every branch.
        Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // Only the proxy method name differs from the insert branches. The casts and the cache
            // handling are the same.
            return io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.WorkTime) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.WeightsOnboardingVideos) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return io.realm.com_quamelia_evritix_data_WeChatRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.WeChat) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VideoThumbnail) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VideoMetadata) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VideoGenericCardData) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VayConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            // UpdateStatusResponse is among the keyed classes of hasPrimaryKeyImpl. This
            // dispatcher does not consult that method, so keyed and unkeyed objects take the same
            // route here.
            return io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.UpdateStatusResponse) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.TtsSettings) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.TreadmillChannelPromotion) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Thumbnails) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SupportUrls) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SupportDetails) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Subscriptions) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SingleUrlWrapper) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return io.realm.com_quamelia_evritix_data_ServicesRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Services) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SamsungHealthConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.RunSocialChannelPromotion) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.RadioChannelPromotion) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Qualtrics) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.MachineFeaturedContent) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.LogUrl) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.KeycloakEndpoints) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.KeycloakConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return io.realm.com_quamelia_evritix_data_InterceptRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Intercept) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.InteractionsLoggerSettings) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.HalFeaturedContentActionData) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.ForceUpdate) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FirebaseCloudMessaging) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FiltersThumbnails) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FiltersLabels) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FilterLabel) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FeedFmConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return io.realm.com_quamelia_evritix_data_EulaRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Eula) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Endpoints) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.EinsteinVideo) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.ETWRoute) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.DeviceUser) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.CognitoConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.BiometricConsentWrapper) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.BiometricConsentData) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.AppConfig) object, cache);
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            return io.realm.com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Android) object, cache);
        } else {
            // As in insert, an unmatched class throws before any proxy is called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update, with the same shape as the bulk insert. The first element picks the
     * proxy and is handled alone, then the rest of the iterator follows with the shared cache.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized the same way as in the bulk insert. For example, size 10 gives 16 buckets with a
        // threshold of 12, and size 0 gives a minimal map that the empty case never uses.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips everything below, so the method returns without touching the
        // realm or throwing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // Routing depends only on this first element's resolved model class.
            Class<?> clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();

            if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
                // The first element's own result is discarded, and this method returns nothing to
                // its caller.
                io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.WorkTime) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
                io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.WeightsOnboardingVideos) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
                io.realm.com_quamelia_evritix_data_WeChatRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.WeChat) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
                io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VideoThumbnail) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
                io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VideoMetadata) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
                io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VideoGenericCardData) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
                io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.VayConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
                io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.UpdateStatusResponse) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
                io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.TtsSettings) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
                io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.TreadmillChannelPromotion) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
                io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Thumbnails) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
                io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SupportUrls) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
                io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SupportDetails) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
                io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Subscriptions) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
                io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SingleUrlWrapper) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
                io.realm.com_quamelia_evritix_data_ServicesRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Services) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
                io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.SamsungHealthConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
                io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.RunSocialChannelPromotion) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
                io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.RadioChannelPromotion) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
                io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Qualtrics) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
                io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.MachineFeaturedContent) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
                io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.LogUrl) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
                io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.KeycloakEndpoints) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
                io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.KeycloakConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
                io.realm.com_quamelia_evritix_data_InterceptRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Intercept) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
                io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.InteractionsLoggerSettings) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
                io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.HalFeaturedContentActionData) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
                io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.ForceUpdate) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
                io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FirebaseCloudMessaging) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
                io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FiltersThumbnails) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
                io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FiltersLabels) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
                io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FilterLabel) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
                io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.FeedFmConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
                io.realm.com_quamelia_evritix_data_EulaRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Eula) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
                io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Endpoints) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
                io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.EinsteinVideo) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
                io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.ETWRoute) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
                io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.DeviceUser) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
                io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.CognitoConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
                io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.BiometricConsentWrapper) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
                io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.BiometricConsentData) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
                io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.AppConfig) object, cache);
            } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
                // Android also closes this chain. Each class must name the same proxy in this
                // chain and in the one below; otherwise the first element and the rest would be
                // written by different proxies.
                io.realm.com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, (com.quamelia.evritix.data.Android) object, cache);
            } else {
                // An unmatched first element throws before any element of the collection is
                // written.
                throw getMissingProxyClassException(clazz);
            }
            // When the collection held exactly one element, this test fails and the bulk proxy
            // call is skipped.
            if (iterator.hasNext()) {
                // The remaining elements go through the proxy of the first element's class.
                if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
                    // Receives the iterator positioned at the second element, together with the
                    // cache that the first call may have filled.
                    io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
                    io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
                    io.realm.com_quamelia_evritix_data_WeChatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
                    io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
                    io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
                    io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
                    io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
                    io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
                    io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
                    io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
                    io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
                    io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
                    io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
                    io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
                    io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
                    io.realm.com_quamelia_evritix_data_ServicesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
                    io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
                    io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
                    io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
                    io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
                    io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
                    io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
                    io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
                    io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
                    io.realm.com_quamelia_evritix_data_InterceptRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
                    io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
                    io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
                    io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
                    io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
                    io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
                    io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
                    io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
                    io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
                    io.realm.com_quamelia_evritix_data_EulaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
                    io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
                    io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
                    io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
                    io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
                    io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
                    io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
                    io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
                    io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
                    io.realm.com_quamelia_evritix_data_AndroidRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object of the requested class from a JSONObject by delegating to that
     * class's proxy. The update flag is forwarded unchanged, and any JSONException from the proxy
     * propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        // The class check runs before any branch, and the JSON is not touched by this method until
        // a proxy is chosen.
        checkClass(clazz);

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // clazz.cast checks the proxy's result against the requested class at run time. A
            // result of another type throws ClassCastException instead of being returned.
            return clazz.cast(io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_WeChatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            // Keyed classes such as SupportDetails receive the update flag just like the unkeyed
            // ones. What the flag changes is decided inside each proxy.
            return clazz.cast(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ServicesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_InterceptRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_EulaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_AndroidRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Unknown classes throw before the JSON object is passed anywhere.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the requested class from a streaming JsonReader. Unlike the JSONObject
     * variant, it takes no update flag, and IOException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As in the other class-keyed dispatchers, the base class check comes before any use of
        // the reader.
        checkClass(clazz);

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // The proxy receives the reader exactly as the caller passed it, and the returned
            // object is checked with clazz.cast.
            return clazz.cast(io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_WeChatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ServicesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_InterceptRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_EulaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            return clazz.cast(io.realm.com_quamelia_evritix_data_AndroidRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before this method reads anything from the stream, so the
            // reader is left where the caller positioned it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies a managed object into an unmanaged one, down to maxDepth, by dispatching on the model
     * class. The caller's cache, whose values are RealmObjectProxy.CacheData entries, is passed
     * straight to the proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Unlike copyOrUpdate, there is no instanceof check here: the superclass is always taken,
        // so the argument is expected to be a proxy instance. A plain WorkTime resolves to
        // WorkTime's parent class rather than to WorkTime.
        Class<?> clazz = realmObject.getClass().getSuperclass();

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // The literal 0 is passed as the current depth next to maxDepth, so every copy started
            // here begins at depth 0, whatever the caller's own depth.
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_WorkTimeRealmProxy.createDetachedCopy((com.quamelia.evritix.data.WorkTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_WeightsOnboardingVideosRealmProxy.createDetachedCopy((com.quamelia.evritix.data.WeightsOnboardingVideos) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_WeChatRealmProxy.createDetachedCopy((com.quamelia.evritix.data.WeChat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VideoThumbnailRealmProxy.createDetachedCopy((com.quamelia.evritix.data.VideoThumbnail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VideoMetadataRealmProxy.createDetachedCopy((com.quamelia.evritix.data.VideoMetadata) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VideoGenericCardDataRealmProxy.createDetachedCopy((com.quamelia.evritix.data.VideoGenericCardData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_VayConfigRealmProxy.createDetachedCopy((com.quamelia.evritix.data.VayConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_UpdateStatusResponseRealmProxy.createDetachedCopy((com.quamelia.evritix.data.UpdateStatusResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_TtsSettingsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.TtsSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_TreadmillChannelPromotionRealmProxy.createDetachedCopy((com.quamelia.evritix.data.TreadmillChannelPromotion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ThumbnailsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Thumbnails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SupportUrlsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.SupportUrls) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SupportDetailsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.SupportDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SubscriptionsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Subscriptions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SingleUrlWrapperRealmProxy.createDetachedCopy((com.quamelia.evritix.data.SingleUrlWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ServicesRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Services) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_SamsungHealthConfigRealmProxy.createDetachedCopy((com.quamelia.evritix.data.SamsungHealthConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_RunSocialChannelPromotionRealmProxy.createDetachedCopy((com.quamelia.evritix.data.RunSocialChannelPromotion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_RadioChannelPromotionRealmProxy.createDetachedCopy((com.quamelia.evritix.data.RadioChannelPromotion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_QualtricsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Qualtrics) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_MachineFeaturedContentRealmProxy.createDetachedCopy((com.quamelia.evritix.data.MachineFeaturedContent) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_LogUrlRealmProxy.createDetachedCopy((com.quamelia.evritix.data.LogUrl) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakEndpointsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.KeycloakEndpoints) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_KeycloakConfigRealmProxy.createDetachedCopy((com.quamelia.evritix.data.KeycloakConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_InterceptRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Intercept) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_InteractionsLoggerSettingsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.InteractionsLoggerSettings) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_HalFeaturedContentActionDataRealmProxy.createDetachedCopy((com.quamelia.evritix.data.HalFeaturedContentActionData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ForceUpdateRealmProxy.createDetachedCopy((com.quamelia.evritix.data.ForceUpdate) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FirebaseCloudMessagingRealmProxy.createDetachedCopy((com.quamelia.evritix.data.FirebaseCloudMessaging) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FiltersThumbnailsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.FiltersThumbnails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FiltersLabelsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.FiltersLabels) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FilterLabelRealmProxy.createDetachedCopy((com.quamelia.evritix.data.FilterLabel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_FeedFmConfigRealmProxy.createDetachedCopy((com.quamelia.evritix.data.FeedFmConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_EulaRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Eula) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_EndpointsRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Endpoints) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_EinsteinVideoRealmProxy.createDetachedCopy((com.quamelia.evritix.data.EinsteinVideo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_ETWRouteRealmProxy.createDetachedCopy((com.quamelia.evritix.data.ETWRoute) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_DeviceUserRealmProxy.createDetachedCopy((com.quamelia.evritix.data.DeviceUser) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_CognitoConfigRealmProxy.createDetachedCopy((com.quamelia.evritix.data.CognitoConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentWrapperRealmProxy.createDetachedCopy((com.quamelia.evritix.data.BiometricConsentWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_BiometricConsentDataRealmProxy.createDetachedCopy((com.quamelia.evritix.data.BiometricConsentData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_AppConfigRealmProxy.createDetachedCopy((com.quamelia.evritix.data.AppConfig) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            // Android closes the chain. A new model class also needs a branch here, or detached
            // copies of it end in the missing-proxy exception.
            return (E) clazz.cast(io.realm.com_quamelia_evritix_data_AndroidRealmProxy.createDetachedCopy((com.quamelia.evritix.data.Android) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for a proxy whose superclass is not one of the 43 model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model class is embedded. All 43 classes give false, and any other class
     * throws rather than getting an answer.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // No base class check runs first, so a null clazz fails on this equals call with
        // NullPointerException.
        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // Every branch returns the same constant. Listing each class is what lets an unknown
            // class fall through to the exception instead of receiving false.
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            return false;
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            return false;
        } else {
            // Unknown classes throw here, so a caller cannot mistake them for non-embedded models.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Meant for updating an embedded object in place. Every known class is non-embedded, so each
     * branch throws getNotEmbeddedClassException, and the realm, both objects, the cache and the
     * flags are left untouched.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Dispatch uses the managed object's superclass, the same proxy-to-model step as in
        // createDetachedCopy. The unmanaged object is never examined.
        Class<?> clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(com.quamelia.evritix.data.WorkTime.class)) {
            // The exception takes the fully qualified class name as a literal string, so renaming
            // or moving the class leaves this message unchanged until the literal is edited.
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.WorkTime");
        } else if (clazz.equals(com.quamelia.evritix.data.WeightsOnboardingVideos.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.WeightsOnboardingVideos");
        } else if (clazz.equals(com.quamelia.evritix.data.WeChat.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.WeChat");
        } else if (clazz.equals(com.quamelia.evritix.data.VideoThumbnail.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.VideoThumbnail");
        } else if (clazz.equals(com.quamelia.evritix.data.VideoMetadata.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.VideoMetadata");
        } else if (clazz.equals(com.quamelia.evritix.data.VideoGenericCardData.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.VideoGenericCardData");
        } else if (clazz.equals(com.quamelia.evritix.data.VayConfig.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.VayConfig");
        } else if (clazz.equals(com.quamelia.evritix.data.UpdateStatusResponse.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.UpdateStatusResponse");
        } else if (clazz.equals(com.quamelia.evritix.data.TtsSettings.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.TtsSettings");
        } else if (clazz.equals(com.quamelia.evritix.data.TreadmillChannelPromotion.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.TreadmillChannelPromotion");
        } else if (clazz.equals(com.quamelia.evritix.data.Thumbnails.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Thumbnails");
        } else if (clazz.equals(com.quamelia.evritix.data.SupportUrls.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.SupportUrls");
        } else if (clazz.equals(com.quamelia.evritix.data.SupportDetails.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.SupportDetails");
        } else if (clazz.equals(com.quamelia.evritix.data.Subscriptions.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Subscriptions");
        } else if (clazz.equals(com.quamelia.evritix.data.SingleUrlWrapper.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.SingleUrlWrapper");
        } else if (clazz.equals(com.quamelia.evritix.data.Services.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Services");
        } else if (clazz.equals(com.quamelia.evritix.data.SamsungHealthConfig.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.SamsungHealthConfig");
        } else if (clazz.equals(com.quamelia.evritix.data.RunSocialChannelPromotion.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.RunSocialChannelPromotion");
        } else if (clazz.equals(com.quamelia.evritix.data.RadioChannelPromotion.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.RadioChannelPromotion");
        } else if (clazz.equals(com.quamelia.evritix.data.Qualtrics.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Qualtrics");
        } else if (clazz.equals(com.quamelia.evritix.data.MachineFeaturedContent.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.MachineFeaturedContent");
        } else if (clazz.equals(com.quamelia.evritix.data.LogUrl.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.LogUrl");
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakEndpoints.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.KeycloakEndpoints");
        } else if (clazz.equals(com.quamelia.evritix.data.KeycloakConfig.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.KeycloakConfig");
        } else if (clazz.equals(com.quamelia.evritix.data.Intercept.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Intercept");
        } else if (clazz.equals(com.quamelia.evritix.data.InteractionsLoggerSettings.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.InteractionsLoggerSettings");
        } else if (clazz.equals(com.quamelia.evritix.data.HalFeaturedContentActionData.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.HalFeaturedContentActionData");
        } else if (clazz.equals(com.quamelia.evritix.data.ForceUpdate.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.ForceUpdate");
        } else if (clazz.equals(com.quamelia.evritix.data.FirebaseCloudMessaging.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.FirebaseCloudMessaging");
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersThumbnails.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.FiltersThumbnails");
        } else if (clazz.equals(com.quamelia.evritix.data.FiltersLabels.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.FiltersLabels");
        } else if (clazz.equals(com.quamelia.evritix.data.FilterLabel.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.FilterLabel");
        } else if (clazz.equals(com.quamelia.evritix.data.FeedFmConfig.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.FeedFmConfig");
        } else if (clazz.equals(com.quamelia.evritix.data.Eula.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Eula");
        } else if (clazz.equals(com.quamelia.evritix.data.Endpoints.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Endpoints");
        } else if (clazz.equals(com.quamelia.evritix.data.EinsteinVideo.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.EinsteinVideo");
        } else if (clazz.equals(com.quamelia.evritix.data.ETWRoute.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.ETWRoute");
        } else if (clazz.equals(com.quamelia.evritix.data.DeviceUser.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.DeviceUser");
        } else if (clazz.equals(com.quamelia.evritix.data.CognitoConfig.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.CognitoConfig");
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentWrapper.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.BiometricConsentWrapper");
        } else if (clazz.equals(com.quamelia.evritix.data.BiometricConsentData.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.BiometricConsentData");
        } else if (clazz.equals(com.quamelia.evritix.data.AppConfig.class)) {
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.AppConfig");
        } else if (clazz.equals(com.quamelia.evritix.data.Android.class)) {
            // Android's branch throws like all the others, which agrees with isEmbedded reporting
            // false for it.
            throw getNotEmbeddedClassException("com.quamelia.evritix.data.Android");
        } else {
            // Classes outside the 43 get the missing-proxy exception instead of the not-embedded
            // one, so the two failures can be told apart.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true, independent of any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
