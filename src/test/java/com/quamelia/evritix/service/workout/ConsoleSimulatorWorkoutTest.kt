/*
 * simulatedConsoleService builds the service over simulation settings, and one test then connects,
 * starts, pauses, resumes and stops a workout, checking the service's state flags after each step.
 * RxJava's global error handler is replaced so that errors are collected into a list, which the
 * missing-sample failure message can include. @After resets that handler so later tests get the
 * default one.
 */
package com.quamelia.evritix.service.workout

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * With console simulation on, ConsoleAPIService connects the simulated C7 console
 * and drives a workout on it (start, stream data, pause, resume, stop, summary).
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleSimulatorWorkoutTest {

    @After
    fun resetRxErrorHandler() = io.reactivex.plugins.RxJavaPlugins.reset()

    @Test
    fun simulatedC7ConsoleRunsAWorkout() {
        val context = RuntimeEnvironment.getApplication() as Context
        val service = simulatedConsoleService(context)
        val rxErrors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { rxErrors += it }

        val consoleData = MiniC7SimulatorScanData().toAppVersion(context)
        // blockingAwait returns false if the connection has not completed within five seconds.
        assertTrue(service.connectConsole(consoleData).blockingAwait(5, TimeUnit.SECONDS))
        assertTrue(service.isSimulated())
        // The wired flag is polled for up to the default 2000 ms, because it may be set only after
        // connectConsole completes.
        assertTrue(eventually { service.isConnectedByWired() })
        assertEquals("98:98:00:00", service.getWiredConsoleMacAddress())

        val streamData = service.onWorkoutDataAvailable()
        service.startWorkout(null)
        val firstSample = try {
            // This waits up to five seconds for one sample. A timeout is rethrown as an
            // AssertionError that carries the first 1500 characters of each collected Rx error's
            // stack trace.
            streamData.timeout(5, TimeUnit.SECONDS).blockingFirst()
        } catch (e: RuntimeException) {
            throw AssertionError("no stream data; console errors: ${rxErrors.map { it.stackTraceToString().take(1500) }}", e)
        }
        assertTrue(service.isWorkoutRunning)
        assertTrue(firstSample.distance > 0.0)

        service.pauseWorkout()
        assertTrue(service.isWorkoutPaused)
        service.resumeWorkout()
        assertFalse(service.isWorkoutPaused)

        // The summary is published once, so it is listened for before the stop.
        val summary = service.onWorkoutEnded().test()
        service.stopWorkout()
        assertTrue(summary.await(5, TimeUnit.SECONDS))
        // single() requires exactly one summary to have been emitted before the assert.
        val ended = summary.values().single()
        assertTrue(ended.workoutData.distance > 0.0)
        assertTrue(service.isWorkoutStopped)
    }
}
