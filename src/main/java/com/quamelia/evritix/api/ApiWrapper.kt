/*
 * Declares the backend operations the app calls: account checks, cookies, workout records and
 * history, content and ratings, goals, machine profile links, recommendations, subscriptions,
 * trainer audio and running ability. Network calls return an RxJava Single when a value comes back
 * and a Completable when only success or failure matters. Unlike EinsteinApi, no method here takes
 * a URL, so building endpoint addresses is left to the implementation. Several plain synchronous
 * methods manage app config, user pool setup and cache clearing alongside the reactive calls.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.data.BluetoothConnectionInfo
import com.quamelia.evritix.data.CalorieSummary
import com.quamelia.evritix.data.CoachingScript
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.EinsteinCookie
import com.quamelia.evritix.data.EulaVersion
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.IssueType
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.NewWorkoutConfigResponse
import com.quamelia.evritix.data.NpsResponse
import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.ProfileLink
import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.StartingExerciseLevels
import com.quamelia.evritix.data.Subscription
import com.quamelia.evritix.data.SubscriptionActionResponse
import com.quamelia.evritix.data.SubscriptionReceipt
import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.VayMappingConfig
import com.quamelia.evritix.data.VayMappingNonExerciseConfig
import com.quamelia.evritix.data.WorkoutContentRating
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.WorkoutGoal
import com.quamelia.evritix.data.WorkoutGoalProgress
import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.HalTriggerType
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.effort.TargetsData
import com.quamelia.evritix.managers.runningability.UserRunningAbility

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.ResponseBody

interface ApiWrapper {
    //user exists
    fun userExists(email: String): Single<UserExistsResponse>

    //einstein cookie
    fun getCookie(): Single<EinsteinCookie>
    /**
     * Yields the same EinsteinCookie type as getCookie, so a caller has to choose the call that
     * matches the content it is about to request.
     */
    fun getCookiesForTtsCloudFront(): Single<EinsteinCookie>

    //workout data
    fun postConnectionInfo(connectionInfo: BluetoothConnectionInfo): Completable
    /**
     * Posting a summary yields a WorkoutId, while postConnectionInfo and deleteWorkout only signal
     * completion; EinsteinApi takes this summary as a raw RequestBody.
     */
    fun postWorkoutSummary(workoutSummary: WorkoutSummary): Single<WorkoutId>
    fun deleteWorkout(workoutId: String): Completable
    fun getWorkoutDetails(workoutId: String): Single<WorkoutDetails>
    /**
     * Offset paging: with limit 20 and offset 40 the page starts after the first forty records.
     * Both dates default to null, and unlike EinsteinApi.getWorkoutHistory no manufacturer
     * parameter is exposed.
     */
    fun getWorkoutHistory(limit: Int, offset: Int, startDate: String? = null, endDate: String? = null): Single<WorkoutHistoryResponse>
    /**
     * Cursor paging: pageStart is a string token that defaults to null rather than a count.
     * EinsteinApi.getWorkoutHistoryV2 lists pageStart before pageSize, so the argument order
     * differs between the two layers.
     */
    fun getWorkoutHistoryV2(pageSize: Int, pageStart: String? = null, startDate: String? = null, endDate: String? = null): Single<WorkoutHistoryResponse>
    /**
     * Identifies a slot by MAC address plus a user index and returns plain strings rather than
     * WorkoutId objects.
     */
    fun getWorkoutUUIDsForMachineSlot(macAddress: String, userIndex: Int): Single<List<String>>

    //totals - general totals for all exercises and graphs
    fun getTotalWorkouts(startDate: String, endDate: String): Single<TotalWorkoutsResponse>
    /**
     * Takes a ManufacturerId enum, while EinsteinApi.getCalorieSummary takes a manufacturer string
     * and a timezone; no timezone is exposed here.
     */
    fun getCalorieSummary(manufacturerId: ManufacturerId): Single<CalorieSummary>

    //content - workouts and videos, favorites, reviews, etc.
    fun getAllWorkoutsContent(products: List<ProductId>?, includeIfa: Boolean): Single<List<JrnyContentData>>
    /**
     * contentId and modality are required and difficulty may be null; modality is a MipModality
     * here but a String in EinsteinApi.getWorkoutConfig.
     */
    fun getWorkoutConfig(contentId: String, modality: MipModality, difficulty: String?): Single<NewWorkoutConfigResponse>
    fun getTerrainData(id: String): Single<TerrainData>
    fun getUserFitnessGoals(): Single<List<FitnessGoal>>
    fun addFavorite(videoId: String): Completable
    fun removeFavorite(videoId: String): Completable
    fun postWorkoutContentRating(contentId: String, workoutContentRating: WorkoutContentRating): Completable
    fun putWorkoutContentRating(contentId: String, workoutContentRating: WorkoutContentRating): Completable
    /**
     * A workout rating is a single Int and the call returns WorkoutDetails, whereas EinsteinApi
     * sends an Array<WorkoutRating> body via PATCH.
     */
    fun patchWorkoutRating(workoutId: String, value: Int): Single<WorkoutDetails>
    /**
     * The only mapper among the network calls: it returns a list directly, with no Single, so it
     * runs on the caller's thread.
     */
    fun mapProgramConfigs(response: List<WorkoutConfigResponse>): List<WorkoutProgramConfig>


    //support
    fun saveSupportMessage(issueType: IssueType, message: String): Completable
    /**
     * saveSupportMessage above takes an IssueType and a message separately, while
     * EinsteinApi.saveSupportMessage takes a single SupportIssue body.
     */
    fun postNpsResponse(response: NpsResponse): Completable

    //profile
    fun getFitnessGoals(): Single<List<FitnessGoal>>
    /**
     * Goals are saved as plain strings, though getFitnessGoals returns FitnessGoal objects.
     */
    fun saveFitnessGoals(fitnessGoals: List<String>): Completable
    fun postStartingExerciseLevels(startingExerciseLevels: StartingExerciseLevels): Completable
    /**
     * Takes a RegistrationUser, while EinsteinApi.patchUserInfo sends a UserInfo body.
     */
    fun patchUserInfo(userID: String, registrationUser: RegistrationUser): Completable

    //eula acceptance
    fun saveAcceptedEulaVersion(acceptedEulaVersion: EulaVersion): Single<EulaAcceptanceResponse>
    /**
     * These three getters take no arguments and return the same EulaAcceptanceResponse;
     * EinsteinApi offers getAcceptedEulaVersion both with and without an acceptedType query.
     */
    fun getAcceptedHealthDataEulaVersion(): Single<EulaAcceptanceResponse>
    fun getAcceptedVideoTypeEulaVersion(): Single<EulaAcceptanceResponse>
    fun getAcceptedAudioTypeEulaVersion(): Single<EulaAcceptanceResponse>

    //Goals
    fun getGoals(modality: MipModality): Single<List<WorkoutGoal>>
    fun createGoal(goal: WorkoutGoal): Completable
    fun getGoalProgress(modality: MipModality): Single<WorkoutGoalProgress>

    // bow machine
    fun getMachineProfileLinks(): Single<List<ProfileLink>>
    /**
     * Returns a MachineProfile, and getLinkedProfiles a list of them, while EinsteinApi yields
     * MachineProfileResponse for both calls.
     */
    fun getConnectedUser(machineId: String): Single<MachineProfile>
    fun getLinkedProfiles(machineId: String): Single<List<MachineProfile>>
    fun createProfileLink(profileLink: ProfileLink): Completable
    /**
     * userIndex is nullable here, unlike the required Int in getWorkoutUUIDsForMachineSlot.
     */
    fun deleteProfileLinkByMachineAndUserIndex(machineId: String, userIndex: Int?): Completable

    //Recommendation content
    fun getRecommendations(productIdList: List<ProductId>): Single<List<TimeRangeRecommendations>>
    fun getAllProductSelections(): Single<List<ProductSelectionList>>
    fun getUserProductSelections(): Single<UserProductsResponse>
    fun saveUserProductSelections(productLists: List<ProductSelectionList>): Completable
    fun clearRecommendedCaches()

    //subscription
    fun postSubscriptionReceipt(receipt: SubscriptionReceipt): Single<SubscriptionReceiptResponse>
    /**
     * withForceRefreshToken must be passed explicitly; EinsteinApi.getSubscriptionAction also
     * takes a subscriptionPlatform query that this signature does not expose.
     */
    fun getSubscriptionAction(withForceRefreshToken: Boolean, productId: String): Single<SubscriptionActionResponse>
    fun getSubscription(): Single<Subscription>

    //app update
    fun getUpdateStatus(productId: String, consoleSystemInfo: ConsoleSystemInfo): Single<ApiUpdateStatusResponse>

    //video tracker
    fun updateVideoProgress(videoId: String, watchedSeconds: Int, totalSeconds: Int): Completable

    //video to workout mapping config
    fun getVayMappingConfig(): Single<List<VayMappingConfig>>
    /**
     * Returns a single VayMappingNonExerciseConfig, whereas getVayMappingConfig returns a list.
     */
    fun getNonExerciseVayMappingConfig(): Single<VayMappingNonExerciseConfig>

    //cache
    fun cachedUrlContainsUrl(cached: String, url: String): Boolean

    /**
     * Synchronous and returns nothing; the flag has no default and must always be given.
     */
    fun checkUserPoolInitialized(forceReInit: Boolean)
    /**
     * updateAppConfig and isAppConfigValid work synchronously on a config kept by the
     * implementation, while getAppConfig below fetches one as a Single.
     */
    fun updateAppConfig(appConfig: AppConfig)
    fun isAppConfigValid(): Boolean

    fun getAppConfig(): Single<AppConfig>

    /**
     * Seven clear methods follow, each synchronous with no result; clearRecommendedCaches is
     * declared separately with the recommendation calls.
     */
    fun clearCachedUrls()
    fun clearEtwCache()
    fun clearVideosCache()
    fun clearEverythingFromCache()
    fun clearJournalCache()
    fun clearContentCaches()
    fun clearWorkoutCache()

    //trainer
    fun getCoachingScript(contentId: String): Single<CoachingScript>
    /**
     * Takes only a trigger, while getCoachingSnippetsOrActions below adds a WorkoutProgramId and
     * isIfa; both yield lists of HalAction.
     */
    fun getHalActions(productId: String, trigger: HalTriggerType) : Single<List<HalAction>>
    fun getCoachingSnippetsOrActions(productId: String, trigger: HalTriggerType, workoutProgram: WorkoutProgramId, isIfa: Boolean): Single<List<HalAction>>
    /**
     * Returns the raw OkHttp ResponseBody, which the caller must read and close.
     */
    fun getFile(url:String):Single<ResponseBody>

    //running ability
    fun putUserRunningAbility(userRunningAbility: UserRunningAbility): Completable
    /**
     * Paired with putUserRunningAbility; EinsteinApi uses the same UserRunningAbility type for
     * getViUser and putViUser.
     */
    fun getUserRunningAbility(): Single<UserRunningAbility>

    /**
     * Returns TargetsData, while EinsteinApi.getAdaptiveCardioTargets returns
     * AdaptiveCardioTargetsResponse, so a conversion sits between the two.
     */
    fun getAdaptiveCardioTargets(modality: MipModality): Single<List<TargetsData>>

}
