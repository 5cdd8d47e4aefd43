/*
 * After an offline workout is saved, passes the captured summary and the saved workout's id to
 * every listener in the manager's workoutSavedListeners, in list order.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutSummary

internal class OfflineWorkoutSavedNotifier(
    private val manager: MachineConnectionManager,
    private val summary: WorkoutSummary
) : (WorkoutId) -> Unit {
    override fun invoke(workoutId: WorkoutId) {
        for (listener in manager.workoutSavedListeners) {
            listener.onWorkoutPulledAndSaved(summary, workoutId.id)
        }
    }
}
