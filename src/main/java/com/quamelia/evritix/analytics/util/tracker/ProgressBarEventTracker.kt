/*
 * Reports one progress bar run at a time as analytics events. progressStarted records the start
 * time, sends a start event and schedules slow and stuck events on the handler at 15 and 30
 * seconds. progressUpdated only stores the latest percent, which the delayed events and the cancel
 * event report. progressCompleted or progressCancelled sends the final event with the elapsed
 * seconds, then clears the state and removes every pending callback and message on the handler.
 */
package com.quamelia.evritix.analytics.util.tracker

import android.os.Handler

import java.util.concurrent.TimeUnit

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

/**
 * Helper class to track progress bar events, like slow/stuck and started/completed/cancelled.
 *
 * The progress percent gets reset after completed/cancelled events get tracked.
 */
class ProgressBarEventTracker(private val eventTracker: JrnyEventTracker,
                              private val handler: Handler
) {

    /**
     * Latest percent from progressUpdated. The delayed threshold events read it when they run, so
     * they report the value at firing time, not at start.
     */
    private var currentProgress: Int = 0
    private var startTimeMs: Long = 0
    /**
     * True from a start until its completion or cancellation. It blocks a duplicate start and
     * keeps finish events from being sent without a start.
     */
    var isStarted: Boolean = false
        private set

    fun progressStarted(
        downloadContent: JrnyAnalyticsConstant.ProgressBarDownloadContent,
        downloadContentName: String
    ) {
        // A repeated start while running is ignored, so the start time and scheduled threshold
        // events stay those of the first call.
        if (isStarted) {
            return
        }

        isStarted = true
        startTimeMs = getCurrentTimeMs()

        eventTracker.trackEvent(JrnyAnalyticEvent.ProgressBar.ProgressStarted(downloadContent, downloadContentName))

        // Fires once after 15 s unless a finish removes it first; the stuck event below does the
        // same at 30 s.
        handler.postDelayed({
            eventTracker.trackEvent(
                JrnyAnalyticEvent.ProgressBar.SlowThresholdMet(
                    SLOW_THRESHOLD_IN_SEC,
                    currentProgress
                )
            )
        }, TimeUnit.SECONDS.toMillis(SLOW_THRESHOLD_IN_SEC.toLong()))

        handler.postDelayed({
            eventTracker.trackEvent(
                JrnyAnalyticEvent.ProgressBar.StuckThresholdMet(
                    STUCK_THRESHOLD_IN_SEC,
                    currentProgress
                )
            )
        }, TimeUnit.SECONDS.toMillis(STUCK_THRESHOLD_IN_SEC.toLong()))
    }

    fun progressUpdated(percentCompleted: Int) {
        // Stored as given, with no clamping. It is also accepted before a start, and
        // progressStarted does not reset it.
        currentProgress = percentCompleted
    }

    /**
     * Always reports 100 percent, whatever the last update was.
     */
    fun progressCompleted() = tryComplete {
        eventTracker.trackEvent(
            JrnyAnalyticEvent.ProgressBar.ProgressCompleted(
                getElapsedTimeInSec(), COMPLETED_PROGRESS_IN_PERCENTS
            )
        )
    }

    fun progressCancelled() = tryComplete {
        eventTracker.trackEvent(
            JrnyAnalyticEvent.ProgressBar.ProgressCanceled(
                getElapsedTimeInSec(),
                currentProgress
            )
        )
    }

    /**
     * Sends the event only while a run is active, then resets. A finish without a start, or a
     * second finish, sends nothing.
     */
    private fun tryComplete(complete: () -> Unit) {
        if (isStarted) {
            complete()
            resetProgress()
        }
    }

    private fun resetProgress() {
        isStarted = false
        currentProgress = 0
        // With null, all pending callbacks and messages on this handler are dropped, including the
        // threshold events, so they cannot fire after the finish.
        handler.removeCallbacksAndMessages(null)
    }

    private fun getElapsedTimeInSec(): Int {
        // Partial seconds round up: 1,200 ms gives ceil(1.2) = 2, and 0 ms gives 0.
        return Math.ceil(((getCurrentTimeMs() - startTimeMs) / 1000.0)).toInt()
    }


    companion object {
        const val SLOW_THRESHOLD_IN_SEC = 15
        const val STUCK_THRESHOLD_IN_SEC = 30
        const val COMPLETED_PROGRESS_IN_PERCENTS = 100

        private fun getCurrentTimeMs(): Long {
            return System.currentTimeMillis()
        }
    }
}
