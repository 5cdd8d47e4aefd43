/*
 * Declares a Retrofit service in which each method maps one HTTP call to an RxJava Single or
 * Completable. All methods except getAppConfig take their address through @Url, so the caller
 * builds the path, and Retrofit resolves a relative value against the base URL. Retrofit drops
 * query parameters whose value is null, so optional filters can simply be passed as null. Request
 * bodies and replies go through whatever converter the Retrofit instance is built with.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.api.mapper.response.AdaptiveCardioTargetsResponse
import com.quamelia.evritix.api.mapper.response.MachineProfileResponse
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.BluetoothConnectionInfo
import com.quamelia.evritix.data.CalorieSummary
import com.quamelia.evritix.data.CoachingScript
import com.quamelia.evritix.data.EinsteinCookie
import com.quamelia.evritix.data.EulaVersion
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.HalActionData
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.NpsResponse
import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.ProfileLink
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
import com.quamelia.evritix.data.WorkoutRating
import com.quamelia.evritix.managers.runningability.UserRunningAbility

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface EinsteinApi {

    companion object {
        /**
         * Same segment as the literal prefix in getAppConfig's path; changing one does not change
         * the other.
         */
        const val configService = "svc-mobile-config"
    }

    /**
     * The body is a raw RequestBody, so the caller serializes the summary and picks its media
     * type; the reply is parsed into a WorkoutId.
     */
    @POST
    fun postWorkoutSummary(
        @Url url: String,
        @Body workoutSummary: RequestBody?
    ): Single<WorkoutId>

    /**
     * The request has no body; the workout id can only travel in the url.
     */
    @DELETE
    fun deleteWorkout(@Url url: String?): Completable?

    @DELETE
    fun deleteProfileLinkByMachineAndUserIndex(@Url url: String?): Completable

    /**
     * The two cookie calls have identical signatures and differ only in the url passed.
     */
    @GET
    fun getCookie(@Url url: String?): Single<EinsteinCookie>

    @GET
    fun getTtsCookies(@Url url: String?): Single<EinsteinCookie>

    /**
     * Returns a FitnessGoalResponse wrapper, whereas getFitnessGoals returns List<FitnessGoal>
     * directly; ApiWrapper's list-returning getUserFitnessGoals therefore needs the wrapper
     * unpacked.
     */
    @GET
    fun getUserFitnessGoals(@Url url: String?): Single<FitnessGoalResponse>

    /**
     * The BluetoothConnectionInfo object is sent as the body through the converter; only
     * completion is reported.
     */
    @POST
    fun postConnectionInfo(@Url url: String?, @Body connectionInfo: BluetoothConnectionInfo?): Completable?

    @GET
    fun getSubscription(@Url url: String): Single<Subscription>

    /**
     * Both queries are non-null Strings, so every request carries product and
     * subscriptionPlatform.
     */
    @GET
    fun getSubscriptionAction(
        @Url url: String,
        @Query("product") product: String,
        @Query("subscriptionPlatform") subscriptionPlatform: String
    ): Single<SubscriptionActionResponse>

    /**
     * modality and difficulty are nullable, so either one is left out of the query when null.
     */
    @GET
    fun getWorkoutConfig(@Url url: String?, @Query("modality") modality: String?, @Query("difficulty") difficulty: String?): Single<NewWorkoutConfigResponse>

    /**
     * The workout id is carried in the url; there are no query parameters.
     */
    @GET
    fun getWorkoutDetails(@Url url: String?): Single<WorkoutDetails>

    /**
     * The reply is decoded as a plain list of strings.
     */
    @GET
    fun getWorkoutUUIDs(@Url url: String?): Single<List<String>>

    /**
     * Terrain data is addressed only by url.
     */
    @GET
    fun getTerrainData(@Url url: String?): Single<TerrainData>

    /**
     * The email goes into the query string and Retrofit percent-encodes it, because encoded is not
     * set.
     */
    @GET
    fun userExists(@Url url: String?, @Query("email") email: String?): Single<UserExistsResponse>

    /**
     * Retrofit expands contentTypes into one pair per element, for example a list of A and B gives
     * contentTypes=A&contentTypes=B, and it skips null entries. modalities and products are single
     * strings, so any joining of several values happens before the call. includeFitnessAssessments
     * is a non-null Boolean and is always sent.
     */
    @GET
    fun getVideosContent(
        @Url url: String,
        @Query("minDurationInSeconds") minDurationInSeconds: Int?,
        @Query("maxDurationInSeconds") maxDurationInSeconds: Int?,
        @Query("difficulty") difficulty: String?,
        @Query("contentTypes") contentTypes: List<String?>?,
        @Query("subscriptionType") subscriptionType: String?,
        @Query("favoriteStatus") favoriteStatus: String?,
        @Query("modalities") modalities: String?,
        @Query("products") products: String?,
        @Query("includeFitnessAssessments") includeFitnessAssessments: Boolean
    ): Single<List<JrnyContentData>>

    /**
     * The favorite is identified by the url alone: POST adds it and the DELETE below removes it.
     */
    @POST
    fun addFavorite(@Url url: String): Completable

    /**
     * Counterpart of addFavorite, using the same url shape with the DELETE verb.
     */
    @DELETE
    fun removeFavorite(@Url url: String): Completable

    /**
     * A nullable rating body is allowed; the PUT variant below has the same shape.
     */
    @POST
    fun postWorkoutContentRating(@Url url: String, @Body rating: WorkoutContentRating?): Completable?

    @PUT
    fun putWorkoutContentRating(@Url url: String, @Body rating: WorkoutContentRating?): Completable?

    @PATCH
    fun patchWorkoutRating(@Url url: String?, @Body workoutRating: Array<WorkoutRating>): Single<WorkoutDetails>

    /**
     * manufacturer is marked encoded, so Retrofit inserts it as given without percent-encoding,
     * and any reserved characters must be encoded beforehand. The dates are not marked encoded.
     */
    @GET
    fun getTotalWorkouts(
        @Url url: String?,
        @Query("manufacturer", encoded = true) manufacturer: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Single<TotalWorkoutsResponse>

    /**
     * Unlike getTotalWorkouts, manufacturer here is not marked encoded, so Retrofit encodes it.
     */
    @GET
    fun getCalorieSummary(
        @Url url: String,
        @Query("timezone") timezone: String?,
        @Query("manufacturer") manufacturer: String?
    ): Single<CalorieSummary>

    //workout history

    @GET
    fun getWorkoutHistory(
        @Url url: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("manufacturer", encoded = true) manufacturer: String,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Single<WorkoutHistoryResponse>

    /**
     * pageStart is nullable and dropped when null, while pageSize is always sent; modality is
     * marked encoded, so it must already be URL-safe.
     */
    @GET
    fun getWorkoutHistoryV2(
        @Url url: String,
        @Query("pageStart") pageStart: String?,
        @Query("pageSize") pageSize: Int,
        @Query("modality", encoded = true) modality: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): Single<WorkoutHistoryResponse>

    // VI
    @GET
    fun getViUser(@Url url: String?): Single<UserRunningAbility>

    /**
     * Sends the running-ability object as the body and the timezone as a query on the same
     * request.
     */
    @PUT
    fun putViUser(
        @Url url: String?,
        @Body viMipTokenUser: UserRunningAbility?,
        @Query("timezone") timezone: String?
    ): Completable?

    @POST
    @Headers("Content-Type: application/json")
    fun postViWorkoutData(
        @Url url: String?,
        @Body viSavedWorkoutData: String?
    ): Completable?

    @POST
    fun postViWorkoutLog(
        @Url url: String?,
        @Query("workoutId") workoutId: String?,
        @Query("fileName") fileName: String?,
        @Body logFile: String?
    ): Completable?

    @GET
    fun getMachineProfileLinks(@Url url: String): Single<List<ProfileLink>>


    /**
     * Returns the response type rather than MachineProfile, so callers map it before use.
     */
    @GET
    fun getConnectedUser(@Url url: String?): Single<MachineProfileResponse>


    /**
     * Same response type as getConnectedUser, but as a list.
     */
    @GET
    fun getLinkedProfiles(@Url url: String?): Single<List<MachineProfileResponse>>

    /**
     * The only method with a fixed path; Retrofit resolves it against the base URL, so the base
     * must end with a slash for the path to be appended.
     */
    @GET("svc-mobile-config/einstein-android-prod.json")
    fun getAppConfig(): Single<AppConfig>

    @GET
    fun getFile(@Url url: String): Single<ResponseBody>

    /**
     * The NpsResponse object is serialized as the request body.
     */
    @POST
    fun postNpsResponse(@Url url: String, @Body response: NpsResponse?): Completable?

    @POST
    fun saveSupportMessage(@Url url: String, @Body message: SupportIssue?): Completable?

    @POST
    fun saveFitnessGoals(@Url url: String?, @Body fitnessGoals: List<String?>?): Completable?

    @PATCH
    fun patchUserInfo(@Url url: String?, @Body userInfo: UserInfo?): Completable?

    @GET
    fun getFitnessGoals(@Url url: String): Single<List<FitnessGoal>>

    /**
     * The StartingExerciseLevels object is sent as the body; only completion is reported.
     */
    @POST
    fun postStartingExerciseLevels(@Url url: String?, @Body startingExerciseLevels: StartingExerciseLevels?): Completable?

    @GET
    fun getAcceptedEulaVersion(@Url url: String?, @Query("acceptedType") acceptedType: String?): Single<EulaAcceptanceResponse>

    /**
     * Overload without the acceptedType query; Kotlin tells the two apart by their parameter
     * count.
     */
    @GET
    fun getAcceptedEulaVersion(@Url url: String?): Single<EulaAcceptanceResponse>

    /**
     * Posting a version returns the same EulaAcceptanceResponse type as the getters.
     */
    @POST
    fun saveAcceptedEulaVersion(@Url url: String?, @Body eulaVersion: EulaVersion?): Single<EulaAcceptanceResponse>

    /**
     * modality is an enum passed as a query value, which Retrofit turns into text through a string
     * converter, by default toString().
     */
    @GET
    fun getGoals(@Url url: String?, @Query("modality") modality: MipModality?): Single<List<WorkoutGoal>>

    /**
     * The goal object is posted as the body; only completion is reported.
     */
    @POST
    fun createGoal(@Url url: String?, @Body goal: WorkoutGoal?): Completable?

    @GET
    fun getGoalProgress(
        @Url url: String?,
        @Query("timezone") timezone: String?,
        @Query("modality") modality: MipModality?
    ): Single<WorkoutGoalProgress>

    /**
     * The ProfileLink object is posted as the body.
     */
    @POST
    fun createProfileLink(@Url url: String?, @Body profileLink: ProfileLink?): Completable?

    @GET
    fun getRecommendations(
        @Url url: String,
        @Query("products") productIdList: List<String>,
        @Query("timezone") timezone: String?
    ): Single<List<TimeRangeRecommendations>>

    /**
     * Fetches every product selection list, while getUserProductSelections below returns the
     * user's selections wrapped in UserProductsResponse.
     */
    @GET
    fun getAllProductSelections(@Url url: String): Single<List<ProductSelectionList>>

    /**
     * Returns a wrapper rather than a list, unlike getAllProductSelections.
     */
    @GET
    fun getUserProductSelections(@Url url: String?): Single<UserProductsResponse>

    /**
     * The list and its elements are nullable; the converter serializes whatever is passed.
     */
    @POST
    fun postUserProductSelections(@Url url: String, @Body productSelectionList: List<ProductSelectionList?>?): Completable?

    @POST
    fun postSubscriptionReceipt(
        @Url url: String?,
        @Body receipt: SubscriptionReceipt?
    ): Single<SubscriptionReceiptResponse>

    /**
     * Progress travels as one VideoProgress body, while ApiWrapper.updateVideoProgress takes the
     * id and second counts separately.
     */
    @POST
    fun createVideoProgress(
        @Url url: String?,
        @Body progress: VideoProgress?
    ): Completable?

    @GET
    fun getUpdateStatus(@Url url: String?): Single<ApiUpdateStatusResponse>

    /**
     * Returns a list, while the non-exercise variant below returns a single object.
     */
    @GET
    fun getVayMappingConfig(@Url url: String?): Single<List<VayMappingConfig>>

    /**
     * Like getVayMappingConfig, this takes only a url.
     */
    @GET
    fun getVayNonExerciseMappingConfig(@Url url: String?): Single<VayMappingNonExerciseConfig>

    /**
     * The script is addressed by url alone.
     */
    @GET
    fun getAiCoachingScript(@Url url: String?): Single<CoachingScript>

    /**
     * fitnessAssessment and version are non-null primitives and are always sent, while
     * workoutProgram and timezone are dropped when null.
     */
    @GET
    fun getCoachingSnippetsOrActions(
        @Url url: String?, @Query("workoutProgram") workoutProgram: String?, @Query("fitnessAssessment") fitnessAssessment: Boolean,
        @Query("timezone") timezone: String?,
        @Query("version") version: Int
    ): Single<List<HalAction>>

    /**
     * Replies come back as AdaptiveCardioTargetsResponse and are converted to TargetsData by the
     * caller.
     */
    @GET
    fun getAdaptiveCardioTargets(
        @Url url: String,
        @Query("modality") modality: String?
    ): Single<List<AdaptiveCardioTargetsResponse>>

    /**
     * Takes only the url and a version, with no timezone.
     */
    @GET
    fun getGenericHalActions(@Url url: String?, @Query("version") version: Int): Single<List<HalAction>>

    /**
     * Adds a timezone to the same version query and returns HalAction items like the other trainer
     * calls.
     */
    @GET
    fun getHalAudio(
            @Url url: String?,
            @Query("timezone") timezone: String?,
            @Query("version") version: Int
    ): Single<List<HalAction>>

    /**
     * Returns HalActionData rather than HalAction, and modality is an enum query value like in
     * getGoals.
     */
    @GET
    fun getRewardHistory(
            @Url url: String?,
            @Query("version") version: Int,
            @Query("modality") modality: MipModality?
    ): Single<List<HalActionData>>
}
