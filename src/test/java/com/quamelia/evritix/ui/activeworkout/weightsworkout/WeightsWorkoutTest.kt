package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.view.View
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.activeworkout.completeProfile
import com.quamelia.evritix.ui.activeworkout.showing
import com.quamelia.evritix.ui.activeworkout.startFromTab
import com.quamelia.evritix.ui.view.workouts.homeOnline
import com.quamelia.evritix.ui.view.workouts.pickMachine
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 60: a weights class started from the Programs tab of the dumbbells first shows the dumbbell
 * reminder; continuing from it starts the weights workout screen (camera form analysis off).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WeightsWorkoutTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        completeProfile()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun weightsClassFromTheProgramsTabStartsAfterTheReminder() {
        val home = homeOnline()
        home.pickMachine { weightsModalityLl }
        home.startFromTab(WorkoutSubnavigationMenu.PROGRAMS, "Upper Body Strength")

        assertNull(home.showing<WeightsWorkoutFragment>())
        home.showing<WeightsWorkoutReminderFragment>()!!.requireView().findViewById<View>(R.id.weights_workout_reminder_start_button).tap()
        assertNotNull(home.showing<WeightsWorkoutFragment>())
    }
}
