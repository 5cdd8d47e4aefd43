package com.quamelia.evritix.ui.activeworkout

import android.view.View
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.google.gson.JsonParser
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentTachometerBinding
import com.quamelia.evritix.databinding.FragmentWorkoutCompleteBinding
import com.quamelia.evritix.databinding.FragmentWorkoutSummaryBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment
import com.quamelia.evritix.ui.machine.machineRowsInDrawer
import com.quamelia.evritix.ui.machine.simulatedBleMachines
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.workouts.homeOnline
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * With simulation on and an M8 simulator connected from the right drawer, Max
 * Intervals started from its preview runs on the workout screen; Stop leads to the complete screen,
 * whose rating reaches the saved workout at the backend, and on to the summary, headed by the
 * workout's title and date. The screens are drawn as the display draws them (native graphics: the
 * complete screen's 45-second burst turns in real pixels).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = CONSOLE_SCREEN)
class ProgramWorkoutTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        // The backend saves workouts from three seconds on, so a short run is kept.
        backend.workoutDurationThreshold = 3
        backend.start()
        completeProfile()
    }

    @After
    fun stop() = backend.stop()

    /** What the backend holds at this path, if anything. */
    private fun get(path: String) = OkHttpClient().newCall(Request.Builder().url("${BackendStandIn.API_URL}$path").build())
        .execute().use { if (it.isSuccessful) JsonParser.parseString(it.body!!.string()).asJsonObject else null }

    @Test
    fun maxIntervalsRunsFromItsPreviewToTheSummary() {
        simulatedBleMachines()
        val home = homeOnline()
        home.windowShown()
        home.machineRowsInDrawer().second.first().tap()
        home.startFromTab(WorkoutSubnavigationMenu.PROGRAMS, "Max Intervals")

        val workout = DataBindingUtil.getBinding<FragmentTachometerBinding>(home.showing<MaxTrainerTachometerFragment>()!!.requireView())!!
        val metrics = textsOnScreen(workout.modularTachMetricBar)
        home.passSeconds(5)
        assertNotEquals(metrics, textsOnScreen(workout.modularTachMetricBar))

        workout.workoutInnerGestureView.tap()
        workout.workoutControlsOverlay.stopButton.tap()
        home.windowShown()
        // The console's summary is saved at the backend before the complete screen opens.
        repeat(10) { if (home.showing<WorkoutCompleteFragment>() == null) home.passSeconds(1) }
        val complete = DataBindingUtil.getBinding<FragmentWorkoutCompleteBinding>(home.showing<WorkoutCompleteFragment>()!!.requireView())!!
        // The screen's title and trophy play before the rating comes up.
        repeat(10) { if (!complete.workoutRating.isShown) home.passSeconds(1) }
        complete.workoutRating.findViewById<View>(R.id.icon_awesome).tap()
        // The rated screen fades out before the summary opens.
        repeat(5) { if (home.showing<WorkoutSummaryFragment>() == null) home.passSeconds(1) }
        val summary = DataBindingUtil.getBinding<FragmentWorkoutSummaryBinding>(home.showing<WorkoutSummaryFragment>()!!.requireView())!!
        summary.continueButton.onScreen()
        // The header joins the workout's title and its date with the connector.
        assertEquals("MAX INTERVALS • ${summary.viewModel!!.formattedStartDateTime}", summary.completedWorkoutTitleAndDatetime.onScreen().text.toString())

        val saved = get("/workout/history")!!.getAsJsonArray("workouts").single().asJsonObject
        val rating = (1..50).firstNotNullOf { get("/video/v2/ratings/c-max-1") ?: null.also { Thread.sleep(100) } }
        assertEquals(saved["id"].asString, rating["workoutId"].asString)
        assertEquals(Rating.WorkoutContentRating.Awesome.code, rating["rating"].asInt)
    }
}
