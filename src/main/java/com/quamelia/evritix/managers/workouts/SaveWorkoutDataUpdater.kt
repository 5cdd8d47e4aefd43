/*
 * Fills a workout summary with the given workout data, the selected manufacturer and content
 * types. It also sets completion by asking WorkoutManager to check that same workout data.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ContentType
import java.util.HashMap

internal class SaveWorkoutDataUpdater(
    private val workoutData: AppWorkoutData,
    private val workoutManager: WorkoutManager,
    private val contentTypes: HashMap<String, ContentType>
) : (WorkoutSummary) -> Unit {
    override fun invoke(ws: WorkoutSummary) {
        ws.workoutData = workoutData
        ws.manufacturer = workoutManager.selectedProgramConfig?.programId?.associatedManufacturerId
        // The check uses the data passed in here, matching what was just set on the summary.
        ws.completed = workoutManager.checkWorkoutCompleted(workoutData)
        ws.contents = contentTypes
    }
}
