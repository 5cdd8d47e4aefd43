/*
 * Checks that JrnyEventTracker passes each event, user identification and forget to the
 * EventSender registered for its provider. An event's properties are sent as strings with a
 * timestamp added. Null or empty values are dropped, and an event with no registered sender is
 * skipped.
 */
package jrny.analytics.tracker

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.JrnyAnalyticsConstant.ProgressBarDownloadContent
import jrny.analytics.JrnyAnalyticsConstant.WorkoutEventProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class JrnyEventTrackerTest {

    /**
     * Events and identity calls go to separate lists, so the order of identify and forget can be
     * checked apart from the events.
     */
    private class RecordingSender : EventSender {
        val sent = mutableListOf<Pair<String, Map<String, String>>>()
        val log = mutableListOf<String>()
        override fun send(eventName: String, properties: Map<String, String>) {
            sent += eventName to properties
        }
        override fun identify(userId: String, isGuest: Boolean) {
            log += "identify $userId $isGuest"
        }
        override fun forget() {
            log += "forget"
        }
    }

    @Test
    fun trackedEventReachesItsProviderWithItsProperties() {
        val sender = RecordingSender()
        val tracker = JrnyEventTracker(mapOf(AnalyticsProvider.JRNY to sender))

        tracker.identifyUser("user-1", false)
        tracker.trackEvent(JrnyAnalyticEvent.ProgressBar.ProgressStarted(ProgressBarDownloadContent.FIRMWARE, "C7 2.1"))
        tracker.forgetUser()

        // single() also fails if identifyUser or forgetUser had sent an event of their own.
        val (name, properties) = sender.sent.single()
        assertEquals("progress_bar_started", name)
        assertEquals("Firmware", properties["progress_bar_download_content_type"])
        assertEquals("C7 2.1", properties["progress_bar_download_content_name"])
        assertTrue(properties.containsKey(JrnyAnalyticsConstant.StandardProperty.JRNY_TIMESTAMP))
        assertEquals(listOf("identify user-1 false", "forget"), sender.log)
    }

    @Test
    fun missingValuesAreLeftOutAndUnregisteredProvidersSkipped() {
        val sender = RecordingSender()
        // No sender is registered, so this event must go nowhere and must not throw.
        JrnyEventTracker(emptyMap()).trackEvent(JrnyAnalyticEvent.WifiConnection.UnexpectedlyDisconnected)

        JrnyEventTracker(mapOf(AnalyticsProvider.JRNY to sender)).trackEvent(
            JrnyAnalyticEvent.InWorkout.WorkoutPaused(
                workoutSummaryId = "s1", workoutTitle = "Hills", workoutProductCategory = "TREADMILL",
                programDuration = 1800, programType = "VIDEO", jrnyContent = null, etwContent = null,
                pausedAt = 95, averageHeartRate = null, calories = 12.5, avgSpeed = null, distance = null,
                avgIncline = null, avgPower = null, recommendationCategoryId = "",
            )
        )

        val properties = sender.sent.single().second
        // pausedAt, 95, is reported as the workout's total time.
        assertEquals("95", properties[WorkoutEventProperty.WORKOUT_TOTAL_TIME])
        assertEquals("12.5", properties[WorkoutEventProperty.WORKOUT_CALORIES])
        assertFalse(properties.containsKey(WorkoutEventProperty.WORKOUT_AVG_HEART_RATE))
        // The empty recommendation category id is left out, just as the null values are.
        assertFalse(properties.containsKey("recommendation_category_id"))
    }
}
