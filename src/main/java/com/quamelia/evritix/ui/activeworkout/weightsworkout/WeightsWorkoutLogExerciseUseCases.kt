/*
 * Builds the option lists, display strings and initial selections for the log-exercise reps/time
 * and weight pickers from a workout interval, and passes the picked values back to the weights
 * workout manager. Option lists come from the manager, labels from string resources, and the
 * weight unit follows the session's metric setting. Each picker gets a WeightsWorkoutLogPickerData
 * pairing raw values with matching display strings.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.model.WeightsWorkoutLogPickerData
import com.quamelia.evritix.util.FormattingUtil

class WeightsWorkoutLogExerciseUseCases(
    private val workoutManager: WeightsWorkoutManager,
    private val context: Context,
    private val sessionStore: SessionStore
) {

    private fun getWeightInputOptions(): List<String>? {
        return workoutManager.getWeightInputOptions()
    }

    /**
     * Joins the uppercased unit name for the session's unit system and the arm label with a slash.
     */
    private fun getWeightInputLabel(): String {
        val units = context.getString(
            if (isMetric()) R.string.weight_units_kilograms
            else R.string.weight_units_pounds
        )
        return units.uppercase() + "/" + context.getString(R.string.weights_workout_input_label_arm)
    }

    private fun getExerciseInputOptions(interval: WorkoutInterval): List<String> {
        return workoutManager.getExerciseInputOptions(interval)
    }

    private fun getExerciseInputLabel(interval: WorkoutInterval, value: Int): String {
        // The value picks the plural form, so an option of 1 can get a singular reps label.
        return if (interval.isDurationBasedInterval()) context.getString(R.string.time)
        else context.resources.getQuantityString(R.plurals.reps_label, value)
    }

    fun isMetric(): Boolean = sessionStore.isUsingMetricsUnits

    fun getRepsTimePickerValues(interval: WorkoutInterval): WeightsWorkoutLogPickerData {
        val options = getExerciseInputOptions(interval)
        // Duration options are read as whole seconds and formatted; reps options show unchanged.
        // Both paths call toInt, so each option must be an integer string or NumberFormatException
        // is thrown.
        val values = options.map {
            val displayFormat = if (interval.isDurationBasedInterval()) {
                FormattingUtil.formatDuration(it.toInt(), false)
            } else {
                it
            }
            "$displayFormat ${getExerciseInputLabel(interval, it.toInt())}".trim()
        }

        // The selection is a value, not an index: skipped intervals preselect the planned time or
        // reps, performed ones the time under tension or actual reps.
        val selectedIndex = if (interval.isDurationBasedInterval() && interval.skipped)
            interval.timeInSeconds
        else if (interval.isDurationBasedInterval() && !interval.skipped)
            interval.timeUnderTensionInSeconds
        else if (!interval.isDurationBasedInterval() && interval.skipped)
            interval.repsTarget
        else if (!interval.isDurationBasedInterval() && !interval.skipped)
            interval.repsActual
        else
            0

        return WeightsWorkoutLogPickerData(
            values = options,
            displayValues = values,
            selectedValue = selectedIndex.toString()
        )
    }

    fun getWeightPickerValues(interval: WorkoutInterval): WeightsWorkoutLogPickerData {
        val placeHolder = context.getString(R.string.weights_workout_log_exercises_placeholder)
        // Both start as the placeholder text; a recorded actual weight becomes the formatted
        // selection and clears the placeholder.
        var placeholderValue: String? = placeHolder
        // the value that is populated when initializing the weight picker
        var selectedValue: String = placeHolder

        interval.weightPerSideInKgActual?.let {
            selectedValue = FormattingUtil.formatWeightDouble(it)
            placeholderValue = null
        }
        // Duplicates are dropped; a null option list gives empty lists.
        val weights = getWeightInputOptions()?.distinct()
        return WeightsWorkoutLogPickerData(
            values = weights ?: emptyList(),
            displayValues = weights?.map { "$it ${getWeightInputLabel()}" } ?: emptyList(),
            placeholder = placeholderValue,
            selectedValue = selectedValue
        )
    }

    fun recordLogExercisePickerValues(
        exerciseDataTypeValueMap: Map<ExerciseRecordType, Any?>,
        selectedInterval: WorkoutInterval?
    ) {
        workoutManager.recordExercise(exerciseDataTypeValueMap, selectedInterval)
    }
}
