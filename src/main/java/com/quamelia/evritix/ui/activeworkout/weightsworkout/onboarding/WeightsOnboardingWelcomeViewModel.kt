/*
 * Records the analytics event sent when the user starts the weights-workout introduction.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

import androidx.lifecycle.ViewModel
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.data.JrnyContentData
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker

class WeightsOnboardingWelcomeViewModel @Inject constructor(
    private val jrnyTracker: JrnyEventTracker
) : ViewModel() {
    fun trackWorkoutIntroductionStart(jrnyContent: JrnyContentData?) {
        // Null content sends nothing; otherwise the event carries the converted content, the fixed
        // "WEIGHTS" type and realDurationInSeconds.
        jrnyContent?.let {
            jrnyTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutIntroductionStart(
                    jrnyContent.toWorkoutContent(),
                    "WEIGHTS",
                    jrnyContent.realDurationInSeconds,
                )
            )
        }
    }
}
