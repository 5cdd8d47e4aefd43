/*
 * Turns the weights workout engine's stream of updates into display-ready strings, colours,
 * visibility flags and a progress percentage for a metric bar. On construction the ViewModel
 * subscribes to the manager's engine data. Each emission looks up the current and following
 * interval in the selected program config by sub-interval index. It then runs a series of update
 * helpers, each posting to its own LiveData. Several helpers also read the manager's own
 * currentInterval and nextInterval rather than the indexed ones, so both views of "current" shape
 * the output. Values are posted instead of set because emissions may arrive off the main thread.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.util.FormattingUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

/**
 * Reads intervals, units, analyzer mode and engine updates from the injected manager, and resolves
 * strings and colours through the application context.
 */
class WeightsWorkoutMetricViewModel @Inject constructor(private val appContext: Context,
                                             private val workoutManager: WeightsWorkoutManager
) : ViewModel()
{

    /**
     * Starts empty and stays empty until the first engine emission formats a remaining time.
     */
    private val _time = MutableLiveData(EMPTY_STRING)
    val time: LiveData<String> = _time

    private val _intervalStateText = MutableLiveData(EMPTY_STRING)
    val intervalStateText: LiveData<String> = _intervalStateText

    private val _intervalNameText = MutableLiveData(EMPTY_STRING)
    val intervalNameText: LiveData<String> = _intervalNameText

    /**
     * The initial colour matches the one used for warmup and cooldown, so the bar starts in that
     * style before any emission arrives.
     */
    private val _intervalStateTextColor = MutableLiveData(appContext.getColor(R.color.light_blue_two))
    val intervalStateTextColor: LiveData<Int> = _intervalStateTextColor

    /**
     * Starts visible, but the first emission usually overrides it, since only active, recover and
     * positioning intervals with a set keep it true.
     */
    private val _intervalNameTextIsVisible = MutableLiveData(true)
    val intervalNameTextIsVisible: LiveData<Boolean> = _intervalNameTextIsVisible

    private val _repsLabelText = MutableLiveData(EMPTY_STRING)
    val repsLabelText: LiveData<String> = _repsLabelText

    private val _repsCountActual = MutableLiveData(EMPTY_STRING)
    val repsCountActual: LiveData<String> = _repsCountActual

    private val _weightTarget = MutableLiveData(EMPTY_STRING)
    val weightTarget: LiveData<String> = _weightTarget

    private val _weightUnitType = MutableLiveData(EMPTY_STRING)
    val weightUnitType: LiveData<String> = _weightUnitType

    private val _isDurationExercise = MutableLiveData(false)
    val isDurationExercise: LiveData<Boolean> = _isDurationExercise

    /**
     * A whole-number percentage from getProgressPercentForInterval during active duration-based
     * intervals, otherwise 0.
     */
    private val _durationExerciseProgress = MutableLiveData(0)
    val durationExerciseProgress: LiveData<Int> = _durationExerciseProgress

    /**
     * Holds the single engine-data subscription so it can be released in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()

    init
    {
        //whether timer is active, paused, or cancelled, need to update weight, reps, etc.
        observeWorkoutEventsForMetricBarUpdates()
    }

    override fun onCleared() {
        // Clearing disposes the subscription, so no further postValue calls reach this ViewModel's
        // LiveData after it is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }

    private fun observeWorkoutEventsForMetricBarUpdates()
    {
        // Per the RxJava contract, an error ends the stream; onError only logs, so the metric bar
        // keeps its last values and receives no further updates.
        workoutManager.engineDataObservable
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onNext = { workoutEngineData ->
                            updateEngineData(workoutEngineData)
                        },
                        onError = { e ->
                            Timber.e("engine data error " + e.message)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * Runs once per engine emission and refreshes every LiveData group from the same snapshot of
     * current and next interval.
     */
    private fun updateEngineData(engineData: WorkoutEngineData)
    {
        //update interval state, interval remaining time etc based on engine data engineData
        val currentInterval = workoutManager.selectedProgramConfig?.intervals?.getOrNull(engineData.subIntervalIndex)
        // getOrNull turns an out-of-range index into null, so on the last interval nextInterval is
        // null instead of throwing. The same happens when no program config is selected.
        val nextInterval = workoutManager.selectedProgramConfig?.intervals?.getOrNull(engineData.subIntervalIndex + 1)

        //IMPORTANT: updates arrive on a background thread, so values are set with postValue
        updateIntervalStateText(currentInterval?.intervalState)
        updateCurrentIntervalText(currentInterval?.intervalState)
        updateIntervalStateTextColor(currentInterval?.intervalState)
        updateIntervalNameTextVisibility(currentInterval?.intervalState)
        // Reps labels need the engine data for duration progress, while weight labels need only
        // the two intervals.
        updateRepsTextLabels(currentInterval, nextInterval, engineData)
        updateWeightsTextLabels(currentInterval, nextInterval)
        updateIntervalRemainingTime(engineData.intervalStateTimeRemaining, nextInterval)
    }

    /**
     * This check and the two after it read the manager's currentInterval, not the interval indexed
     * from the engine data, so they follow the manager's view of the workout.
     */
    private fun isActiveInterval() : Boolean
    {
        return workoutManager.currentInterval?.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE
    }

    private fun isWarmupInterval() : Boolean
    {
        return workoutManager.currentInterval?.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP
    }

    private fun isPositioningInterval() : Boolean
    {
        return workoutManager.currentInterval?.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING
    }

    /**
     * Normally shows the engine's remaining seconds for the interval state. During a set's
     * positioning interval it shows the following interval's full length instead.
     */
    private fun updateIntervalRemainingTime(remainingTime: Int, nextInterval : WorkoutInterval?)
    {
        var displayTime = remainingTime

        //if current interval is a positioning interval of a set - then show duration of the next interval
        if (workoutManager.currentInterval?.isPositioningInterval() == true
                && workoutManager.currentInterval?.set != null)
        {
            // Example: while positioning before a 45 s set interval, the timer shows 45 rather
            // than the positioning countdown. If the next interval or its time is null, the method
            // returns without posting, and the previous time stays on screen.
            displayTime = nextInterval?.timeInSeconds ?: return
        }

        _time.postValue(FormattingUtil.formatSecToTimerView(displayTime, false))
    }

    private fun updateIntervalStateText(intervalState : WorkoutIntervalState?)
    {
        val statusText =
                when (intervalState)
                {
                    // Maps the indexed interval's state to a header string. Positioning shares the
                    // "work" text with active, and any unlisted or null state also falls back to
                    // "work".
                    WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> appContext.getString(R.string.weights_metric_bar_interval_state_warmup)

                    WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE,
                    WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING -> appContext.getString(R.string.weights_metric_bar_interval_state_work)

                    WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> appContext.getString(R.string.weights_metric_bar_interval_state_cooldown)

                    WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> {
                        // The "up next" variant is chosen only when the manager's current interval
                        // belongs to a set; otherwise the plain recover string is used.
                        val stringRes = if (workoutManager.currentInterval?.set != null)
                            R.string.weights_metric_bar_interval_state_recover_up_next
                        else
                            R.string.weights_metric_bar_interval_state_recover

                        appContext.getString(stringRes)
                    }

                    else -> appContext.getString(R.string.weights_metric_bar_interval_state_work)
                }
                
        _intervalStateText.postValue(statusText)
    }

    /**
     * Chooses the name line: during active it is the current exercise, and during positioning or
     * recover it is the manager's next interval. Either way a name appears only when the manager's
     * current interval has a set, and otherwise the line is an empty string.
     */
    private fun updateCurrentIntervalText(intervalState : WorkoutIntervalState?)
    {
        val statusText =
                when (intervalState)
                {
                    WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE -> {

                        // we aren't actually doing the exercise yet during the "setup countdown" interval
                        if (workoutManager.currentInterval?.set != null) //only show exercise name if doing it
                        {
                            workoutManager.currentInterval?.getDisplayName(appContext)
                        }
                        else
                        {
                            ""
                        }
                    }
                    WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING,
                    WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> {

                        // for these states we want to indicate the next exercise ONLY if we are not doing the "setup countdown" interval
                        if (workoutManager.currentInterval?.set != null) //only show "Up next" if not in setup countdown
                        {
                            // This reads the manager's nextInterval, which is not necessarily the
                            // nextInterval derived from subIntervalIndex in updateEngineData.
                            workoutManager.nextInterval?.getDisplayName(appContext)
                        }
                        else
                        {
                            ""
                        }
                    }
                    else -> ""
                }

        _intervalNameText.postValue(statusText)
    }

    private fun updateIntervalStateTextColor(intervalState : WorkoutIntervalState?)
    {
        // Warmup and cooldown share one colour, active and positioning share another, recover has
        // its own, and any other or null state uses the active colour.
        val statusTextColor  =
                when (intervalState)
                {
                    WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> appContext.getColor(R.color.light_blue_two)

                    WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING,
                    WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE -> appContext.getColor(R.color.faded_orange)

                    WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> appContext.getColor(R.color.light_blue_two)

                    WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> appContext.getColor(R.color.light_purple)
                    else -> appContext.getColor(R.color.faded_orange)
                }

        _intervalStateTextColor.postValue(statusTextColor)
    }

    /**
     * Kept in step with updateCurrentIntervalText: the name is visible only in states where that
     * method can produce a non-empty name.
     */
    private fun updateIntervalNameTextVisibility(intervalState: WorkoutIntervalState?)
    {
        val visible  =
                when (intervalState)
                {
                    WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE,
                    WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER,
                    WorkoutIntervalState.NLS_INTERVAL_STATE_FORM_POSITIONING -> {
                        workoutManager.currentInterval?.set != null //only show visible if not "setup countdown" interval
                    }
                    else -> false
                }

        _intervalNameTextIsVisible.postValue(visible)
    }

    private fun updateWeightsTextLabels(currentInterval: WorkoutInterval?, nextInterval: WorkoutInterval?)
    {
        // True only when resting right before a positioning interval, so the rest screen previews
        // the upcoming set's weight.
        val showNextIntervalWeightTargets = (currentInterval?.isRecoverInterval() == true)
                    && (nextInterval?.isPositioningInterval() == true)

        val weightValue =
            if (showNextIntervalWeightTargets)
            {
                nextInterval?.weightPerSideInKgTarget
            }
            else
            {
                currentInterval?.weightPerSideInKgTarget
            }

        // A null target, or a null interval, becomes the placeholder string rather than a
        // formatted number.
        val formattedWeightValue = weightValue?.let {
            FormattingUtil.formatWeightDouble(weightValue)
        } ?: appContext.getString(R.string.weights_metric_bar_placeholder)

        // Even with a configured weight, warmup, cooldown and ordinary recovery show the
        // placeholder. The active and positioning checks use the manager's current interval.
        val displayedWeightConfiguredForInterval = isActiveInterval() || isPositioningInterval() || showNextIntervalWeightTargets
        val weightValueUi = if (displayedWeightConfiguredForInterval) formattedWeightValue else appContext.getString(R.string.weights_metric_bar_placeholder)
        _weightTarget.postValue(weightValueUi)

        // The unit label depends only on the manager's metric setting and is re-posted on every
        // emission, whatever the interval.
        val weightUnitsTypeText = if (workoutManager.useMetricUnits()) {
            appContext.getString(R.string.weight_units_kilograms)
        }
        else {
            appContext.getString(R.string.weight_units_pounds)
        }
        _weightUnitType.postValue(weightUnitsTypeText)
    }

    /**
     * If the indexed current interval is null, nothing is posted here, and the reps LiveData keep
     * their previous values.
     */
    private fun updateRepsTextLabels(currentInterval: WorkoutInterval?,
                                     nextInterval: WorkoutInterval?,
                                     engineData: WorkoutEngineData)
    {
        currentInterval?.apply {

            // Inside apply, isRecoverInterval() and set refer to currentInterval. This preview
            // needs a recover interval with a set whose following interval is duration-based.
            val isValidSetIntervalRepsPreview =
                isRecoverInterval() //show preview in recovery states to let user know what's coming
                        && set != null
                        && nextInterval != null
                        && nextInterval.isDurationBasedInterval() //only when the next interval is duration based

            // The duration layout also requires the current interval itself to be duration-based.
            // For a recover interval, that means both it and the next interval must be
            // duration-based.
            val isDurationBasedIntervalPreview =
                isDurationBasedInterval()
                        && (isActiveInterval()
                        || isPositioningInterval()
                        || isValidSetIntervalRepsPreview)

            when {

                isDurationBasedIntervalPreview -> updateRepsTextLabelsForDurationBased(currentInterval, engineData)
                else -> updateRepsTextLabelsForRepBased(currentInterval)
            }
        }
    }

    private fun updateRepsTextLabelsForRepBased(interval: WorkoutInterval)
    {
        // Only reads repsTarget, so the result is null when the interval or its target is null.
        val hasRepsTargetData : (WorkoutInterval?) -> Int? = { intervalParam ->
            intervalParam?.repsTarget
        }

        val hasSetData = interval.set != null
        val isValidSetIntervalRepsPreview = interval.isRecoverInterval() && hasSetData

        //show target reps for reps based positioning/recovery
        val repsTarget = if (interval.isPositioningInterval() || isValidSetIntervalRepsPreview) {
            // Positioning and set-recovery intervals carry no target of their own that is shown;
            // the target comes from the active interval of the same set and round.
            val displayInterval = workoutManager.getActiveInterval(interval.set, interval.round) //need to display target reps from currently active interval
            hasRepsTargetData(displayInterval)
        }
        else {
            hasRepsTargetData(interval)
        }

        // Live rep counts appear only in analyzer mode during positioning, or while the manager's
        // current interval is active.
        val updateRepsActualUI = ((interval.isPositioningInterval() || isActiveInterval())
                && workoutManager.isAnalyzerEnabled)

        // Three outcomes: no set gives the placeholder; the live case formats actual and target,
        // with a missing actual shown as 0, for example 3 of 12; otherwise only the target is
        // formatted.
        val repCountText = if (!hasSetData)
        {
            appContext.getString(R.string.weights_metric_bar_placeholder)
        }
        else if (updateRepsActualUI)
        {
            appContext.getString(
                    R.string.weights_metric_bar_reps_count,
                    interval.repsActual ?: 0,
                    repsTarget)
        }
        else
        {
            appContext.getString(
                    R.string.weights_metric_bar_reps_target_count,
                    repsTarget)
        }

        _repsCountActual.postValue(repCountText)

        // True whenever the manager's current interval is a recover interval that belongs to a
        // set.
        val isVeryFirstRecoveryRound = (workoutManager.currentInterval?.isRecoverInterval() == true)
                && workoutManager.currentInterval?.set != null

        // Analyzer mode always uses the plain reps label. Otherwise the target-reps label is used
        // during active, positioning or the set recovery above.
        val labelText = when {
            workoutManager.isAnalyzerEnabled -> {
                /*
                Always display this label when rep by rep analyzer mode enabled,
                set after set/round after round. Rep counts will update
                */
                R.string.reps_metric_bar_label
            }
            (isActiveInterval() || isPositioningInterval() || isVeryFirstRecoveryRound) -> {

                /*
                Only change text to "target reps" during active intervals.
                For positioning, interval, and first recovery interval also show "Target reps"
                - Moving on to next round, or set recovery or positioning intervals show just "reps" label
                */

                R.string.weights_metric_bar_target_reps_label
            }
            else -> R.string.reps_metric_bar_label
        }

        _repsLabelText.postValue(appContext.getString(labelText))
        // The rep-based layout always hides the duration progress view.
        _isDurationExercise.postValue(false) // we aren't a duration based interval, so hide
    }

    /**
     * Shows the duration layout: progress, a label and the duration flag. Progress is computed
     * only while the interval is active.
     */
    private fun updateRepsTextLabelsForDurationBased(interval: WorkoutInterval, engineData: WorkoutEngineData)
    {
        val progressPercent = if (interval.isActiveInterval()) {
            getProgressPercentForInterval(interval, engineData)
        }
        else {
            0
        }

        //check if we are in a recovery interval and populate with the exercise hold time
        var durationExerciseProgressText = appContext.getString(R.string.duration_hold_label)

        // For recovery, the label shows the upcoming hold time of the active interval in the same
        // set and round. If that interval or its time is missing, the default hold label stays.
        if (interval.isRecoverInterval()) //only display for recovery, not warmup/cooldown
        {
            val activeInterval = workoutManager.getActiveInterval(interval.set, interval.round)

            durationExerciseProgressText = //if current interval is a recovery for duration based interval - show the context and the expected time in the label
                    activeInterval?.timeInSeconds?.let { seconds ->
                        appContext.getString(R.string.program_subtitle_canned_sec, seconds.toString())
                    } ?: durationExerciseProgressText
        }

        _durationExerciseProgress.postValue(progressPercent)
        _repsLabelText.postValue(durationExerciseProgressText)
        _isDurationExercise.postValue(true)
    }

    /**
     * Without the analyzer, progress is elapsed time: duration minus the engine's remaining
     * seconds. With it, progress is the interval's recorded time under tension, or 0 if missing.
     */
    private fun getProgressPercentForInterval(interval: WorkoutInterval, engineData: WorkoutEngineData): Int
    {
        var progressPercent = 0

        interval.timeInSeconds?.let { durationInInterval ->
            val timeUnderTensionSeconds = if (workoutManager.isAnalyzerEnabled) {
                interval.timeUnderTensionInSeconds ?: 0
            } else {
                durationInInterval - engineData.intervalStateTimeRemaining
            }

            // Multiplying before dividing keeps integer precision. Example: 60 s with 15 s
            // remaining gives 45*100/60 = 75. With the analyzer reporting 30 s, it gives 50, and
            // 59 s elapsed truncates to 98.
            progressPercent = (timeUnderTensionSeconds * 100) / durationInInterval
        }

        return progressPercent
    }

    companion object
    {
        // The initial value for every text LiveData before the first engine emission.
        private const val EMPTY_STRING = ""
    }
}
