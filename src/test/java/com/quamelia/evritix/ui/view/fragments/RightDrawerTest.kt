/*
 * Covers two drawer paths, each with a BackendStandIn started and stopped around the test. The
 * subtitle test gives VideoSubtitleManager one track, connects a simulated machine, signs in and
 * opens home, then opens the drawer on its subtitle tab. From there it reads the tab titles, picks
 * English and taps the overlay to the left of the drawer. The metrics test completes the profile
 * and starts a named program from the programs tab on a connected machine. It then opens the
 * metric settings menu from the tachometer's metric bar and flips the calories switch with a
 * down-and-up touch. Effects are read back from the managers as well as from the views.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.controlShowing
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentTachometerBinding
import com.quamelia.evritix.managers.SubtitleTrack
import com.quamelia.evritix.managers.VideoSubtitleManager
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.activeworkout.completeProfile
import com.quamelia.evritix.ui.activeworkout.homeOnConnectedMachine
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment
import com.quamelia.evritix.ui.activeworkout.showing
import com.quamelia.evritix.ui.activeworkout.startFromTab
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.machine.simulatedBleMachines
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter.TabType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * In a workout with subtitles the right drawer opens on its subtitle tab beside the volume
 * and connection tabs, a subtitle picked there is kept, and a tap beside the drawer closes it; in a
 * program workout started from its preview, the settings button of the metric bar opens the metric
 * settings menu, which turns a bar metric off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class RightDrawerTest {
    private val backend = BackendStandIn()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        backend.start()
    }

    @After
    fun stop() = backend.stop()

    private fun startHome() =
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get().also { settle() }

    @Test
    fun inWorkoutDrawerOpensOnSubtitlesKeepsThePickedOneAndClosesOnATapBesideIt() {
        val subtitles = provided<VideoSubtitleManager>("providesVideoSubtitleManagerProvider")
        // As the video player's track observer hands over the class's subtitle tracks.
        subtitles.availableTracks = listOf(SubtitleTrack(2, 0, 0, "en"))
        simulatedBleMachines()
        signIn()
        val home = startHome()
        // As the workout's subtitle button opens it.
        home.onRightDrawerClicked(TabType.SUBTITLE, hideMachinesSection = true, inWorkout = true, withSubtitle = true)
        settle()

        val drawer = home.supportFragmentManager.fragments.filterIsInstance<RightDrawerFragment>().single()
        // Exactly three tabs, in this order: subtitle, volume, connect.
        assertEquals(listOf(R.string.subtitle, R.string.drawer_volume, R.string.drawer_connect).map { app.getString(it) },
            textsOnScreen(drawer.binding.rightDrawerTabLayout))
        drawer.requireView().controlShowing(app.getString(R.string.language_text_english_title)).tap()
        // The stored subtitle is the picked track's language code.
        assertEquals("en", subtitles.getStoredSubtitle())

        drawer.binding.rightDrawerLeftSideOverlayLayout.tap()
        // Compared with an empty list, so a failure names any drawer still added.
        assertEquals(emptyList<RightDrawerFragment>(), home.supportFragmentManager.fragments.filterIsInstance<RightDrawerFragment>())
    }

    @Test
    fun metricSettingsMenuOfAProgramWorkoutTurnsABarMetricOff() {
        completeProfile()
        val home = homeOnConnectedMachine()
        home.startFromTab(WorkoutSubnavigationMenu.PROGRAMS, "Max Intervals")
        // getBinding returns the binding already attached to the fragment's view; !! fails if no
        // such fragment is showing or the view has no binding.
        val workout = DataBindingUtil.getBinding<FragmentTachometerBinding>(home.showing<MaxTrainerTachometerFragment>()!!.requireView())!!
        workout.modularTachMetricBar.binding.metricsSettings.tap()

        // The menu is found by the tag its fragment class defines.
        val menu = home.supportFragmentManager.findFragmentByTag(MetricsSettingsMenuModalFragment.TAG)!!.requireView()
        // The label is the CALORIES metric's own string resource, as the menu shows it.
        val calories = app.getString(MetricType.CALORIES.resId)
        assertTrue(textsOnScreen(menu).contains(calories))
        // Exactly one menu row must carry the calories name; lift() then acts on that row's
        // switch.
        menu.findViewById<RecyclerView>(R.id.metrics_settings_menu_recycler_view).children
            .single { it.findViewById<TextView>(R.id.metric_name).text == calories }
            .findViewById<View>(R.id.metric_switch).lift()
        val metrics = provided<ActiveWorkoutMetricsManager>("providesActiveWorkoutMetricsManagerProvider")
        // Calories has left the workout's metrics while time remaining is still there, so the
        // toggle took away only the metric that was touched.
        assertFalse(metrics.allMetrics.value!!.any { it.metricType == MetricType.CALORIES })
        assertTrue(metrics.allMetrics.value!!.any { it.metricType == MetricType.TIME_REMAINING })
    }

    /** A finger put on the switch the user sees and lifted, which the menu's touch listener takes as a toggle. */
    private fun View.lift() {
        // onScreen() runs before the touch, so the switch is checked before any event is sent to
        // it.
        onScreen()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Both events fall at the view's centre, in its own coordinates because they are sent
            // to the view directly; down time, event time and meta state are 0.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, it, width / 2f, height / 2f, 0))
        }
        // settle() lets the toggle's effects run before the test reads the managers.
        settle()
    }
}
