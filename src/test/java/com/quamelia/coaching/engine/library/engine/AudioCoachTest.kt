/*
 * Runs the coaching engine on a small workout document and checks what it hands to its
 * AudioCoachHandler as metrics arrive. It then uses the same engine as the variable source for
 * ExpressionParser. The workout and profile are shared fields, and each test builds its own
 * AudioCoachImpl, either from the raw JSON or from WorkoutLoader's result.
 */
package com.quamelia.coaching.engine.library.engine

import android.app.Application
import com.quamelia.coaching.engine.library.expression.ExpressionParser
import com.quamelia.coaching.engine.library.metrics.Goal
import com.quamelia.coaching.engine.library.metrics.MetricState
import com.quamelia.coaching.engine.library.metrics.UserProfileProvider
import com.quamelia.coaching.engine.library.prompts.Prompt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric hosts it: the engine's random prompt choice asks the platform for Android's Build.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioCoachTest {

    /**
     * Offsets are minutes:seconds from the start: a prompt at 0, a move to zone 3 at 2 s and, at 5
     * s, a prompt chosen by whichever cadence condition holds.
     */
    private val workout = """
        {
          "name": "Intervals", "duration": "0:30", "promptSet": "test",
          "elements": [
            { "type": "speech", "offset": "0", "prompt": { "promptId": "great_effort" } },
            { "type": "target", "offset": "0:02", "zone": 3 },
            { "type": "speech", "offset": "0:05", "conditions": [
              { "condition": "cadence > 80", "prompt": { "promptId": "test_1", "params": ["cadence"] } },
              { "condition": "cadence <= 80", "prompt": { "promptId": "push_harder" } }
            ] }
          ]
        }
    """.trimIndent()

    private val profile = object : UserProfileProvider {
        override val age = 40
        override val firstName = "Sam"
        override val lastName = null
        override val goals = emptyList<Goal>()
    }

    @Test
    fun loadedWorkoutSpeaksItsPromptsAsMetricsArrive() {
        val spoken = mutableListOf<String?>()
        val zones = mutableListOf<Int>()
        val coach: AudioCoach = AudioCoachImpl(object : AudioCoachHandler {
            override fun onTargetZoneChanged(zone: Int) {
                zones += zone
            }
            override fun handlePromptPlayback(prompt: Prompt) {
                spoken += prompt.spokenText
            }
        }, workout, profile)

        // One update per second from 0 to 7, with cadence rising from 85 to 92. At 5 s cadence is
        // 90, so the cadence > 80 branch speaks test_1 with 90.0 filled in.
        for (second in 0..7) {
            coach.updateMetrics(MetricState(secondsElapsed = second, cadence = 85 + second))
        }

        assertEquals(listOf("Great effort!", "This is a string with 90.0 parameter."), spoken)
        // The target element fires once, so the zone list holds a single 3.
        assertEquals(listOf(3), zones)
    }

    @Test
    fun expressionsKeepPrecedenceAndRejectIncompleteOnes() {
        val coach = AudioCoachImpl(object : AudioCoachHandler {
            override fun onTargetZoneChanged(zone: Int) {}
            override fun handlePromptPlayback(prompt: Prompt) {}
        }, WorkoutLoader.loadWorkout(workout), profile)
        // Cadence 70 becomes the value the expressions below read through the coach.
        coach.updateMetrics(MetricState(cadence = 70))

        // Multiplication binds first: 70 + 20 = 90 is true, while left to right (70+10)*2 = 160
        // would be false; 70 < 80 also holds.
        assertEquals(true, ExpressionParser.parseBoolean("cadence + 10 * 2 = 90 and cadence < 80").evaluateAsBoolean(coach))
        // Numeric results come back as text, here 70 * 2 written as 140.0.
        assertEquals("140.0", ExpressionParser.parseNumeric("cadence * 2").evaluate(coach))
        assertThrows(ExpressionParser.ParserError::class.java) { ExpressionParser.parseBoolean("cadence >") }
    }

    @Test
    fun minusWithoutSpacesAfterAnOperandSubtracts() {
        val coach = AudioCoachImpl(object : AudioCoachHandler {
            override fun onTargetZoneChanged(zone: Int) {}
            override fun handlePromptPlayback(prompt: Prompt) {}
        }, WorkoutLoader.loadWorkout(workout), profile)
        coach.updateMetrics(MetricState(cadence = 70))

        // A minus right after an operand must mean subtraction, not the start of a negative
        // literal, so 70-10 = 60 on either side of the comparison.
        assertEquals(true, ExpressionParser.parseBoolean("cadence-10 = 60").evaluateAsBoolean(coach))
        assertEquals(true, ExpressionParser.parseBoolean("60 = (cadence)-10").evaluateAsBoolean(coach))
    }
}
