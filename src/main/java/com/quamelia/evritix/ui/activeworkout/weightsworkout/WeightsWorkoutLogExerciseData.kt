/*
 * Holds the title and picker visibilities for logging one exercise, all derived from a workout
 * interval through setExercise. Until setExercise runs, the reps picker shows, the weight picker
 * hides and the push-up group is gone.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.view.View
import com.quamelia.evritix.data.WorkoutInterval

class WeightsWorkoutLogExerciseData {

    private var isRepsVisible = true

    private var isWeightsVisible = false

    var title: String = ""

    var pushUpGroupVisibility = View.GONE

    val repsPickerVisibility: Int
        get() = if (isRepsVisible) View.VISIBLE else View.GONE

    val weightPickerVisibility: Int
        get() = if (isWeightsVisible) View.VISIBLE else View.GONE


    fun setExercise(interval: WorkoutInterval) {
        // A missing definition or name leaves the previous title in place.
        interval.exerciseDefinition?.name?.let { title = it }
        setVisibilityForExercise(interval)
    }

    private fun setVisibilityForExercise(interval: WorkoutInterval) {
        val types = interval.exerciseDefinition?.let {
            ExerciseRecordType.typesForExercise(it)
        }
        // With no exercise definition, types is null, so the reps picker hides.
        isRepsVisible = types?.contains(ExerciseRecordType.REPS) ?: false
        // The weight picker depends only on a target weight being set, not on the exercise record
        // types.
        isWeightsVisible = interval.weightPerSideInKgTarget != null
        pushUpGroupVisibility =
            if (types?.contains(ExerciseRecordType.PUSH_UPS_ON_KNEES) == true) View.VISIBLE else View.GONE
    }
}
