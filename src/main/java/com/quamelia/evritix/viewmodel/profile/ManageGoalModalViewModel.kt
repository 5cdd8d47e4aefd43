/*
 * Backs a modal where the user adjusts a time, consistency or distance workout goal and then saves
 * it. initData must run first: it seeds goalData and, for distance goals, builds a sorted list of
 * selectable distances around the starting value, with a cursor into that list. Increment and
 * decrement either change the numeric value by one or move that cursor, and every assignment to
 * goalData is posted to the goal LiveData that the UI observes. Each user action sends an
 * analytics event chosen by the current goal type, and saveGoal hands the current goal to
 * WorkoutGoalsSaver.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.extensions.format
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustConsistencyGoalCancelTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustConsistencyGoalCloseTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustConsistencyGoalLessTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustConsistencyGoalMoreTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustConsistencyGoalSaveTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustDistanceGoalCancelTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustDistanceGoalCloseTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustDistanceGoalLessTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustDistanceGoalMoreTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustDistanceGoalSaveTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustTimeGoalCancelTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustTimeGoalCloseTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustTimeGoalLessTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustTimeGoalMoreTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.AdjustTimeGoalSaveTapped
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen.AdjustConsistencyGoal
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen.AdjustDistanceGoal
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen.AdjustTimeGoal
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.StateType
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.viewmodel.WorkoutGoalData
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class ManageGoalModalViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val workoutGoalsSaver: WorkoutGoalsSaver,
    private val pickerBarDataStore: PickerBarDataStore,
    private val sessionStore: SessionStore
) : ViewModel() {

    /**
     * Read from the session store on every access rather than cached. It decides both the units
     * passed into each WorkoutGoalData and whether race values join the distance list.
     */
    private val shouldUseMetricUnits: Boolean get() = sessionStore.isUsingMetricsUnits

    /**
     * Ascending list of distance options, filled only for distance goals. It holds the 400
     * multiples of DISTANCE_STEP from 0.25 to 100. It also holds the race values on imperial
     * treadmill, and the starting value when that value falls between two steps.
     */
    private val distanceValues: ArrayList<Double> = ArrayList<Double>()

    /**
     * Index into distanceValues, where -1 means nothing is chosen yet. setValues sets it only when
     * the starting value lands inside the step grid.
     */
    private var selectedGoalOptionPosition: Int = -1

    private var goalData: WorkoutGoalData =
        WorkoutGoalData()
        set(value) {
            field = value
            // postValue delivers later on the main thread. When setMaxPossibleValue assigns many
            // times in a row, observers may see only the final value.
            _goal.postValue(value)
        }

    private val _goal = MutableLiveData<WorkoutGoalData>()
    val goal: LiveData<WorkoutGoalData> = _goal

    /**
     * Follows whichever goalData is current, so every tracking method reports the type given to
     * initData.
     */
    private val goalType: WorkoutGoalType get() = goalData.goalType

    // Sets the initial goal and tracks the screen state.
    fun initData(initGoalValue: Float, initGoalType: WorkoutGoalType) {
        // Built from the raw starting value first. For distance goals, the next step may replace
        // it with an entry from the option list.
        goalData = WorkoutGoalData(initGoalValue.toDouble(), initGoalType, shouldUseMetricUnits)

        if (goalType == WorkoutGoalType.DISTANCE) {
            initializeDistanceGoalSettings(initGoalValue.toDouble())
        }

        trackState()
    }

    /**
     * Persists goalData as it stands and then logs the save event for its goal type. No check is
     * made here that initData ran.
     */
    fun saveGoal() {
        // set user's goal to new value
        workoutGoalsSaver.saveGoal(goalData)
        trackAdjustGoalSave()
    }

    /*
     * Listener Calls
     */

    private fun initializeDistanceGoalSettings(initGoalValue: Double) {
        setValues(distanceValues, initGoalValue, DISTANCE_STEP, shouldUseMetricUnits)
        if (selectedGoalOptionPosition < 0) {
            // Set the initial goal option (if one isn't set yet)
            selectedGoalOptionPosition = 0
            // Fallback when the starting value never matched the grid, for example 0.1 or 150. The
            // goal then becomes distanceValues[0], which is 0.25 after sorting, even when race
            // values were added.
            goalData = WorkoutGoalData(
                distanceValues[selectedGoalOptionPosition],
                WorkoutGoalType.DISTANCE, shouldUseMetricUnits
            )
        }
    }

    fun incrementGoalValue() {
        if (goalData.isLessThanMax()) {
            goalData = when (goalType) {
                // The prefix ++ writes goalValue on the current object, then the copy is assigned
                // back through the setter so the LiveData is posted.
                WorkoutGoalType.TIME, WorkoutGoalType.CONSISTENCY -> goalData.copy(++goalData.goalValue)
                // Distance goals do not add one; they advance the cursor to the next listed
                // option.
                WorkoutGoalType.DISTANCE -> goalData.copy(moveToNextDistancesOption())
            }
            trackAdjustGoalIncrease()
        }
    }

    fun decrementGoalValue() {
        if (goalData.isGreaterThanMin()) {
            // Mirrors incrementGoalValue: numeric goals drop by one and distance goals move the
            // cursor back one option.
            goalData = when (goalType) {
                WorkoutGoalType.TIME, WorkoutGoalType.CONSISTENCY -> goalData.copy(--goalData.goalValue)
                WorkoutGoalType.DISTANCE -> goalData.copy(
                    moveToPreviousDistancesOption()
                )
            }

            trackAdjustGoalDecrease()
        }
    }

    /**
     * Only distance goals move; each loop pass goes through incrementGoalValue and so sends one
     * more-tapped event. The result is true for every goal type.
     */
    fun setMaxPossibleValue(): Boolean {
        when (goalType) {
            WorkoutGoalType.DISTANCE -> {
                while (goalData.isLessThanMax()) {
                    incrementGoalValue()
                }
            }
            else -> {
                // no-op
            }
        }

        return true
    }

    fun setMinPossibleValue(): Boolean {
        when (goalType) {
            WorkoutGoalType.DISTANCE -> {
                // Steps down one option at a time, logging a less-tapped event per step.
                while (goalData.isGreaterThanMin()) {
                    decrementGoalValue()
                }
            }
            else -> {
                // no-op
            }
        }

        return true
    }

    private fun moveToPreviousDistancesOption(): Double {
        // Clamped at 0, so repeated calls at the first option keep returning distanceValues[0].
        selectedGoalOptionPosition = max(0, selectedGoalOptionPosition.minus(1))
        return distanceValues[selectedGoalOptionPosition]
    }

    private fun moveToNextDistancesOption(): Double {
        // Clamped at lastIndex, so at the top the same value is returned and the goal stops
        // changing.
        selectedGoalOptionPosition = min(distanceValues.lastIndex, selectedGoalOptionPosition.plus(1))
        return distanceValues[selectedGoalOptionPosition]
    }

    // Helpers

    // Fills the distance options in step increments up to 100, inserting the initial
    // value and remembering its position among the options.
    private fun setValues(
        values: ArrayList<Double>,
        initGoalValue: Double,
        step: Double,
        shouldUseMetricUnits: Boolean
    ) {
        // Counts the grid values added so far, plus one after an inserted starting value. That
        // gives the starting value's position before race values are counted.
        var index = 0
        values.clear()
        // Race values are appended before the grid, which is why the final sort and
        // getIncrementPosition are needed.
        if (!shouldUseMetricUnits && pickerBarDataStore.activeModality == MipModality.TREADMILL) {
            values.addAll(commonRaceValuesInMiles)
        }
        val initGoalValueRounded = initGoalValue.format(2)
        var d = step
        while (d <= 100.0) {
            values.add(d)
            val diff = initGoalValueRounded - d
            // The starting value lies strictly between d and d + step. Trace with starting value
            // 1.1, metric: at d = 1.0 the index is 3, it becomes 4, and 1.1 is added. The sorted
            // list reads 0.25, 0.5, 0.75, 1.0, 1.1, so the position is 4.
            if (diff < step && diff > 0.0) {
                index++
                values.add(initGoalValueRounded)
                selectedGoalOptionPosition = getIncrementPosition(initGoalValueRounded, index, shouldUseMetricUnits)
            } else if (diff == 0.0) {
                // The race values are not multiples of 0.25, so this removes the grid value just
                // added. The unrounded starting value then takes its place.
                values.remove(d)
                values.add(initGoalValue)
                // Trace for imperial treadmill with starting value 10.0: d = 10.0 is reached at
                // index 39. Adding the three race values below it gives position 42.
                selectedGoalOptionPosition = getIncrementPosition(d, index, shouldUseMetricUnits)
            }
            index++
            d += step
        }
        // Sorting puts the race values among the grid values. Positions computed above already
        // allow for that.
        values.sort()
    }

    /**
     * Returns the position in the sorted list by adding the number of race values at or below the given
     * distance, since those values are placed ahead of it. For example, 10.0 has 3.1, 6.2 and 9.3
     * below it, so 3 is added.
     */
    private fun getIncrementPosition(distance: Double, initialValueIndex: Int, isMetric: Boolean): Int {
        // Each threshold counts the race values at or below the distance. For example, 13.1 adds 4
        // and anything from 26.2 upward adds 6. Metric or non-treadmill lists contain no race
        // values, so the index is returned unchanged.
        var index = initialValueIndex
        if (pickerBarDataStore.activeModality == MipModality.TREADMILL && !isMetric) {
            if (distance >= 3.10 && distance < 6.2) {
                index++
            } else if (distance >= 6.2 && distance < 9.3) {
                index += 2
            } else if (distance >= 9.3 && distance < 13.1) {
                index += 3
            } else if (distance >= 13.1 && distance < 18.6) {
                index += 4
            } else if (distance >= 18.6 && distance < 26.2) {
                index += 5
            } else if (distance >= 26.2) {
                index += 6
            }
        }
        return index
    }

    /*
     * Tracking
     */

    fun trackAdjustGoalCancel() {
        when (goalType) {
            WorkoutGoalType.TIME -> legacyAnalyticsMgr.trackActionCommon(AdjustTimeGoalCancelTapped, AdjustTimeGoal)
            WorkoutGoalType.CONSISTENCY -> legacyAnalyticsMgr.trackActionCommon(
                AdjustConsistencyGoalCancelTapped,
                AdjustConsistencyGoal
            )
            WorkoutGoalType.DISTANCE -> legacyAnalyticsMgr.trackActionCommon(
                AdjustDistanceGoalCancelTapped,
                AdjustDistanceGoal
            )
        }
    }

    fun trackAdjustGoalClose() {
        when (goalType) {
            WorkoutGoalType.TIME -> legacyAnalyticsMgr.trackActionCommon(AdjustTimeGoalCloseTapped, AdjustTimeGoal)
            WorkoutGoalType.CONSISTENCY -> legacyAnalyticsMgr.trackActionCommon(
                AdjustConsistencyGoalCloseTapped,
                AdjustConsistencyGoal
            )
            WorkoutGoalType.DISTANCE -> legacyAnalyticsMgr.trackActionCommon(
                AdjustDistanceGoalCloseTapped,
                AdjustDistanceGoal
            )
        }
    }

    /**
     * Logs the screen state for the goal type; it is called once from initData after goalData is
     * set.
     */
    private fun trackState() {
        when (goalType) {
            WorkoutGoalType.TIME -> legacyAnalyticsMgr.trackStateCommon(StateType.AdjustTimeGoal, AdjustTimeGoal)
            WorkoutGoalType.CONSISTENCY -> legacyAnalyticsMgr.trackStateCommon(
                StateType.AdjustConsistencyGoal,
                AdjustConsistencyGoal
            )
            WorkoutGoalType.DISTANCE -> legacyAnalyticsMgr.trackStateCommon(
                StateType.AdjustDistanceGoal,
                AdjustDistanceGoal
            )
        }
    }

    /**
     * Called only from incrementGoalValue after a step succeeds, so a tap that is refused at the
     * maximum sends nothing.
     */
    private fun trackAdjustGoalIncrease() {
        when (goalType) {
            WorkoutGoalType.TIME -> legacyAnalyticsMgr.trackActionCommon(AdjustTimeGoalMoreTapped, AdjustTimeGoal)
            WorkoutGoalType.CONSISTENCY -> legacyAnalyticsMgr.trackActionCommon(
                AdjustConsistencyGoalMoreTapped,
                AdjustConsistencyGoal
            )
            WorkoutGoalType.DISTANCE -> legacyAnalyticsMgr.trackActionCommon(
                AdjustDistanceGoalMoreTapped,
                AdjustDistanceGoal
            )
        }
    }

    /**
     * Called only from decrementGoalValue after a successful step, including each step taken by
     * setMinPossibleValue.
     */
    private fun trackAdjustGoalDecrease() {
        when (goalType) {
            WorkoutGoalType.TIME -> legacyAnalyticsMgr.trackActionCommon(AdjustTimeGoalLessTapped, AdjustTimeGoal)
            WorkoutGoalType.CONSISTENCY -> legacyAnalyticsMgr.trackActionCommon(
                AdjustConsistencyGoalLessTapped,
                AdjustConsistencyGoal
            )
            WorkoutGoalType.DISTANCE -> legacyAnalyticsMgr.trackActionCommon(
                AdjustDistanceGoalLessTapped,
                AdjustDistanceGoal
            )
        }
    }

    private fun trackAdjustGoalSave() {
        when (goalType) {
            WorkoutGoalType.TIME -> legacyAnalyticsMgr.trackActionCommon(AdjustTimeGoalSaveTapped, AdjustTimeGoal)
            WorkoutGoalType.CONSISTENCY -> legacyAnalyticsMgr.trackActionCommon(
                AdjustConsistencyGoalSaveTapped,
                AdjustConsistencyGoal
            )
            WorkoutGoalType.DISTANCE -> legacyAnalyticsMgr.trackActionCommon(
                AdjustDistanceGoalSaveTapped,
                AdjustDistanceGoal
            )
        }
    }

    companion object {
        /**
         * Gap between grid options and the first grid value; 100 / 0.25 gives 400 grid entries.
         */
        const val DISTANCE_STEP = 0.25

        /**
         * Added only for imperial units on the treadmill modality. getIncrementPosition's
         * thresholds must stay in step with these values and their order.
         */
        private val commonRaceValuesInMiles: Array<Double> = arrayOf(
            3.1,
            6.2,
            9.3,
            13.1,
            18.6,
            26.2
        )
    }
}
