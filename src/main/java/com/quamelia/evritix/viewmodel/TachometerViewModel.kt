/*
 * Converts workout engine and stream updates into the state a tachometer display reads, and maps
 * that state to colours, labels and images. Each engine update runs
 * updateTargetBurnRateAndInterval, which first detects a sub-interval change and then loads the
 * new interval's targets and state from programConfig. The updateBurnRate and updateDistance
 * methods store the latest stream samples. The getters read the stored intervalState and
 * subIntervalIndex and turn them into resource IDs. Only the constructor arguments are written to
 * a Parcel, so the live fields restart at their defaults after the model is recreated.
 */
package com.quamelia.evritix.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.ui.activeworkout.TachMixin
import com.quamelia.evritix.util.FormattingUtil

/**
 * ViewModel for managing real-time workout intervals and UI state.
 *
 * It tracks the current "position" in a workout (Warm-up, Sprint, Recover, etc.)
 * and provides the appropriate colors, labels, and target zones to the UI.
 *
 * @property programConfig Optional configuration of the entire workout program.
 * @property productId The ID of the product being used.
 * @property jrnyContentData Optional JRNY content data.
 */
class TachometerViewModel(
    override val programConfig: WorkoutProgramConfig?,
    override val productId: ProductId?,
    override val jrnyContentData: JrnyContentData? = null
) : Parcelable, TachMixin {

    /**
     * Holds the latest stream sample. updateBurnRate also compares it against maxBurnRate.
     */
    var burnRate: Float = 0.0f
    var distance: Float = 0.0f
    // Starts with the state of the first interval, if any
    var intervalState: WorkoutIntervalState? = programConfig?.intervals?.getOrNull(0)?.intervalState
    var displayTime: String = ""
    var subIntervalIndex: Int = 0
    var prevIntervalColor = R.color.black_0
    /**
     * A value of -1 means no sub-interval has been seen yet, so the first engine update always
     * counts as a change, even at index 0.
     */
    var prevSubInterval = -1
    var targetBurnRateMin: Float = 0.0f
    var targetBurnRateMax: Float = 0.0f
    /**
     * These hold the targets that were in force before the most recent sub-interval change. They
     * are copied from targetBurnRateMin/Max before those fields are overwritten.
     */
    var prevBurnRateTargetMin: Float = 0.0f
    var prevBurnRateTargetMax: Float = 0.0f
    var maxBurnRate: Float = 0.0f

    /**
     * Updates the target burn rate and current interval state based on engine data.
     * Returns true if the interval just changed.
     */
    fun updateTargetBurnRateAndInterval(workoutEngineData: WorkoutEngineData): Boolean {
        // This must run before the targets below are replaced; otherwise the previous-target
        // snapshot would hold the new interval's values.
        val updated = updateIntervalState(workoutEngineData.subIntervalIndex)
        val intervalCount = programConfig?.intervals?.size ?: 0
        // If the index is past the last interval, or programConfig or its intervals are null
        // (count 0), the earlier targets and state stay as they were.
        if (intervalCount > workoutEngineData.subIntervalIndex) {
            val currentInterval = programConfig?.intervals?.get(workoutEngineData.subIntervalIndex)
            val displayTargetRangeMin = currentInterval?.displayTargetRangeMin
            // A null range bound leaves the previous target in place rather than clearing it.
            if (displayTargetRangeMin != null) targetBurnRateMin = displayTargetRangeMin.toFloat()
            val displayTargetRangeMax = currentInterval?.displayTargetRangeMax
            if (displayTargetRangeMax != null) targetBurnRateMax = displayTargetRangeMax.toFloat()
            intervalState = currentInterval?.intervalState
        }
        subIntervalIndex = workoutEngineData.subIntervalIndex
        // Variable-length workouts show total elapsed time; all others count down what is left of
        // the current interval state. For example, 95 seconds is passed to formatSecToTimerView
        // either way.
        val timeToDisplay: Int = if (isVariableLength) workoutEngineData.elapsedWorkoutTime else workoutEngineData.intervalStateTimeRemaining
        displayTime = FormattingUtil.formatSecToTimerView(timeToDisplay)
        return updated
    }

    /**
     * Updates the current burn rate and tracks the maximum achieved this session.
     */
    fun updateBurnRate(workoutStreamData: WorkoutStreamData) {
        burnRate = workoutStreamData.burnRate.toFloat()
        // maxBurnRate starts at 0, so it only rises once a positive burn rate arrives.
        if (burnRate > maxBurnRate) {
            maxBurnRate = burnRate
        }
    }

    fun updateDistance(workoutStreamData: WorkoutStreamData) {
        distance = workoutStreamData.distance.toFloat()
    }

    /**
     * Internal logic to detect sub-interval transitions.
     */
    private fun updateIntervalState(subIntervalIndex: Int): Boolean {
        // For example, indices 0, 0, 1 give true, false, true. The first call is true because
        // prevSubInterval starts at -1.
        if (subIntervalIndex != prevSubInterval) {
            prevBurnRateTargetMin = targetBurnRateMin
            prevBurnRateTargetMax = targetBurnRateMax
            prevSubInterval = subIntervalIndex
            return true
        }
        return false
    }

    @ColorRes
    fun getIntervalTextColor(checkBurnRate: Boolean = true): Int =
        if (fitnessAssessment) getIFAIntervalTextColor() else getIntervalColor(checkBurnRate)

    @ColorRes
    fun getIntervalColor(checkBurnRate: Boolean = true): Int =
        when {
            // In non-burn-rate-target workouts, the checkBurnRate argument only chooses between
            // black and white.
            isNonBurnRateTargetWorkout -> if (checkBurnRate) R.color.black_0 else R.color.white
            // Fitness-assessment colours depend on the sub-interval index, not on intervalState.
            fitnessAssessment -> getIFATargetBurnrateColor()
            else -> when (intervalState) {
                WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT_LOW -> R.color.faded_orange
                WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT_MED -> R.color.orange
                WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT,
                WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE -> R.color.red_zone
                WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP_OR_COOLDOWN,
                WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP,
                WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> R.color.light_blue_two
                WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> R.color.light_green
                else -> R.color.black_0
            }
        }

    @ColorRes
    private fun getIFATargetBurnrateColor(): Int =
        when (subIntervalIndex) {
            // Indices 0 and 1 are black. Odd indices 3, 5 and 7 step from red to faded orange, and
            // every other index (2, 4, 6, 8 and up) falls through to light blue.
            0, 1 -> R.color.black_0
            3 -> R.color.red_zone
            5 -> R.color.orange
            7 -> R.color.faded_orange
            else -> R.color.light_blue
        }

    @ColorRes
    private fun getIFAIntervalTextColor(): Int =
        when (subIntervalIndex) {
            // This differs from the target colour only at indices 0 (peach instead of black) and 1
            // (red instead of black).
            0 -> R.color.peach
            1, 3 -> R.color.red_zone
            5 -> R.color.orange
            7 -> R.color.faded_orange
            else -> R.color.light_blue
        }

    @StringRes
    fun getIntervalName(): Int =
        when (intervalState) {
            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT_LOW,
            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT_MED,
            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> R.string.sprint
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP_OR_COOLDOWN -> {
                // This combined state is resolved by position. It is a warm-up only while the
                // tracked sub-interval is 0, and a cool-down otherwise, including before any
                // update when prevSubInterval is still -1.
                if (prevSubInterval == 0) R.string.warm_up else R.string.cool_down
            }
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> R.string.warm_up
            WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> R.string.cool_down
            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> R.string.recover
            else -> R.string.blank
        }

    @DrawableRes
    fun getHumanFormImage(): Int? =
        when (intervalState) {
            // Lower-handle states get one image; every other state, including null, gets the
            // upper-handles image.
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP,
            WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN,
            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> R.drawable.human_form_lower_handles
            else -> R.drawable.human_form_upper_handles
        }

    @StringRes
    fun getPositionLabel(): Int =
        when (intervalState) {
            // SPRINT_LOW and SPRINT_MED are not listed here, so they get the blank label, unlike
            // in getIntervalName.
            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> R.string.upper_body_label_push_and_pull
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP -> R.string.upper_body_label_calibrating
            WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN,
            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> R.string.upper_body_label_slow_down
            else -> R.string.blank
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable argument is written as a 0/1 presence int, followed by its data only when it
     * is present. createFromParcel must read the fields in this same order: config, product,
     * content.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (programConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            programConfig.writeToParcel(dest, flags)
        }
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name and restored with valueOf. Renaming a constant therefore
            // breaks parcels written under the old name.
            dest.writeString(productId.name)
        }
        if (jrnyContentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            jrnyContentData.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TachometerViewModel> {
        override fun createFromParcel(parcel: Parcel): TachometerViewModel {
            // Each presence int is read before the object it guards. A 0 consumes no further data
            // for that field.
            val programConfig = if (parcel.readInt() == 0) null else WorkoutProgramConfig.CREATOR.createFromParcel(parcel)

            val productId = if (parcel.readInt() == 0) null else ProductId.valueOf(parcel.readString()!!)
            val jrnyContentData = if (parcel.readInt() == 0) null else JrnyContentData.CREATOR.createFromParcel(parcel)
            // Only the three constructor values are restored. The burn rate, targets, display time
            // and indices return to their defaults, and intervalState is derived again from the
            // first interval.
            return TachometerViewModel(programConfig, productId = productId, jrnyContentData)
        }

        override fun newArray(size: Int): Array<TachometerViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
