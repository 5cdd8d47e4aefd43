/*
 * Wraps the app's backend operations as Retrofit calls returning RxJava Single or Completable
 * values, building each full request URL from a service base and an endpoint template held from
 * the current AppConfig. Most methods first run refreshToken(), a Completable from
 * UserSessionService on the io scheduler, and chain the request with andThen, so the request is
 * subscribed only after the token step completes. A few calls skip that step, and most of those
 * use doInBackground() instead. updateAppConfig() replaces the stored services, endpoints and base
 * URL and rebuilds the Retrofit interface, so calls built afterwards use the new values. Many URLs
 * get the active user id appended as a uuid query, and the invalidate helpers rebuild those same
 * URLs to evict matching entries from the OkHttp response cache, which a successful workout save
 * also triggers.
 */
package com.quamelia.evritix.api

import android.net.Uri
import android.util.Base64
import com.auth0.android.jwt.JWT
import com.google.gson.Gson
import com.quamelia.evritix.api.mapper.ApiResponsesMapper
import com.quamelia.evritix.api.mapper.response.AdaptiveCardioTargetsResponse
import com.quamelia.evritix.api.mapper.response.MachineProfileResponse
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.BluetoothConnectionInfo
import com.quamelia.evritix.data.BrickyardData
import com.quamelia.evritix.data.BurnRate
import com.quamelia.evritix.data.CalorieSummary
import com.quamelia.evritix.data.CoachingScript
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.EinsteinCookie
import com.quamelia.evritix.data.Endpoints
import com.quamelia.evritix.data.Eula
import com.quamelia.evritix.data.EulaVersion
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.IssueType
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.NpsResponse
import com.quamelia.evritix.data.Power
import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.ProfileLink
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.Services
import com.quamelia.evritix.data.StartingExerciseLevels
import com.quamelia.evritix.data.Subscription
import com.quamelia.evritix.data.SubscriptionActionResponse
import com.quamelia.evritix.data.SubscriptionReceipt
import com.quamelia.evritix.data.SupportIssue
import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.UserInfo
import com.quamelia.evritix.data.VayMappingConfig
import com.quamelia.evritix.data.VayMappingNonExerciseConfig
import com.quamelia.evritix.data.VideoProgress
import com.quamelia.evritix.data.WorkoutContentRating
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutGoal
import com.quamelia.evritix.data.WorkoutGoalProgress
import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutRating
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.HalTriggerType
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.effort.TargetsData
import com.quamelia.evritix.managers.runningability.UserRunningAbility
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.inject.Provider
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import timber.log.Timber

/**
 * The session service arrives through a Provider and is resolved only on first use. The session
 * store is read at call time for the guest flag, active user id and access token, so URLs and
 * short-circuits reflect whoever is active when a method is called, not when the wrapper was
 * built.
 */
