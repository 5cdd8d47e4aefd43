/*
 * Declares the contract for uploading workout summaries, either one at a time with a callback per
 * outcome or all at once. It also marks summaries as removed for being too short or having no
 * activity, and pushes each summary's sync state changes to subscribed listeners.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutSummary

interface SyncWorkoutsService {

    /**
     * Every method has an empty body, so callers override only the outcomes they handle.
     */
    open class SyncWorkoutCallback {
        open fun onSuccess(workoutId: WorkoutId) {}
        open fun onError(error: Throwable) {}
        open fun onTooShort() {}
        open fun onNoActivity() {}
        open fun onGuestWorkout() {}
        open fun onNoNetwork() {}
        open fun onCompleted() {}
    }

    fun interface OnWorkoutSyncStateListener {
        fun onWorkoutStateChanged(workoutSummaryId: String, syncState: WorkoutSyncState)
    }

    sealed class WorkoutSyncState {
        object Pending: WorkoutSyncState()
        object Syncing: WorkoutSyncState()
        object Completed: WorkoutSyncState()
        object CancelledNoActivity: WorkoutSyncState()
        object CancelledAsTooShort: WorkoutSyncState()
    }

    fun syncOne(workoutSummary: WorkoutSummary, callback: SyncWorkoutCallback)

    fun syncAll()

    fun removeWorkoutAsTooShort(workoutSummaryId: String)

    fun removeWorkoutAsNoActivity(workoutSummaryId: String)

    fun subscribe(listener: OnWorkoutSyncStateListener)

    fun unsubscribe(listener: OnWorkoutSyncStateListener)
}
