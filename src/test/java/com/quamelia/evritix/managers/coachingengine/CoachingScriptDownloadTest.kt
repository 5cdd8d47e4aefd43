/*
 * Tests the coaching-script download screen and the coaching engine as the app's component
 * provides them. Two tests open DownloadCoachingScriptFragment over a HomeActivity through the
 * shared helper. The helper records each listener callback as a string, so an assertion checks the
 * exact list of outcomes. One of those tests first swaps the component's coaching-engine provider
 * for a proxy whose download fails. The third test puts a proxy into a CBikeWorkoutManager's
 * workout service and checks that resuming keeps coaching on. Each proxy passes every other call
 * through to the real object.
 */
package com.quamelia.evritix.managers.coachingengine

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.CoachingScriptDownloadState
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.service.workout.offline
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptListener
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Before coached content starts, the download screen has the app's coaching engine fetch
 * the content's coaching script and load the prompts needed first, then reports the download done,
 * or that it failed.
 * Coaching stays on when a paused streamed workout resumes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class CoachingScriptDownloadTest {
    private val backend = BackendStandIn()
    /**
     * A getter, so each access reads the application that Robolectric holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun start() {
        backend.start()
        // Sign-in runs after the backend has started, before each test opens any screen.
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun downloadScreenEndsWithTheEngineReadyToCoach() {
        val outcomes = downloadOnTheScreen()
        // Exactly one callback must arrive, and it must be downloadComplete: no error and no
        // cancel before or after it.
        assertEquals(listOf("complete"), outcomes)
        assertTrue(provided<CoachingEngine>("providesCoachingEngineProvider").isReadyToCoach())
    }

    @Test
    fun aDownloadStreamThatFailsIsReportedAsAnError() {
        // The engine's download fails outright rather than with an error state.
        val engine = provided<CoachingEngine>("providesCoachingEngineProvider")
        // A JDK dynamic proxy that changes only downloadCoachingScript; every other call goes to
        // the real engine. Java passes null args to a no-argument method, so those calls get an
        // empty array instead.
        val failing = Proxy.newProxyInstance(CoachingEngine::class.java.classLoader, arrayOf(CoachingEngine::class.java)) { _, method, args ->
            if (method.name == "downloadCoachingScript") Observable.error<CoachingScriptDownloadState>(IOException("Connection reset"))
            else method.invoke(engine, *(args ?: emptyArray()))
        } as CoachingEngine
        val component = app.appComponent
        // Writes the component's private provider field, so any later lookup of the engine,
        // including the screen's, gets the failing proxy. This must happen before
        // downloadOnTheScreen runs.
        component::class.java.getDeclaredField("providesCoachingEngineProvider").apply { isAccessible = true }
            .set(component, Provider<CoachingEngine> { failing })
        val outcomes = downloadOnTheScreen()
        // A download stream that errors must reach downloadError once, with the error code "XX"
        // and no other callback.
        assertEquals(listOf("error XX"), outcomes)
    }

    @Test
    fun resumingAPausedStreamedWorkoutKeepsCoachingOn() {
        val engine = provided<CoachingEngine>("providesCoachingEngineProvider")
        // Coaching is switched on first, so the final assertion shows that resumeWorkout left it
        // on rather than that it was never on.
        engine.enableCoaching(true)
        val manager = provided<CBikeWorkoutManager>("providesCBikeWorkoutManagerProvider")
        // The console service reports a paused workout with streaming selected.
        val console = offline<WorkoutServiceWrapper>()
        // Only isWorkoutPaused and isStreamingSelected are forced to return true; every other call
        // goes to the offline service.
        val pausedStreaming = Proxy.newProxyInstance(WorkoutServiceWrapper::class.java.classLoader, arrayOf(WorkoutServiceWrapper::class.java)) { _, method, args ->
            if (method.name == "isWorkoutPaused" || method.name == "isStreamingSelected") true else method.invoke(console, *(args ?: emptyArray()))
        }
        // Replaces the manager's private workoutService field, so resumeWorkout reads the paused,
        // streaming state from the proxy.
        CBikeWorkoutManager::class.java.getDeclaredField("workoutService").apply { isAccessible = true }.set(manager, pausedStreaming)

        manager.resumeWorkout()

        assertTrue(engine.isCoachingEnabled)
    }

    /** Opens the download screen for a coached ride, online, and returns what it reported. */
    private fun downloadOnTheScreen(): List<String> {
        // setup() takes the activity through create, start and resume before the download screen
        // is shown on it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Calls onAvailable with the active network on each registered network callback, so the
        // app counts itself online. The !! throws if there is no active network.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()

        val outcomes = mutableListOf<String>()
        val screen = DownloadCoachingScriptFragment.newInstance("c-bike-1", false, "Rolling Hills Ride")
        // The listener is set before show(), so no callback that comes during the first settle is
        // missed.
        screen.downloadCoachingScriptListener = object : DownloadCoachingScriptListener {
            override fun downloadError(err: Throwable, errorCode: String) { outcomes += "error $errorCode" }
            override fun userCanceledDownload() { outcomes += "cancelled" }
            override fun downloadComplete() { outcomes += "complete" }
        }
        screen.show(home.supportFragmentManager, null)
        settle()

        // Only callbacks that arrived before settle() returned are in the list; later ones are not
        // seen by the caller.
        return outcomes
    }
}
