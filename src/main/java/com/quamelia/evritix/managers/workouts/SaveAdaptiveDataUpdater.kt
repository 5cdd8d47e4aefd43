/*
 * Fills a workout summary with adaptive data, the selected manufacturer and content types. Its
 * (WorkoutSummary) -> Unit shape fits the summaryUpdater parameter of WorkoutSummaryRepository.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.AdaptiveData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ContentType
import java.util.HashMap

internal class SaveAdaptiveDataUpdater(
    private val adaptiveData: AdaptiveData,
    private val workoutManager: WorkoutManager,
    private val contentTypes: HashMap<String, ContentType>
) : (WorkoutSummary) -> Unit {
    override fun invoke(ws: WorkoutSummary) {
        ws.adaptiveData = adaptiveData
        ws.manufacturer = workoutManager.selectedProgramConfig?.programId?.associatedManufacturerId
        // This update always marks the summary as not completed.
        ws.completed = false
        ws.contents = contentTypes
    }
}
