/*
 * Pushes the app's workouts to Google Fit, either one workout at a time or as a batch of pending
 * ones. syncPending first checks the connection state. Only when it is CONNECTED does it read the
 * last sync time stored for the user and Google account pair, clamp it to the last 30 days, fetch
 * history from that point, and send each workout through sendOneSingle. It then saves a new resume
 * timestamp. Each send produces a SyncWorkoutResultInfo with a success flag, and send errors
 * become false results instead of failing the stream.
 */
package com.quamelia.evritix.sync_apps.googlefit

import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.data.mapper.GoogleFitWorkoutSummaryMapper
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.sync_apps.SportAppSyncService
import com.quamelia.evritix.sync_apps.SyncConfigItem
import com.quamelia.evritix.sync_apps.SyncWorkoutResultInfo
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitWorkoutsHistoryRepository

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import kotlin.math.max

import timber.log.Timber

class GoogleFitSyncServiceImpl constructor(
    private val sessionStore: SessionStore,
    private val googleFitManager: GoogleFitManager,
    private val googleFitAuthManager: GoogleFitAuthManager,
    private val googleFitWorkoutSummaryMapper: GoogleFitWorkoutSummaryMapper,
    private val googleFitWorkoutsHistoryRepository: GoogleFitWorkoutsHistoryRepository,
    private val googleFitConfigRepository: GoogleFitConfigRepository,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr
) : SportAppSyncService {

    companion object {
        /**
         * Width of the sync window in days; getOldestDateToStartSync never lets a sync start
         * earlier than this.
         */
        private const val SYNC_LAST_DAYS_COUNT = 30L

        // Never look further back than SYNC_LAST_DAYS_COUNT days.
        private fun getOldestDateToStartSync(timestamp: Long): Long {
            // Example: a last sync 45 days ago is replaced by now minus 30 days, while one 2 days
            // ago is kept as is; a stored value of 0 also yields now minus 30 days.
            val tooOldDate =
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(SYNC_LAST_DAYS_COUNT)
            return max(tooOldDate, timestamp)
        }
    }

    /**
     * A missing active user becomes an empty string, and both sync entry points return an already
     * completed Completable in that case.
     */
    private val userId: String
        get() = sessionStore.activeUserId ?: ""

    /**
     * Used together with userId in SyncConfigItem, so the last sync time is stored separately for
     * each user and Google account.
     */
    private val gmail: String
        get() = googleFitAuthManager.googleAccount.email ?: ""

    override fun syncOne(
        workoutId: String,
        workoutSummary: WorkoutSummary
    ): Completable {
        if (userId == "") {
            Timber.d("Google Fit: Current userId is null, return")
            return Completable.complete()
        }
        // The emitted connection state is not inspected here; whether anything is actually sent is
        // decided by hasPermissionsToSync inside sendOneSingle, and the send result is discarded
        // by ignoreElement.
        return googleFitManager.checkConnected()
            .subscribeOn(Schedulers.io())
            .flatMap {
                val googleFitWorkoutSummary = googleFitWorkoutSummaryMapper.map(workoutSummary)
                sendOne(googleFitWorkoutSummary)
            }
            .doOnSubscribe { legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFitWorkoutSync, LegacyAnalyticsMgr.Screen.Workouts) }
            .ignoreElement()
    }

    override fun syncPending(screen: LegacyAnalyticsMgr.Screen): Completable {
        Timber.d("Google Fit: Preparing to send workouts to Google Fit ")

        if (userId == "") {
            Timber.d("Google Fit: Current userId is null, return")
            return Completable.complete()
        }
        // The account email is read once, when the call is made, and that value is passed into
        // checkStateAndSync.
        val gmail = gmail
        return googleFitManager.checkConnected().flatMap { state ->
            Timber.d("Google Fit: Google Fit state = $state")
            checkStateAndSync(state, userId, gmail, screen)
        }.flatMap { workouts ->
            saveWorkoutsList(
                workouts,
                { workoutData ->
                    sendOneSingle(
                        workoutData
                    )
                }
            )
        }.doOnSuccess { workoutResultInfoList ->
            updateWorkoutsLastSyncTime(workoutResultInfoList)
            Timber.d("Google Fit: Sending data to Google Fit.")
        }.ignoreElement()
    }

    override fun hasPermissionsToSync(): Boolean {
        return googleFitManager.canSendDataInBackground()
    }

    /**
     * The lastOrNull fallback assumes the list is ordered by workout time, as the parameter name
     * says. With an empty list neither branch gives a timestamp, so the stored time stays
     * unchanged and the next run starts from the same point.
     */
    override fun updateWorkoutsLastSyncTime(sortedWorkoutsList: List<SyncWorkoutResultInfo>) {
        // Resume from an unsuccessfully synced workout if there is one, otherwise from the last one.
        val lastSyncedTimestamp = sortedWorkoutsList.getUnsuccessfullySyncedWorkouts()?.workoutTimestamp
            ?: sortedWorkoutsList.lastOrNull()?.workoutTimestamp
        if (lastSyncedTimestamp != null) {
            googleFitConfigRepository.setLastSyncTime(
                SyncConfigItem(userId, gmail),
                lastSyncedTimestamp
            )
        }
        Timber.d("Google Fit: Sending data to Google Fit. Successfully sent = " + sortedWorkoutsList.count { it.success })
    }

    private fun checkStateAndSync(
        state: AppsAndServicesState,
        userId: String,
        gmail: String,
        screen: LegacyAnalyticsMgr.Screen
    ): Single<List<GoogleFitWorkoutData>> {
        // Only CONNECTED fetches workouts. NO_ACCOUNT_ACCESS records an invalid-token event, and
        // every other state just logs. Both of those return an empty list, so nothing is sent and
        // no sync time is saved.
        return when (state) {
            AppsAndServicesState.CONNECTED -> {
                val lastSyncTimestamp =
                    googleFitConfigRepository.getLastSyncTime(SyncConfigItem(userId, gmail))
                Timber.d("Google Fit: Last sync timestamp = $lastSyncTimestamp")
                val oldestTimeToStartSync = getOldestDateToStartSync(lastSyncTimestamp)
                Timber.d("Google Fit: Synching all workouts after = $oldestTimeToStartSync")

                legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFitWorkoutSync, screen)

                googleFitWorkoutsHistoryRepository.getWorkoutsFromTime(
                    oldestTimeToStartSync
                )
            }
            AppsAndServicesState.NO_ACCOUNT_ACCESS -> {
                // This event is always reported against the Google Fit profile screen, not the
                // screen passed in by the caller.
                legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFitStatusInvalidToken,
                    LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesGoogleFit
                )
                Single.just(emptyList<GoogleFitWorkoutData>())
            }
            else -> {
                Timber.d("Google Fit: Google Fit is not connected, nothing is sent ")
                Single.just(emptyList<GoogleFitWorkoutData>())
            }
        }
    }

    /**
     * Passes straight through to sendOneSingle with the same default for silentAllowed.
     */
    private fun sendOne(
        googleFitData: GoogleFitWorkoutData,
        silentAllowed: Boolean = true
    ): Single<SyncWorkoutResultInfo> {
        return sendOneSingle(googleFitData, silentAllowed)
    }

    private fun sendOneSingle(
        googleFitData: GoogleFitWorkoutData,
        silentAllowed: Boolean = true
    ): Single<SyncWorkoutResultInfo> {
        val workoutTimestamp = googleFitData.startMillis
        // Without background permission, or when silent sending is not allowed, a failed result is
        // returned without calling Google Fit.
        return if (!hasPermissionsToSync() || !silentAllowed) {
            Single.just(SyncWorkoutResultInfo(workoutTimestamp, false))
        } else {
            // A completed upload maps to success = true, and any error maps to success = false, so
            // one failed workout never ends a batch.
            googleFitManager.sendWorkoutData(googleFitData).subscribeOn(Schedulers.io())
                .toSingleDefault(
                    SyncWorkoutResultInfo(
                        workoutTimestamp,
                        true
                    )
                ).onErrorReturnItem(
                    SyncWorkoutResultInfo(
                        workoutTimestamp,
                        false
                    )
                )
        }
    }
}
