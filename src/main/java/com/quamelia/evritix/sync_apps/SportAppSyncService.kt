/*
 * Declares how workouts are synced to another service and shares two helpers. saveWorkoutsList
 * runs one sync Single per item and collects the results sorted by time. The list extension
 * returns the first failed result, or null if all succeeded.
 */
package com.quamelia.evritix.sync_apps

import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

interface SportAppSyncService {

    fun hasPermissionsToSync(): Boolean

    fun syncOne(workoutId: String, workoutSummary: WorkoutSummary): Completable

    fun syncPending(screen: LegacyAnalyticsMgr.Screen): Completable

    fun updateWorkoutsLastSyncTime(sortedWorkoutsList: List<SyncWorkoutResultInfo>)

    fun <T> saveWorkoutsList(
        item: List<T>,
        syncWorkoutFunc: (T) -> Single<SyncWorkoutResultInfo>
    ) : Single<List<SyncWorkoutResultInfo>> {
        // Zip emits only after every per-item Single succeeds, and any single failure fails the
        // whole result; the sort puts the oldest timestamp first.
        return item.map { syncWorkoutFunc.invoke(it) }
            .let { workoutList ->
                Single.zip(workoutList) {
                    Timber.d("Workout data sent, checking status...")
                    it.toList()
                        .map { mappedResponse -> mappedResponse as SyncWorkoutResultInfo }
                        .sortedBy { it.workoutTimestamp }

                }
            }
    }

    fun List<SyncWorkoutResultInfo>.getUnsuccessfullySyncedWorkouts() : SyncWorkoutResultInfo? {
        return this.find { !it.success }
    }

}
