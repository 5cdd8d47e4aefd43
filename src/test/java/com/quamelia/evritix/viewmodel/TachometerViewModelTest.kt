/*
 * Drives TachometerViewModel with hand-built WorkoutEngineData snapshots. The interval at each
 * snapshot's sub-interval index sets the burn-rate targets and the interval name, and the targets
 * in place before a change move to the previous fields. The shown time comes from the interval's
 * remaining time or, for a manual program, from the elapsed workout time.
 * updateTargetBurnRateAndInterval returns true on the first snapshot and on an index change, and
 * false when the index repeats.
 */
package com.quamelia.evritix.viewmodel

import android.app.Application
import com.quamelia.evritix.R
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The active workout's tachometer follows the console's sub-interval index: targets, interval name
 * and the timer it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TachometerViewModelTest {

    /**
     * Only the state and target range matter here; the Double range is expected back as Float
     * targets.
     */
    private fun interval(state: WorkoutIntervalState, min: Double, max: Double) =
        WorkoutInterval(intervalState = state, displayTargetRangeMin = min, displayTargetRangeMax = max)

    /**
     * The zero defaults let each call set just the fields that a check reads.
     */
    private fun engine(index: Int, remaining: Int = 0, elapsed: Int = 0) = WorkoutEngineData().apply {
        subIntervalIndex = index
        intervalStateTimeRemaining = remaining
        elapsedWorkoutTime = elapsed
    }

    @Test
    fun intervalChangesKeepThePreviousTargetsAndAnIndexPastTheEndKeepsTheLastInterval() {
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_MAX14,
            intervals = mutableListOf(
                interval(WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP, 2.0, 4.0),
                interval(WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT, 10.0, 14.0)
            )
        )
        val tach = TachometerViewModel(config, ProductId.NLS_M6_CONSOLE)

        // 75 seconds remaining is shown as 01:15, that is 1 minute and 15 seconds.
        assertTrue(tach.updateTargetBurnRateAndInterval(engine(0, remaining = 75)))
        assertEquals(2f, tach.targetBurnRateMin)
        assertEquals("01:15", tach.displayTime)
        assertEquals(R.string.warm_up, tach.getIntervalName())
        // The same index again gives false, even though the remaining time changed from 75 to 0.
        assertFalse(tach.updateTargetBurnRateAndInterval(engine(0)))

        assertTrue(tach.updateTargetBurnRateAndInterval(engine(1)))
        // When index 1 takes over, the warm-up's 2 to 4 range is kept as the previous target.
        assertEquals(2f, tach.prevBurnRateTargetMin)
        assertEquals(4f, tach.prevBurnRateTargetMax)
        assertEquals(10f, tach.targetBurnRateMin)
        assertEquals(R.string.sprint, tach.getIntervalName())

        // Index 5 is past the two intervals; the view model keeps the last one, the sprint,
        // instead of failing.
        tach.updateTargetBurnRateAndInterval(engine(5))
        assertEquals(14f, tach.targetBurnRateMax)
        assertEquals(WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT, tach.intervalState)
    }

    @Test
    fun theSharedWarmUpOrCoolDownStateIsNamedByItsPositionAndManualWorkoutsShowElapsedTime() {
        // Both intervals share one state, so only their position tells warm-up from cool-down.
        val shared = WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP_OR_COOLDOWN
        val config = WorkoutProgramConfig(
            programId = WorkoutProgramId.NLS_MANUAL,
            intervals = mutableListOf(interval(shared, 1.0, 2.0), interval(shared, 1.0, 2.0))
        )
        val tach = TachometerViewModel(config, ProductId.NLS_M6_CONSOLE)

        tach.updateTargetBurnRateAndInterval(engine(0, remaining = 10, elapsed = 3725))
        assertEquals(R.string.warm_up, tach.getIntervalName())
        // 3725 s elapsed is 1 h, 2 min and 5 s. A manual program shows elapsed time with an
        // unpadded hour and ignores the 10 s remaining.
        assertEquals("1:02:05", tach.displayTime)

        tach.updateTargetBurnRateAndInterval(engine(1))
        assertEquals(R.string.cool_down, tach.getIntervalName())
    }
}
