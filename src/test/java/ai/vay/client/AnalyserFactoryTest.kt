/*
 * Runs a local MovementAnalysisServer that knows one exercise, connects a streaming analyser to it
 * and checks the events its listener receives, in order. JUnit builds a new instance for each
 * test, so each test gets its own server and port from the field initialisers, and stopServer
 * shuts that server down afterwards. Listener callbacks only append text to a blocking queue, and
 * next() takes those entries one at a time, so every assertion also checks the order of the
 * events.
 */
package ai.vay.client

import ai.vay.client.api.Listener
import ai.vay.client.api.SessionState
import ai.vay.client.api.events.ErrorEvent
import ai.vay.client.api.events.ReadyEvent
import ai.vay.client.api.events.SessionStateChangedEvent
import ai.vay.vup.Enums
import ai.vay.vup.VayVup
import ai.vay.vup.server.MovementAnalysisServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class AnalyserFactoryTest {

    private val squat = VayVup.Exercise.newBuilder()
        .setKey(42).setName("Squat")
        .addMetricDefinitions(VayVup.MetricDefinition.newBuilder().setKey(7).setName("Depth"))
        .addRelevantBodyPointTypes(Enums.BodyPointType.LEFT_KNEE)
        .build()
    /**
     * The analyser must present this same key, and 42 is the only exercise key the server can
     * open; the second test relies on both.
     */
    private val server = MovementAnalysisServer("secret", listOf(squat))
    private val port = server.start()
    private val events = LinkedBlockingQueue<String>()

    private val listener = object : Listener {
        override fun onReady(event: ReadyEvent) {
            // single() throws unless the exercise has exactly one metric, which the squat above
            // has.
            events += "ready ${event.exercise.name} ${event.exercise.metrics.single().name}"
        }
        override fun onSessionStateChanged(event: SessionStateChangedEvent) {
            events += "state ${event.sessionState}"
        }
        override fun onError(event: ErrorEvent) {
            events += "error ${event.errorType}"
        }
        override fun onStop() {
            events += "stop"
        }
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Returns null after ten seconds without an event, and the assertEquals that compares it then
     * fails.
     */
    private fun next() = events.poll(10, TimeUnit.SECONDS)

    @Test
    fun streamingAnalyserHandsTheServersAnswersToItsListener() {
        val analyser = AnalyserFactory.createStreamingAnalyser("rpc://localhost:$port", "secret", 42, listener)
        assertEquals("ready Squat Depth", next())

        analyser.enqueueInput(AnalyserFactory.createInput(byteArrayOf(1, 2, 3), Instant.now()))
        assertEquals("state ${SessionState.NO_HUMAN}", next())

        analyser.stop()
        assertEquals("stop", next())
        assertEquals("Squat", analyser.exercise.name)
    }

    @Test
    fun unknownExerciseAndWrongKeyEndTheSessionWithTheirErrors() {
        AnalyserFactory.createStreamingAnalyser("rpc://localhost:$port", "secret", 99, listener)
        assertEquals("error ${ErrorEvent.ErrorType.INVALID_INPUT}", next())
        assertEquals("stop", next())

        AnalyserFactory.createStreamingAnalyser("rpc://localhost:$port", "wrong", 42, listener)
        assertEquals("error ${ErrorEvent.ErrorType.SECURITY_ERROR}", next())
        assertEquals("stop", next())
    }
}
