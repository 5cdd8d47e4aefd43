/*
 * Prepares a workout summary for posting. It gives a summary with a "_0" id a new id and copies
 * the program id down into the workout data. It then attaches the given stream data and content
 * types and fills in manufacturer and completion through WorkoutManager. Last, it stores a new
 * WorkoutDetailViewModel built from the finished summary on the manager.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import java.util.HashMap

internal class GetAndPostWorkoutSummaryUpdater(
    private val streamDataToPost: List<WorkoutStreamData>,
    private val workoutManager: WorkoutManager,
    private val contentTypes: HashMap<String, ContentType>
) : (WorkoutSummary) -> Unit {
    override fun invoke(summaryToSend: WorkoutSummary) {
        // Only an id ending in "_0" is replaced, for example "abc_0" is passed to generateNewUUID
        // while "abc_1" is kept; a null workoutData or uuid skips this.
        if (summaryToSend.workoutData?.uuid?.endsWith("_0") == true) {
            summaryToSend.workoutData?.uuid?.let {
                summaryToSend.workoutData?.uuid = workoutManager.generateNewUUID(it)
            }
        }
        // When programConfig or its programId is null, the workout data keeps its existing
        // programId.
        summaryToSend.programConfig?.programId?.let {
            summaryToSend.workoutData?.programId = it
        }

        summaryToSend.streamData = streamDataToPost

        // Stream data is attached first, so addAdditionalSummaryData already sees it on the
        // summary.
        workoutManager.addAdditionalSummaryData(summaryToSend)
        // Manufacturer comes from the manager's selected program config, not from the summary's
        // own programConfig, and is null when none is selected.
        summaryToSend.manufacturer = workoutManager.selectedProgramConfig?.programId?.associatedManufacturerId
        summaryToSend.completed =
            workoutManager.checkWorkoutCompleted(summaryToSend.workoutData)
        summaryToSend.contents = contentTypes

        // With no connected machine, the view model receives a null productId.
        val machine = workoutManager.connectionManager.connectedMachine
        workoutManager.workoutSummaryDetailsViewModel =
            WorkoutDetailViewModel(
                workoutManager.etwVideoViewModel,
                workoutManager.video,
                summaryToSend,
                workoutManager.useMetricUnits(),
                workoutManager.context,
                workoutManager.workoutContent,
                machine?.productId,
            )

        workoutManager.workoutSummaryDetailsViewModel?.primaryContentData = workoutManager.workoutContent
    }
}