class EinsteinApiWrapper(
    private val userSessionServiceProvider: Provider<UserSessionService>,
    internal val sessionStore: SessionStore,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson,
    internal val workoutSummaryRepository: WorkoutSummaryRepository,
    private val apiResponsesMapper: ApiResponsesMapper
) : ApiWrapper {

    /**
     * Created in init and recreated by updateAppConfig(). Each method uses whichever instance is
     * current at the moment it builds its Single or Completable.
     */
    private lateinit var einsteinApi: EinsteinApi

    @Volatile
    private var workoutHistoryDisposable: Disposable? = null

    /**
     * Lazy, so the provider is not asked for the service until the first token refresh or
     * user-pool check. Kotlin's default lazy is synchronized, so concurrent first calls share one
     * instance.
     */
    private val userSessionService: UserSessionService by lazy { userSessionServiceProvider.get() }

    /**
     * Base URL handed to Retrofit in createApi(). It changes only when an incoming AppConfig
     * carries a non-null baseUrl.
     */
    private var baseUrl: String = "https://api.backend.example"
    private var appConfig: AppConfig = AppConfig()
    /**
     * Action version sent with HAL and coaching requests for every trigger except workout
     * complete, which gets halV3ActionVersion (5) through getActionVersionForTrigger().
     */
    private val halActionVersion = 6
    private val halV3ActionVersion = 5
    /**
     * These copies start from a default AppConfig, falling back to fresh empty objects where it
     * has none. updateAppConfig() overwrites them one field at a time, so a null part in a later
     * config leaves the previous value in place.
     */
    private var services: Services = appConfig.services ?: Services()
    private var endpoints: Endpoints = appConfig.endpoints ?: Endpoints()
    private var eula: Eula = appConfig.eula ?: Eula()
    private var customerSupportEmail: String = appConfig.customerSupportEmail ?: ""
    private var subscriptionsEmail: String = appConfig.subscriptionsEmail ?: ""

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below baseUrl, which createApi() reads.
     */
    init {
        createApi()
    }

    // Keys whose null values are sent as 0.0 instead of being dropped
    private val NUMERIC_NULL_DEFAULT_KEYS: Set<String> = setOf("actualGradeInPercent", "targetGradeInPercent")

    /**
     * Keeps the whole config for fields read at call time, such as the vision URLs, TTS settings
     * and Cognito config, and copies only the non-null parts into the stored fields. createApi()
     * runs last so that a changed baseUrl reaches Retrofit. Calls assembled before this point keep
     * the old interface.
     */
    override fun updateAppConfig(appConfig: AppConfig) {
        Timber.d("EinsteinApiWrapper: updateAppConfig")
        this.appConfig = appConfig
        appConfig.services?.let { this.services = it }
        appConfig.endpoints?.let { this.endpoints = it }
        appConfig.baseUrl?.let { this.baseUrl = it }
        appConfig.eula?.let { this.eula = it }
        appConfig.customerSupportEmail?.let { this.customerSupportEmail = it }
        appConfig.subscriptionsEmail?.let { this.subscriptionsEmail = it }
        createApi()
    }

    /**
     * Reads the endpoints of the last stored AppConfig rather than the endpoints copy, which can
     * never be null, so the answer reflects what the server config actually supplied.
     */
    override fun isAppConfigValid(): Boolean {
        Timber.d("EinsteinApiWrapper: isAppConfigValid " + (appConfig.endpoints != null))
        return appConfig.endpoints != null
    }

    override fun checkUserPoolInitialized(forceReInit: Boolean) {
        Timber.d("EinsteinApiWrapper: checkUserPoolInitialized")
        // && binds tighter than ||, so the pool is initialized when forced, or when it was not yet
        // initialized and the session is not a guest one. If the config has no Cognito settings,
        // nothing happens even when forced.
        if (forceReInit || !userSessionService.wasUserPoolInitialized() && !sessionStore.isGuestSession) {
            appConfig.cognitoConfig?.let { userSessionService.initUserPool(it) }
        }
    }

    override fun getWorkoutConfig(contentId: String, modality: MipModality, difficulty: String?): Single<NewWorkoutConfigResponse> {
        Timber.d("EinsteinApiWrapper: getWorkoutConfig")
        // The {contentId} placeholder is filled into the workout-config template, and no uuid
        // query is added to this URL.
        val url = services.workout + endpoints.workoutConfigForContent?.replace("{contentId}", contentId)
        // WHOLE_BODY is sent as "ALL" and any other modality goes by its enum name. Difficulty is
        // passed through and may be null.
        val modalityParam = if (modality == MipModality.WHOLE_BODY) "ALL" else modality.name
        return refreshToken().andThen(einsteinApi.getWorkoutConfig(url, modalityParam, difficulty))
    }

    override fun getVayMappingConfig(): Single<List<VayMappingConfig>> {
        Timber.d("EinsteinApiWrapper: getVayMappingConfig")
        // The full URL comes straight from the config instead of services plus endpoints.
        val url = appConfig.visionSystemMappingConfigUrlv2 ?: ""
        return refreshToken().andThen(einsteinApi.getVayMappingConfig(url))
    }

    override fun getNonExerciseVayMappingConfig(): Single<VayMappingNonExerciseConfig> {
        Timber.d("EinsteinApiWrapper: getNonExerciseVayMappingConfig")
        val url = appConfig.visionSystemPromptsConfigUrl ?: ""
        return refreshToken().andThen(einsteinApi.getVayNonExerciseMappingConfig(url))
    }

    /**
     * No token refresh and no scheduler switch here, so the request runs on whichever thread
     * subscribes.
     */
    override fun getTerrainData(id: String): Single<TerrainData> {
        Timber.d("EinsteinApiWrapper: getTerrainData")
        val url = services.video + endpoints.terrainData?.replace("{id}", id)
        return einsteinApi.getTerrainData(url)
    }

    /**
     * No token refresh. doInBackground() moves subscription and delivery to the io scheduler.
     */
    override fun userExists(email: String): Single<UserExistsResponse> {
        Timber.d("EinsteinApiWrapper: userExists")
        val url = services.profile + endpoints.userExists
        return einsteinApi.userExists(url, email).doInBackground()
    }

    /**
     * {machine} takes the machine id. Each MachineProfileResponse in the reply is converted
     * through ApiResponsesMapper before reaching the caller, keeping the list order.
     */
    override fun getLinkedProfiles(machineId: String): Single<List<MachineProfile>> {
        Timber.d("EinsteinApiWrapper: getLinkedProfiles")
        val url = appendUUIDToUrl(services.machineProfile + endpoints.linkedProfiles?.replace("{machine}", machineId))
        return refreshToken().andThen(einsteinApi.getLinkedProfiles(url))
            .map { profiles: List<MachineProfileResponse> -> profiles.map { apiResponsesMapper.map(it) } }
    }

    /**
     * Offset-based paging. The dates are passed through unchanged and may be null.
     */
    override fun getWorkoutHistory(limit: Int, offset: Int, startDate: String?, endDate: String?): Single<WorkoutHistoryResponse> {
        Timber.d("EinsteinApiWrapper: getWorkoutHistory")
        val url = appendUUIDToUrl(services.orchestration + endpoints.workoutHistory)
        // Joined with an already percent-encoded comma, so the whole list goes as one query value,
        // for example "NLS_MFG_EVRITIX%2CNLS_MFG_NAUTILUS%2C…".
        val manufacturers = arrayListOf(
            "NLS_MFG_EVRITIX",
            "NLS_MFG_NAUTILUS",
            "NLS_MFG_OCTANE",
            "NLS_MFG_SCHWINN",
            "NLS_MFG_TM_NAUTILUS",
            "NLS_MFG_BK_NAUTILUS",
            "NLS_MFG_UPRIGHT_BK_SCHWINN",
            "NLS_MFG_RECUMBENT_BK_SCHWINN",
            "NLS_MFG_ELP_NAUTILUS",
            "NLS_MFG_WB_NAUTILUS",
            "NLS_MFG_WEIGHTS_NAUTILUS"
        ).joinToString("%2C")
        return refreshToken().andThen(einsteinApi.getWorkoutHistory(url, limit, offset, manufacturers, startDate, endDate))
    }

    /**
     * Cursor-based paging: pageStart comes from the caller and may be null. Every MipModality name
     * is sent as one value joined with an encoded comma, so two values A and B become "A%2CB".
     */
    override fun getWorkoutHistoryV2(pageSize: Int, pageStart: String?, startDate: String?, endDate: String?): Single<WorkoutHistoryResponse> {
        Timber.d("EinsteinApiWrapper: getWorkoutHistoryV2")
        val url = appendUUIDToUrl(services.orchestration + endpoints.workoutHistoryV2)
        val mipModality = MipModality.values().joinToString("%2C") { it.name }
        return refreshToken().andThen(einsteinApi.getWorkoutHistoryV2(url, pageStart, pageSize, mipModality, startDate, endDate))
    }

    @Throws(IOException::class)
    private fun gzipToBase64(input: String): String {
        val stream = ByteArrayOutputStream()
        GZIPOutputStream(stream).bufferedWriter(Charsets.UTF_8).use { it.write(input) }
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)
    }

    private fun gunzipFromBase64(b64: String): String {
        if (b64.isEmpty()) return ""
        return try {
            val bytes = Base64.decode(b64, Base64.NO_WRAP)
            GZIPInputStream(ByteArrayInputStream(bytes)).use { gzip ->
                val buffer = ByteArray(8192)
                val out = ByteArrayOutputStream()
                while (true) {
                    val read = gzip.read(buffer)
                    if (read == -1) break
                    out.write(buffer, 0, read)
                }
                out.toString(Charsets.UTF_8.name())
            }
        } catch (e: Exception) {
            Timber.e(e, "gunzipFromBase64 failed")
            ""
        }
    }

    /**
     * Same manufacturer list and comma encoding as getWorkoutHistory(), sent as a single query
     * value together with the date range.
     */
    override fun getTotalWorkouts(startDate: String, endDate: String): Single<TotalWorkoutsResponse> {
        Timber.d("EinsteinApiWrapper: getTotalWorkouts")
        val url = appendUUIDToUrl(services.workout + endpoints.workoutTotals)
        val manufacturers = arrayListOf(
            "NLS_MFG_EVRITIX",
            "NLS_MFG_NAUTILUS",
            "NLS_MFG_OCTANE",
            "NLS_MFG_SCHWINN",
            "NLS_MFG_TM_NAUTILUS",
            "NLS_MFG_BK_NAUTILUS",
            "NLS_MFG_UPRIGHT_BK_SCHWINN",
            "NLS_MFG_RECUMBENT_BK_SCHWINN",
            "NLS_MFG_ELP_NAUTILUS",
            "NLS_MFG_WB_NAUTILUS",
            "NLS_MFG_WEIGHTS_NAUTILUS"
        ).joinToString("%2C")
        return refreshToken().andThen(einsteinApi.getTotalWorkouts(url, manufacturers, startDate, endDate))
    }

    override fun getWorkoutDetails(workoutId: String): Single<WorkoutDetails> {
        Timber.d("EinsteinApiWrapper: getWorkoutDetails")
        // {workoutId} is substituted before the uuid query is appended, so the id lands in the
        // path and the uuid in the query.
        val url = appendUUIDToUrl(services.orchestration + endpoints.workoutDetail?.replace("{workoutId}", workoutId))
        return refreshToken().andThen(einsteinApi.getWorkoutDetails(url))
    }

    override fun getCalorieSummary(manufacturerId: ManufacturerId): Single<CalorieSummary> {
        Timber.d("EinsteinApiWrapper: getCalorieSummary")
        // The device's current UTC offset, formatted by getTimezoneOffset(), goes with the request
        // together with the manufacturer's enum name.
        val timezoneOffset = getTimezoneOffset(TimeZone.getDefault())
        val url = appendUUIDToUrl(services.workout + endpoints.calorieSummary)
        return refreshToken().andThen(einsteinApi.getCalorieSummary(url, timezoneOffset, manufacturerId.name))
    }

    override fun getAllWorkoutsContent(products: List<ProductId>?, includeIfa: Boolean): Single<List<JrnyContentData>> {
        Timber.d("EinsteinApiWrapper: getAllWorkoutsContent")
        // Guests get an empty list without any request being made.
        if (sessionStore.isGuestSession) {
            return Single.just(emptyList())
        }
        val url = appendUUIDToUrl(services.video + endpoints.videosContent)
        // The modality set always holds WHOLE_BODY plus each product's modality. After distinct()
        // it is joined with the default ", " separator; for example, two products of the same
        // modality give "WHOLE_BODY, " followed by that modality once.
        val modalities = mutableListOf(MipModality.WHOLE_BODY)
        products?.mapTo(modalities) { it.modality }
        val completable = refreshToken()
        val modalityParam = modalities.map { it.name }.distinct().joinToString()
        // With no product list, the products parameter is sent as an empty string.
        val productsParam = products?.joinToString { it.name } ?: ""
        return completable.andThen(
            einsteinApi.getVideosContent(url, null, 72000, null, null, null, null, modalityParam, productsParam, includeIfa)
        ).map { filterContent(it) }
    }

    internal fun filterContent(contentList: List<JrnyContentData>): List<JrnyContentData> {
        val excludedSources = ArrayList<Any?>()
        return contentList.filter { !excludedSources.contains(it.source) }
    }

    /**
     * The modality enum is passed as-is, so its query text comes from Retrofit's default string
     * conversion of the value.
     */
    override fun getGoals(modality: MipModality): Single<List<WorkoutGoal>> {
        Timber.d("EinsteinApiWrapper: getGoals")
        val url = appendUUIDToUrl(services.profile + endpoints.goals)
        return refreshToken().andThen(einsteinApi.getGoals(url, modality))
    }

    override fun getGoalProgress(modality: MipModality): Single<WorkoutGoalProgress> {
        Timber.d("EinsteinApiWrapper: getGoalProgress")
        val url = appendUUIDToUrl(services.profile + endpoints.goalProgress)
        // The goal progress request carries the device's current UTC offset.
        val timezoneOffset = getTimezoneOffset(TimeZone.getDefault())
        return refreshToken().andThen(einsteinApi.getGoalProgress(url, timezoneOffset, modality))
    }

    override fun getFitnessGoals(): Single<List<FitnessGoal>> {
        Timber.d("EinsteinApiWrapper: getFitnessGoals")
        // No token refresh, io scheduler only; the uuid is still appended when a user is active.
        val url = appendUUIDToUrl(services.profile + endpoints.fitnessGoals)
        return einsteinApi.getFitnessGoals(url).doInBackground()
    }

    override fun getUserFitnessGoals(): Single<List<FitnessGoal>> {
        Timber.d("EinsteinApiWrapper: getUserFitnessGoals")
        val url = appendUUIDToUrl(services.profile + endpoints.userFitnessGoals)
        val completable = refreshToken()
        // The server response passes through FitnessGoalsToSingle via flatMap before reaching the
        // caller.
        return completable.andThen(einsteinApi.getUserFitnessGoals(url).flatMap(FitnessGoalsToSingle))
    }

    override fun getMachineProfileLinks(): Single<List<ProfileLink>> {
        Timber.d("EinsteinApiWrapper: getMachineProfileLinks")
        // Guests get an empty list without a request.
        if (sessionStore.isGuestSession) {
            return Single.just(emptyList())
        }
        val url = appendUUIDToUrl(services.machine + endpoints.userProfileLinks)
        return refreshToken().andThen(einsteinApi.getMachineProfileLinks(url))
    }

    override fun getHalActions(productId: String, trigger: HalTriggerType): Single<List<HalAction>> {
        Timber.d("EinsteinApiWrapper: getHalActions")
        // Guests get no HAL actions and no request is made.
        if (sessionStore.isGuestSession) {
            return Single.just(emptyList())
        }
        // Weights products only get HAL actions for workout begin/complete and journal triggers
        if (ProductId.productIdStringToType(productId).modality == MipModality.WEIGHTS &&
            trigger != HalTriggerType.TRIGGER_WORKOUT_BEGIN &&
            trigger != HalTriggerType.TRIGGER_WORKOUT_COMPLETE &&
            trigger != HalTriggerType.TRIGGER_JOURNAL
        ) {
            return Single.just(emptyList())
        }
        // The endpoint template depends on the trigger. Both {trigger}, using the enum's
        // toString(), and {product} are substituted before the uuid query is appended.
        val endpoint = getHalActionEndpointForTrigger(trigger)
            ?.replace("{trigger}", trigger.toString())
            ?.replace("{product}", productId)
        val url = appendUUIDToUrl(services.hal + endpoint)
        // The current UTC offset and the per-trigger action version travel as extra parameters.
        val timezoneOffset = getTimezoneOffset(TimeZone.getDefault())
        return refreshToken().andThen(einsteinApi.getHalAudio(url, timezoneOffset, getActionVersionForTrigger(trigger)))
    }

    /**
     * The journal, workout-begin and workout-complete triggers use the V2 template, and every
     * other trigger uses the original one. These are the same three triggers that weights products
     * may still request in getHalActions().
     */
    private fun getHalActionEndpointForTrigger(trigger: HalTriggerType): String? =
        when (trigger) {
            HalTriggerType.TRIGGER_JOURNAL,
            HalTriggerType.TRIGGER_WORKOUT_COMPLETE,
            HalTriggerType.TRIGGER_WORKOUT_BEGIN -> endpoints.halActionsV2
            else -> endpoints.halActions
        }

    /**
     * Example: TRIGGER_WORKOUT_COMPLETE gives 5, and TRIGGER_WORKOUT_BEGIN or TRIGGER_JOURNAL
     * gives 6.
     */
    private fun getActionVersionForTrigger(trigger: HalTriggerType): Int =
        when (trigger) {
            HalTriggerType.TRIGGER_WORKOUT_COMPLETE -> halV3ActionVersion
            else -> halActionVersion
        }

    /**
     * Uses the same endpoint and version selection as getHalActions() but has no guest or weights
     * short-circuit. It adds the workout program, via toString(), and the IFA flag to the request.
     */
    override fun getCoachingSnippetsOrActions(
        productId: String, trigger: HalTriggerType,
        workoutProgram: WorkoutProgramId, isIfa: Boolean
    ): Single<List<HalAction>> {
        Timber.d("EinsteinApiWrapper: getCoachingSnippetsOrActions")
        val endpoint = getHalActionEndpointForTrigger(trigger)
            ?.replace("{trigger}", trigger.toString())
            ?.replace("{product}", productId)
        val url = appendUUIDToUrl(services.hal + endpoint)
        val timezoneOffset = getTimezoneOffset(TimeZone.getDefault())
        val program = workoutProgram.toString()
        return refreshToken().andThen(
            einsteinApi.getCoachingSnippetsOrActions(url, program, isIfa, timezoneOffset, getActionVersionForTrigger(trigger))
        )
    }

    override fun getConnectedUser(machineId: String): Single<MachineProfile> {
        Timber.d("EinsteinApiWrapper: getConnectedUser")
        // The service base is the unauthenticated machine one, but a token refresh still runs
        // first. The reply is mapped to MachineProfile through ApiResponsesMapper.
        val url = appendUUIDToUrl(services.machineUnauthenticated + endpoints.bluetoothUser?.replace("{machineId}", machineId))
        return refreshToken().andThen(einsteinApi.getConnectedUser(url))
            .map { it: MachineProfileResponse -> apiResponsesMapper.map(it) }
    }

    override fun getAppConfig(): Single<AppConfig> {
        Timber.d("EinsteinApiWrapper: getAppConfig")
        // Uses none of the stored services or endpoints and runs without a token refresh, on the
        // io scheduler.
        return einsteinApi.getAppConfig().doInBackground()
    }

    override fun getCookie(): Single<EinsteinCookie> {
        Timber.d("EinsteinApiWrapper: getCookie")
        // The cookie comes from the video service and is fetched only after the token step
        // completes.
        return refreshToken().andThen(einsteinApi.getCookie(services.video + endpoints.cookie))
    }

    override fun getCookiesForTtsCloudFront(): Single<EinsteinCookie> {
        Timber.d("EinsteinApiWrapper: getCookiesForTtsCloudFront")
        val distributionDomain = appConfig.ttsSettings?.distributionDomain
        // Only the host of the configured distribution domain is substituted. A value parsed with
        // a scheme yields its host name. A missing domain, or a value with no parsable host,
        // leaves an empty host in the {distributionDomain} slot.
        val host = Uri.parse(distributionDomain ?: "").host ?: ""
        val url = (services.video + endpoints.ttsCookies).replace("{distributionDomain}", host)
        return refreshToken().andThen(einsteinApi.getTtsCookies(url))
    }

    /**
     * Takes a complete URL from the caller and returns the raw body. No token refresh is done, and
     * the request runs on the io scheduler.
     */
    override fun getFile(url: String): Single<ResponseBody> {
        Timber.d("EinsteinApiWrapper: getFile")
        return einsteinApi.getFile(url).doInBackground()
    }

    override fun getUpdateStatus(productId: String, consoleSystemInfo: ConsoleSystemInfo): Single<ApiUpdateStatusResponse> {
        Timber.d("EinsteinApiWrapper: getUpdateStatus")
        // Four placeholders in the OTA template are filled from the product id and the console's
        // firmware, hardware revision and console API version. The request is sent without a token
        // refresh.
        val endpoint = endpoints.ota
            ?.replace("{productId}", productId)
            ?.replace("{firmwareVersion}", consoleSystemInfo.firmwareVersion)
            ?.replace("{hardwareRevision}", consoleSystemInfo.hardwareRevision)
            ?.replace("{consoleApiVersion}", consoleSystemInfo.consoleApiVersion)
        val url = appendUUIDToUrl(services.ota + endpoint)
        return einsteinApi.getUpdateStatus(url).doInBackground()
    }

    override fun getSubscription(): Single<Subscription> {
        Timber.d("EinsteinApiWrapper: getSubscription")
        // The subscription status is read for the active user, identified by the uuid query.
        val url = appendUUIDToUrl(services.subscription + endpoints.subscription)
        return refreshToken().andThen(einsteinApi.getSubscription(url))
    }

    override fun getSubscriptionAction(withForceRefreshToken: Boolean, productId: String): Single<SubscriptionActionResponse> {
        Timber.d("EinsteinApiWrapper: getSubscriptionAction")
        val url = services.subscription + endpoints.subscriptionAction
        // The caller decides whether the refresh is forced. The access token is then decoded as a
        // JWT, and its "username" claim is copied into the response's userID field. A token that
        // cannot be decoded makes the JWT constructor throw inside flatMap, which surfaces as an
        // error of the returned Single.
        return refreshToken(withForceRefreshToken)
            .andThen(Single.just(sessionStore.accessToken))
            .flatMap { token ->
                val username = JWT(token).getClaim("username").asString()
                einsteinApi.getSubscriptionAction(url, productId, GOOGLE_MARKET_NAME)
                    .map { response -> response.copy(userID = username) }
            }
    }

    override fun getWorkoutUUIDsForMachineSlot(macAddress: String, userIndex: Int): Single<List<String>> {
        Timber.d("EinsteinApiWrapper: getWorkoutUUIDsForMachineSlot")
        // The console MAC address and user index placeholders are replaced on the full URL after
        // the uuid query has been appended.
        val url = appendUUIDToUrl(services.workout + endpoints.consoleUuidsWithConsole)
            .replace("{consoleMacAddress}", macAddress)
            .replace("{userIndex}", userIndex.toString())
        return refreshToken().andThen(einsteinApi.getWorkoutUUIDs(url))
    }

    override fun getRecommendations(productIdList: List<ProductId>): Single<List<TimeRangeRecommendations>> {
        Timber.d("EinsteinApiWrapper: getRecommendations")
        // Product ids go as their enum names, together with the current UTC offset.
        val url = appendUUIDToUrl(services.recommend + endpoints.recommendationsV3)
        val products = productIdList.map { it.name }
        val completable = refreshToken()
        return completable.andThen(einsteinApi.getRecommendations(url, products, getTimezoneOffset(TimeZone.getDefault())))
    }

    override fun getAdaptiveCardioTargets(modality: MipModality): Single<List<TargetsData>> {
        Timber.d("EinsteinApiWrapper: getAdaptiveCardioTargets")
        // The modality goes by enum name. Each AdaptiveCardioTargetsResponse is converted into
        // TargetsData through ApiResponsesMapper, keeping the list order.
        val url = appendUUIDToUrl(services.workout + endpoints.adaptiveCardioTargets)
        return refreshToken().andThen(einsteinApi.getAdaptiveCardioTargets(url, modality.name))
            .map { targets: List<AdaptiveCardioTargetsResponse> -> targets.map { apiResponsesMapper.map(it) } }
    }

    override fun getUserProductSelections(): Single<UserProductsResponse> {
        Timber.d("EinsteinApiWrapper: getUserProductSelections")
        // Reads the user's saved product selections. No uuid query is added here.
        return refreshToken().andThen(einsteinApi.getUserProductSelections(services.profile + endpoints.userProducts))
    }

    override fun getAllProductSelections(): Single<List<ProductSelectionList>> {
        Timber.d("EinsteinApiWrapper: getAllProductSelections")
        return refreshToken().andThen(einsteinApi.getAllProductSelections(services.profile + endpoints.supportedProducts))
    }

    /**
     * Sends the Bluetooth connection info to the machine service after the token step.
     */
    override fun postConnectionInfo(connectionInfo: BluetoothConnectionInfo): Completable {
        Timber.d("EinsteinApiWrapper: postConnectionInfo")
        return refreshToken().andThen(einsteinApi.postConnectionInfo(services.machine + endpoints.bluetooth, connectionInfo))
    }

    /**
     * Creates the profile link on the machine service. clearEverythingFromCache() or the
     * invalidate helpers do not touch the cached link list.
     */
    override fun createProfileLink(profileLink: ProfileLink): Completable {
        Timber.d("EinsteinApiWrapper: createProfileLink")
        return refreshToken().andThen(einsteinApi.createProfileLink(services.machine + endpoints.createProfileLink, profileLink))
    }

    private fun streamToWorkoutDetails(summary: WorkoutSummary, streamData: List<WorkoutStreamData>): WorkoutDetails {
        val burnRates = streamData.drop(1).map { data ->
            BurnRate(data.elapsedTime.toInt(), data.burnRate)
        }
        // Each power sample is averaged with the previous one
        val powers = streamData.drop(1).mapIndexed { index, data ->
            Power(data.elapsedTime.toInt(), (streamData[index].power + data.power) / 2)
        }
        val brickyardData = streamData.drop(1).map { data ->
            BrickyardData(
                data.elapsedTime.toInt(), data.burnRate, data.power,
                data.distance, data.incline.toLong(), data.resistanceLevel.toLong()
            )
        }
        val modality = summary.modality?.let { MipModality.valueOf(it) }
        val products = summary.products?.map { it.name }
        return WorkoutDetails(
            workoutId = summary.summaryId,
            userId = summary.userId,
            startDateTime = summary.startDateTime,
            videoId = summary.videoId,
            workoutData = summary.workoutData,
            programConfig = summary.programConfig,
            burnRateData = burnRates,
            brickyardData = brickyardData,
            powerData = powers,
            modality = modality,
            products = products
        )
    }

    // Drops null keys, replaces NaN/Infinite doubles with 0.0 and removes empty nested maps and lists
    private fun sanitizeMap(src: Map<*, *>?): Map<String, Any> {
        val result = LinkedHashMap<String, Any>()
        if (src != null) {
            for ((key, value) in src) {
                val name = key as? String ?: continue
                when (value) {
                    null -> if (NUMERIC_NULL_DEFAULT_KEYS.contains(name)) result[name] = 0.0
                    is Double -> result[name] = if (!value.isNaN() && !value.isInfinite()) value else 0.0
                    is Map<*, *> -> {
                        val nested = sanitizeMap(value)
                        if (nested.isNotEmpty()) result[name] = nested
                    }
                    is List<*> -> {
                        val items = value.mapNotNull { item ->
                            when (item) {
                                is Map<*, *> -> sanitizeMap(item)
                                is Double -> if (!item.isNaN() && !item.isInfinite()) item else 0.0
                                else -> item
                            }
                        }
                        if (items.isNotEmpty()) result[name] = items
                    }
                    else -> result[name] = value
                }
            }
        }
        return result
    }

    /**
     * The body is serialized with the injected Gson and sent as UTF-8 JSON rather than through
     * Retrofit's converter.
     */
    override fun postWorkoutSummary(workoutSummary: WorkoutSummary): Single<WorkoutId> {
        Timber.d("EinsteinApiWrapper: postWorkoutSummary")
        // gson.toJson runs synchronously while the Single is being built. A failure there lands in
        // the catch, which deletes the stored summary file and returns an error Single instead of
        // throwing.
        return try {
            val json = gson.toJson(workoutSummary)
            val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
            val url = services.workout + endpoints.saveWorkout
            // invalidateCachedEndpoints() runs its cache removals as soon as it is called, so it
            // is called only after the save has succeeded.
            refreshToken()
                .andThen(einsteinApi.postWorkoutSummary(url, body))
                .doOnSuccess { invalidateCachedEndpoints() }
                .doOnError { error ->
                    if (error is HttpException) {
                        // Only an HTTP error response from the server deletes the locally stored
                        // summary. Other failures, such as I/O errors, leave the file in place.
                        workoutSummaryRepository.deleteWorkoutSummaryFile(
                            sessionStore.loggedInUserEmailOrEmpty,
                            workoutSummary.summaryId
                        )
                    }
                }
        } catch (e: Exception) {
            workoutSummaryRepository.deleteWorkoutSummaryFile(sessionStore.loggedInUserEmailOrEmpty, workoutSummary.summaryId)
            Single.error(e)
        }
    }

    override fun updateVideoProgress(videoId: String, watchedSeconds: Int, totalSeconds: Int): Completable {
        Timber.d("EinsteinApiWrapper: updateVideoProgress")
        // {contentId} takes the video id. The progress body holds watched and total seconds as
        // given.
        val url = appendUUIDToUrl(services.video + endpoints.contentProgress?.replace("{contentId}", videoId))
        val progress = VideoProgress(watchedSeconds, totalSeconds)
        return refreshToken().andThen(einsteinApi.createVideoProgress(url, progress))
    }

    override fun saveFitnessGoals(fitnessGoals: List<String>): Completable {
        Timber.d("EinsteinApiWrapper: saveFitnessGoals")
        // Saves the list of goal strings to the same endpoint that getUserFitnessGoals() reads.
        return refreshToken().andThen(einsteinApi.saveFitnessGoals(services.profile + endpoints.userFitnessGoals, fitnessGoals))
    }

    override fun saveAcceptedEulaVersion(acceptedEulaVersion: EulaVersion): Single<EulaAcceptanceResponse> {
        Timber.d("EinsteinApiWrapper: saveAcceptedEulaVersion")
        // Posts the accepted EULA version to the profile service and returns the server's
        // acceptance response.
        return refreshToken().andThen(einsteinApi.saveAcceptedEulaVersion(services.profile + endpoints.eulaAcceptance, acceptedEulaVersion))
    }

    private fun getAcceptedEulaVersion(type: String?): Single<EulaAcceptanceResponse> {
        val completable = refreshToken()
        // With no type, the overload without a type parameter is called, which asks for the latest
        // acceptance of any kind. With a type, only that consent type is requested.
        val acceptedEulaVersion = if (type == null) {
            einsteinApi.getAcceptedEulaVersion(services.profile + endpoints.eulaAcceptanceLatest)
        } else {
            einsteinApi.getAcceptedEulaVersion(services.profile + endpoints.eulaAcceptanceLatest, type)
        }
        return completable.andThen(acceptedEulaVersion)
    }

    override fun getAcceptedAudioTypeEulaVersion(): Single<EulaAcceptanceResponse> {
        Timber.d("EinsteinApiWrapper: getAcceptedAudioTypeEulaVersion")
        // The type string selects the audio biometric consent record.
        return refreshToken().andThen(getAcceptedEulaVersion("BIOMETRIC_CONSENT_AUDIO"))
    }

    override fun getAcceptedVideoTypeEulaVersion(): Single<EulaAcceptanceResponse> {
        Timber.d("EinsteinApiWrapper: getAcceptedVideoTypeEulaVersion")
        // The type string selects the video biometric consent record.
        return refreshToken().andThen(getAcceptedEulaVersion("BIOMETRIC_CONSENT_VIDEO"))
    }

    override fun getAcceptedHealthDataEulaVersion(): Single<EulaAcceptanceResponse> {
        Timber.d("EinsteinApiWrapper: getAcceptedHealthDataEulaVersion")
        // The type string selects the health data consent record.
        return refreshToken().andThen(getAcceptedEulaVersion("HEALTH_DATA_CONSENT"))
    }

    override fun createGoal(goal: WorkoutGoal): Completable {
        Timber.d("EinsteinApiWrapper: createGoal")
        return refreshToken().andThen(einsteinApi.createGoal(services.profile + endpoints.saveGoal, goal))
    }

    override fun patchWorkoutRating(workoutId: String, value: Int): Single<WorkoutDetails> {
        Timber.d("EinsteinApiWrapper: patchWorkoutRating")
        val endpoint = endpoints.workoutDetailV2?.replace("{workoutId}", workoutId)
        // The rating goes as a one-element array built from the given value. The reply is the
        // updated WorkoutDetails.
        val ratings = arrayOf(WorkoutRating(value = value))
        return refreshToken().andThen(einsteinApi.patchWorkoutRating(services.workout + endpoint, ratings))
    }

    override fun postSubscriptionReceipt(receipt: SubscriptionReceipt): Single<SubscriptionReceiptResponse> {
        Timber.d("EinsteinApiWrapper: postSubscriptionReceipt")
        // {type} is fixed to "android" for receipts from this app.
        val url = services.subscription + endpoints.saveSubscription?.replace("{type}", "android")
        return refreshToken().andThen(einsteinApi.postSubscriptionReceipt(url, receipt))
    }

    override fun postNpsResponse(response: NpsResponse): Completable {
        Timber.d("EinsteinApiWrapper: postNpsResponse")
        // The NPS response is posted without a uuid query.
        val url = services.profile + endpoints.nps
        return refreshToken().andThen(einsteinApi.postNpsResponse(url, response))
    }

    override fun postWorkoutContentRating(contentId: String, workoutContentRating: WorkoutContentRating): Completable {
        Timber.d("EinsteinApiWrapper: postWorkoutContentRating")
        // Uses the first rating template with POST.
        val url = services.video + endpoints.workingContentRating?.replace("{contentId}", contentId)
        return refreshToken().andThen(einsteinApi.postWorkoutContentRating(url, workoutContentRating))
    }

    override fun putWorkoutContentRating(contentId: String, workoutContentRating: WorkoutContentRating): Completable {
        Timber.d("EinsteinApiWrapper: putWorkoutContentRating")
        // Uses the V2 rating template with PUT.
        val url = services.video + endpoints.workingContentRatingV2?.replace("{contentId}", contentId)
        return refreshToken().andThen(einsteinApi.putWorkoutContentRating(url, workoutContentRating))
    }

    override fun saveSupportMessage(issueType: IssueType, message: String): Completable {
        Timber.d("EinsteinApiWrapper: saveSupportMessage")
        val url = services.support + endpoints.supportIssue
        // The issue type and free-text message are wrapped in one SupportIssue body.
        val issue = SupportIssue(issueType, message)
        return refreshToken().andThen(einsteinApi.saveSupportMessage(url, issue))
    }

    override fun saveUserProductSelections(productLists: List<ProductSelectionList>): Completable {
        Timber.d("EinsteinApiWrapper: saveUserProductSelections")
        // Posts to the same userProducts endpoint that getUserProductSelections() reads.
        val url = services.profile + endpoints.userProducts
        return refreshToken().andThen(einsteinApi.postUserProductSelections(url, productLists))
    }

    override fun patchUserInfo(userID: String, registrationUser: RegistrationUser): Completable {
        Timber.d("EinsteinApiWrapper: patchUserInfo")
        val url = services.profile + endpoints.userInfo
        // Builds a UserInfo from the given id and the registration user's profile fields, passed
        // by position. A change in UserInfo's parameter order must be mirrored here.
        return refreshToken().andThen(
            einsteinApi.patchUserInfo(
                url,
                UserInfo(
                    userID, registrationUser.firstName, registrationUser.lastName,
                    registrationUser.dob, registrationUser.gender, registrationUser.height,
                    registrationUser.weight
                )
            )
        )
    }

    override fun postStartingExerciseLevels(startingExerciseLevels: StartingExerciseLevels): Completable {
        Timber.d("EinsteinApiWrapper: postStartingExerciseLevels")
        // Sends the starting exercise levels to the workout service after the token step.
        val url = services.workout + endpoints.startingExerciseLevels
        return refreshToken().andThen(einsteinApi.postStartingExerciseLevels(url, startingExerciseLevels))
    }

    override fun getCoachingScript(contentId: String): Single<CoachingScript> {
        // {id} takes the content id. No log line and no uuid query are added here.
        val url = services.britts + endpoints.coachingScript?.replace("{id}", contentId)
        return refreshToken().andThen(einsteinApi.getAiCoachingScript(url))
    }

    override fun deleteWorkout(workoutId: String): Completable {
        Timber.d("EinsteinApiWrapper: deleteWorkout")
        // Uses the same workoutDetailV2 template as patchWorkoutRating(), with a delete request.
        val url = services.workout + endpoints.workoutDetailV2?.replace("{workoutId}", workoutId)
        return refreshToken().andThen(einsteinApi.deleteWorkout(url))
    }

    override fun mapProgramConfigs(response: List<WorkoutConfigResponse>): List<WorkoutProgramConfig> {
        Timber.d("EinsteinApiWrapper: mapProgramConfigs")
        val list = ArrayList<WorkoutProgramConfig>()
        // Mutates each nested programConfig in place, copying active, display, id, difficulty and
        // maximumWorkoutTime from its wrapper. It returns those same instances in input order, so
        // the caller's response objects change too.
        for (config in response) {
            config.programConfig.active = config.active
            config.programConfig.display = config.display
            config.programConfig.id = config.id
            config.programConfig.difficulty = config.difficulty
            config.programConfig.maximumWorkoutTime = config.maximumWorkoutTime
            list.add(config.programConfig)
        }
        return list
    }

    // Formats the current offset of the zone as "+HHMM" / "-HHMM"
    fun getTimezoneOffset(tz: TimeZone): String {
        // Uses the zone's offset at this moment, so daylight saving time is included when it is in
        // effect.
        val offset = tz.getOffset(System.currentTimeMillis()).toLong()
        val hours = TimeUnit.MILLISECONDS.toHours(offset)
        // Example: +5:30 gives 19,800,000 ms, hours 5, and minutes |330 − 300| = 30, so the result
        // is "+0530". For −3:30, toHours truncates toward zero to −3, and minutes are |−210 −
        // (−180)| = 30, so the result is "-0330".
        val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(offset) - TimeUnit.HOURS.toMinutes(hours))
        return if (hours >= 0L) {
            String.format(Locale.US, "+%02d%02d", hours, minutes)
        } else {
            String.format(Locale.US, "-%02d%02d", abs(hours), minutes)
        }
    }

    /**
     * Both subscription and delivery move to the io scheduler. Because andThen subscribes the
     * following request only after this completes, the request also starts on an io thread.
     * Passing force = true asks the session service for a refresh regardless of token state.
     */
    private fun refreshToken(force: Boolean = false): Completable =
        userSessionService.refreshIdToken(force)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

    private fun appendUUIDToUrl(url: String): String {
        // Read on every call. For example, with active user U the URL base/goals becomes
        // base/goals?uuid=U, and with no active user the URL is returned unchanged.
        val activeUserId = sessionStore.activeUserId
        return if (activeUserId != null) "$url?uuid=$activeUserId" else url
    }

    override fun clearCachedUrls() {
        Timber.d("EinsteinApiWrapper: clearCachedUrls")
        // Runs the same full set of evictions as a successful workout save.
        invalidateCachedEndpoints()
    }

    override fun clearEverythingFromCache() {
        Timber.d("EinsteinApiWrapper: clearEverythingFromCache")
        // Iterating OkHttp's Cache.urls() and calling remove() evicts each entry. A client without
        // a cache makes this a no-op.
        val iterator = okHttpClient.cache?.urls()
        if (iterator != null) {
            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }
    }

    override fun clearJournalCache() {
        Timber.d("EinsteinApiWrapper: clearJournalCache")
        // Evicts the cached goal progress and calorie summary responses.
        invalidateJournalCache()
    }

    override fun clearWorkoutCache() {
        Timber.d("EinsteinApiWrapper: clearWorkoutCache")
        // Evicts the cached workout history, custom workout and workout config responses.
        invalidateWorkoutCache()
    }

    override fun clearVideosCache() {
        Timber.d("EinsteinApiWrapper: clearVideosCache")
        // Evicts the cached video list, workout history and featured content responses.
        invalidateVideosCache()
    }

    override fun clearEtwCache() {
        Timber.d("EinsteinApiWrapper: clearEtwCache")
        // Evicts the cached ETW route responses.
        invalidateEtwCache()
    }

    private fun invalidateJournalCache() {
        val iterator = okHttpClient.cache?.urls()
        // These are rebuilt exactly as the getters build them. Cached URLs carry extra query
        // parameters after the uuid and still match, because cachedUrlContainsUrl() is a substring
        // test.
        val goalProgressUrl = appendUUIDToUrl(services.profile + endpoints.goalProgress)
        val calorieSummaryUrl = appendUUIDToUrl(services.workout + endpoints.calorieSummary)
        if (iterator != null) {
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cachedUrlContainsUrl(cached, goalProgressUrl)) {
                    iterator.remove()
                }
                if (cachedUrlContainsUrl(cached, calorieSummaryUrl)) {
                    iterator.remove()
                }
            }
        }
    }

    private fun invalidateWorkoutCache() {
        val iterator = okHttpClient.cache?.urls()
        // The history URL uses the orchestration service with uuid, as in getWorkoutHistory(). The
        // custom workout and config URLs are matched by prefix and user id instead.
        val workoutHistoryUrl = appendUUIDToUrl(services.orchestration + endpoints.workoutHistory)
        val customWorkoutUrl = services.workout + endpoints.customWorkout
        val workoutConfigsUrl = services.workout + endpoints.workoutConfigs
        Timber.d("EinsteinApiWrapper: invalidateWorkoutCache \u2013 now LeanCloud based, no OkHttp URLs to clear")
        val activeUserId = sessionStore.activeUserId ?: ""
        // With {contentId} replaced by an empty string, the URL becomes the template's prefix, so
        // cached configs for any content id match it.
        val workoutConfigForContentUrl = services.workout + endpoints.workoutConfigForContent?.replace("{contentId}", "")
        if (iterator != null) {
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cachedUrlContainsUrl(cached, workoutHistoryUrl)) {
                    iterator.remove()
                }
                if (cachedUrlContainsUrlWithProduct(cached, customWorkoutUrl, activeUserId)) {
                    iterator.remove()
                }
                if (cachedUrlContainsUrl(cached, workoutConfigForContentUrl)) {
                    iterator.remove()
                }
                if (cachedUrlContainsUrlWithProduct(cached, workoutConfigsUrl, activeUserId)) {
                    iterator.remove()
                }
            }
        }
    }

    private fun invalidateVideosCache() {
        val iterator = okHttpClient.cache?.urls()
        // Matches history cached under both the workout and orchestration services, each with the
        // uuid query.
        val workoutHistoryUrl = appendUUIDToUrl(services.workout + endpoints.workoutHistory)
        val videosUrl = appendUUIDToUrl(services.video + endpoints.videos)
        val orchestrationHistoryUrl = appendUUIDToUrl(services.orchestration + endpoints.workoutHistory)
        if (iterator != null) {
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cachedUrlContainsUrl(cached, videosUrl)) {
                    iterator.remove()
                }
                if (cachedUrlContainsUrl(cached, workoutHistoryUrl)) {
                    iterator.remove()
                }
                if (cachedUrlContainsUrl(cached, orchestrationHistoryUrl)) {
                    iterator.remove()
                }
                // A bare substring, so any cached URL containing "featuredContent" is evicted
                // whatever its service or user.
                if (cachedUrlContainsUrl(cached, "featuredContent")) {
                    iterator.remove()
                }
            }
        }
    }

    override fun clearContentCaches() {
        Timber.d("EinsteinApiWrapper: clearContentCaches")
        invalidateContentCaches()
    }

    override fun clearRecommendedCaches() {
        Timber.d("EinsteinApiWrapper: clearRecommendedCaches")
        val iterator = okHttpClient.cache?.urls()
        // Evicts only the recommendation responses cached for the active user's uuid.
        val recommendationsUrl = appendUUIDToUrl(services.recommend + endpoints.recommendationsV3)
        if (iterator != null) {
            while (iterator.hasNext()) {
                if (cachedUrlContainsUrl(iterator.next(), recommendationsUrl)) {
                    iterator.remove()
                }
            }
        }
    }

    private fun invalidateContentCaches() {
        val iterator = okHttpClient.cache?.urls()
        val videosContentUrl = appendUUIDToUrl(services.video + endpoints.videosContent)
        val recommendationsUrl = appendUUIDToUrl(services.recommend + endpoints.recommendationsV3)
        if (iterator != null) {
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cachedUrlContainsUrl(cached, videosContentUrl)) {
                    iterator.remove()
                    // Skips the second test once the entry has been removed, so remove() is never
                    // called twice for the same element.
                    continue
                }
                if (cachedUrlContainsUrl(cached, recommendationsUrl)) {
                    iterator.remove()
                }
            }
        }
    }

    private fun invalidateEtwCache() {
        // The routes URL includes the uuid query, so only the active user's cached route responses
        // match.
        val etwRoutesUrl = appendUUIDToUrl(services.video + endpoints.etwRoutes)
        val iterator = okHttpClient.cache?.urls()
        if (iterator != null) {
            while (iterator.hasNext()) {
                if (cachedUrlContainsUrl(iterator.next(), etwRoutesUrl)) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * The evictions run immediately when this is called. The returned Completable is already
     * complete and carries no work, so subscribing to it does nothing further.
     */
    private fun invalidateCachedEndpoints(): Completable {
        invalidateJournalCache()
        invalidateWorkoutCache()
        invalidateVideosCache()
        invalidateEtwCache()
        invalidateContentCaches()
        return Completable.complete()
    }

    override fun addFavorite(videoId: String): Completable {
        Timber.d("EinsteinApiWrapper: addFavorite")
        // {videoId} is substituted, then the uuid query is appended.
        val url = appendUUIDToUrl(services.video + endpoints.favoriteVideo?.replace("{videoId}", videoId))
        return refreshToken().andThen(einsteinApi.addFavorite(url))
    }

    override fun removeFavorite(videoId: String): Completable {
        Timber.d("EinsteinApiWrapper: removeFavorite")
        val url = appendUUIDToUrl(services.video + endpoints.favoriteVideo?.replace("{videoId}", videoId))
        // Uses the same favorite URL as addFavorite(), so the two differ only in the request the
        // EinsteinApi method makes.
        return refreshToken().andThen(einsteinApi.removeFavorite(url))
    }

    override fun getUserRunningAbility(): Single<UserRunningAbility> {
        // Reads the running ability stored under the viUser endpoint for the active user.
        val url = appendUUIDToUrl(services.profile + endpoints.viUser)
        return refreshToken().andThen(einsteinApi.getViUser(url))
    }

    override fun putUserRunningAbility(userRunningAbility: UserRunningAbility): Completable {
        val url = appendUUIDToUrl(services.profile + endpoints.viUser)
        // Writes the running ability to the viUser endpoint together with the current UTC offset.
        val timezoneOffset = getTimezoneOffset(TimeZone.getDefault())
        return refreshToken().andThen(einsteinApi.putViUser(url, userRunningAbility, timezoneOffset))
    }

    override fun cachedUrlContainsUrl(cached: String, url: String): Boolean {
        Timber.d("EinsteinApiWrapper: cachedUrlContainsUrl")
        // A plain substring test. For example, a cached "base/goals?uuid=U&tz=+0100" contains
        // "base/goals?uuid=U" and so matches.
        return cached.contains(url)
    }

    // Matches on the part of the url before "/{product}" and on the user id
    fun cachedUrlContainsUrlWithProduct(cached: String, url: String, userId: String): Boolean {
        // For example, "base/custom/{product}/list" keeps text up to and including "/{product}"
        // and then drops it, leaving "base/custom". A URL without "/{product}" is kept whole,
        // because replaceAfter returns the input when the delimiter is missing.
        val prefix = url.replaceAfter("/{product}", "").replace("/{product}", "")
        return cached.contains(prefix) && cached.contains(userId)
    }

    private fun createApi() {
        // The scalars converter is added before Gson, and Retrofit tries converters in the order
        // they were added, so String and primitive bodies are handled as plain text and everything
        // else goes through the injected Gson. The shared OkHttpClient supplies the cache that the
        // invalidate helpers evict from.
        einsteinApi = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create(EinsteinApi::class.java)
    }

    override fun deleteProfileLinkByMachineAndUserIndex(machineId: String, userIndex: Int?): Completable {
        Timber.d("EinsteinApiWrapper: deleteProfileLinkByMachineAndUserIndex")
        // The placeholders are filled only when a user index is given.
        val endpoint = userIndex?.toString()?.let { index ->
            endpoints.deleteProfileLinkByMachineAndUserIndex
                ?.replace("{machineId}", machineId)
                ?.replace("{userIndex}", index)
        }
        // The uuid query is appended after the path is built.
        val url = appendUUIDToUrl(services.machineProfile + endpoint)
        return refreshToken().andThen(einsteinApi.deleteProfileLinkByMachineAndUserIndex(url))
    }

    /**
     * Both subscription and delivery move to the io scheduler. This is used by the calls that have
     * no token step.
     */
    private fun <T> Single<T>.doInBackground(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(Schedulers.io())

    companion object {
        // Sent as the market name when requesting subscription actions.
        private const val GOOGLE_MARKET_NAME = "GOOGLE"
    }
}
