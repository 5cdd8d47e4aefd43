package com.quamelia.evritix.ui.activeworkout

import android.view.View
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentVideoPlayerBinding
import com.quamelia.evritix.databinding.FragmentWeightsVideoWorkoutBinding
import com.quamelia.evritix.databinding.FragmentWorkoutVideoBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutReminderFragment
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.metrics.TimeTotalMetricView
import com.quamelia.evritix.ui.view.workouts.homeOnline
import com.quamelia.evritix.ui.view.workouts.pickMachine
import com.unity3d.player.UnityPlayer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A workout of each kind starts from its Workouts tab as the user starts it (its
 * card, then the preview's start button): a trainer video class streams its video, an
 * Explore-the-World route brings up the route player over Unity, and a weights class first shows the
 * dumbbell reminder, then plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WorkoutsFromTheirTabsTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        completeProfile()
    }

    @After
    fun stop() = backend.stop()

    /**
     * The class opens the workout video screen, whose player streams the class's video; once
     * it is prepared the tachometer shows and the workout's time runs on.
     */
    @Test
    fun trainerVideoFromTheVideosTabPlaysItsVideo() {
        val home = homeOnConnectedMachine()
        home.startFromTab(WorkoutSubnavigationMenu.VIDEOS, "Summit Sprint Class")

        val screen = DataBindingUtil.getBinding<FragmentWorkoutVideoBinding>(home.showing<WorkoutVideoFragment>()!!.requireView())!!
        val video = DataBindingUtil.getBinding<FragmentVideoPlayerBinding>(home.showing<VideoPlayerFragment>()!!.requireView())!!
        assertEquals("${BackendStandIn.API_URL}/videos/c-video-1/master.m3u8", video.videoPlayerView.player?.currentMediaItem?.localConfiguration?.uri?.toString())
        repeat(10) { if (!screen.workoutVideoTachContainer.isShown) home.passSeconds(1) }
        home.showing<WorkoutVideoTachometerFragment>()!!.requireView().onScreen()
        val time = video.modularVideoPlayerTachMetricBar.allViews.filterIsInstance<TimeTotalMetricView>().single().onScreen()
        val shown = textsOnScreen(time)
        home.passSeconds(3)
        assertNotEquals(shown, textsOnScreen(time))

        // Stopped as the console's Stop stops it (the player is released): left running, the class
        // would end on its own minutes later, in another test, and release its player there.
        home.showing<WorkoutVideoTachometerFragment>()!!.stopWorkout()
        repeat(10) { if (home.showing<WorkoutVideoFragment>() != null) home.passSeconds(1) }
    }

    /** The route's screen opens, and the route player it starts comes up over Unity. */
    @Test
    fun routeFromItsTabOpensOverTheUnityPlayer() {
        val home = homeOnConnectedMachine()
        home.startFromTab(WorkoutSubnavigationMenu.ETW, "Alpine Lakes")

        assertNotNull(home.showing<ExploreTheWorldVideoFragment>())
        // The route player comes up as the system brings up the activity the screen starts.
        val started = generateSequence { shadowOf(home).nextStartedActivity }
            .first { it.component?.className == RunSocialPlayerMIPActivity::class.java.name }
        val player = Robolectric.buildActivity(RunSocialPlayerMIPActivity::class.java, started).setup().get()
        assertSame(player, UnityPlayer.currentActivity)
    }

    /** The route's description for the player stays JSON when its name or description has a quote, backslash or line break. */
    @Test
    fun routeWithAQuotedNameGivesThePlayerJson() {
        val route = JrnyContent(contentName = "The \"Alpine\" Lakes", description = "Lake\\shore\nloop")

        val video = JSONObject(route.toETWString())
        assertEquals("The \"Alpine\" Lakes", video.getString("name"))
        assertEquals("Lake\\shore\nloop", video.getString("description"))
    }

    /** Continuing from the dumbbell reminder starts the weights class (camera form analysis off), which plays. */
    @Test
    fun weightsClassFromTheProgramsTabStartsAfterTheReminder() {
        val home = homeOnline()
        home.pickMachine { weightsModalityLl }
        home.startFromTab(WorkoutSubnavigationMenu.PROGRAMS, "Upper Body Strength")

        assertNull(home.showing<WeightsWorkoutFragment>())
        home.showing<WeightsWorkoutReminderFragment>()!!.requireView().findViewById<View>(R.id.weights_workout_reminder_start_button).tap()

        // The class plays: its video runs on, and the pause overlay is faded out, its controls put away.
        val weights = DataBindingUtil.getBinding<FragmentWeightsVideoWorkoutBinding>(home.showing<WeightsWorkoutFragment>()!!.requireView())!!
        val player = weights.videoPlayerView.onScreen().player!!
        repeat(10) { if (!player.isPlaying) home.passSeconds(1) }
        val position = player.currentPosition
        home.passSeconds(2)
        assertTrue(player.currentPosition > position)
        assertEquals(0f, weights.weightsPauseOverlay.root.alpha)
        assertEquals(emptyList<String>(), textsOnScreen(weights.weightsPauseOverlay.weightsPauseOverlayEndButton.parent as View))
        // The metric bar under the video shows the exercise under way, and its time runs.
        val bar = weights.videoPlayerMetricBar
        assertEquals("Biceps Curl", bar.intervalNameTextLabel.onScreen().text.toString())
        val time = bar.intervalTimeElapsed.onScreen().text.toString()
        home.passSeconds(2)
        assertNotEquals(time, bar.intervalTimeElapsed.text.toString())

        // Cancelled as Back cancels it (the player is put away), past the class's minimum duration:
        // left playing, the class would end on its own in another test.
        home.onBackPressedDispatcher.onBackPressed()
        repeat(10) { if (home.showing<WeightsWorkoutFragment>() != null) home.passSeconds(1) }
        assertNull(home.showing<WeightsWorkoutFragment>())
    }
}
