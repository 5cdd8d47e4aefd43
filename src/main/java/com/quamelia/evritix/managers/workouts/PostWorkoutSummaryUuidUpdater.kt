/*
 * Receives a user id, rebuilds the summary's uuid from the MAC, index and that id, and sends the
 * summary. Without a summary it reports an error event and resets the state to NO_WORKOUT instead.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState

internal class PostWorkoutSummaryUuidUpdater(
    private val summary: WorkoutSummary?,
    private val mac: String,
    private val index: Int?,
    private val workoutManager: WorkoutManager
) : (String?) -> Unit {
    override fun invoke(nautilusUserId: String?) {
        // For example, mac "AA", index 3 and id "u1" give "AA-3-u1"; a null index or id is written
        // as "null" by the string template.
        summary?.workoutData?.uuid = "$mac-$index-$nautilusUserId" // Replace the uuid
        if (summary != null) {
            workoutManager.sendWorkoutSummary(summary)
        } else {
            workoutManager.mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(Throwable("Error retrieving summary")))
            workoutManager.mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
        }
    }
}
