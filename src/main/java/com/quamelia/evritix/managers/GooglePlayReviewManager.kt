/*
 * Asks the Google Play in-app review flow to show a rating prompt, but only once the user has
 * completed at least three workouts and the throttle interval from the app config has passed since
 * the last recorded prompt. The last prompt time is kept in device settings in milliseconds, while
 * the interval is read in seconds and converted before the comparison. A time is written when the
 * launched flow completes or the request is cancelled; a failed request writes nothing, so the
 * next call may try again.
 */
package com.quamelia.evritix.managers

import android.app.Activity
import android.content.Context
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManagerFactory
import java.util.concurrent.TimeUnit
import timber.log.Timber

class GooglePlayReviewManager (
    val context: Context,
    private val settingsManager: SettingsManager,
    private val appConfigStorage: AppConfigStorage
) {

    /**
     * Method, that tries to request review flow
     * Used Google Play SDK
     * Fires only if the configured rate app throttle interval has passed since the last occurrence
     */
    fun proceedToReview(activity: Activity, completedWorkoutsCount: Int) {

        Timber.d("GooglePlayReview Attempt to Proceed ")

        if (completedWorkoutsCount < MINIMUM_WORKOUTS_COUNT_TO_SHOW) {
            Timber.d("GooglePlayReview Not enough workouts. Completed workouts: $completedWorkoutsCount")
            return
        }

        if (isTimeQuotaNotPassed()) {
            Timber.d("GooglePlayReview Less than ${TimeUnit.SECONDS.toDays(getGooglePlayReviewDelay())} days have passed")
            return
        }

        Timber.d("GooglePlayReview Proceed to showing Google rating modal screen.")

        val manager = ReviewManagerFactory.create(context)

        val request = manager.requestReviewFlow()

        Timber.i("Review Request Flow Created")

        // Runs asynchronously after proceedToReview has returned; launchReviewFlow needs the
        // ReviewInfo from this request, so the two calls cannot be reordered.
        request.addOnCompleteListener { request ->

            if (request.isSuccessful) {

                val reviewInfo = request.result

                val flow = manager.launchReviewFlow(activity, reviewInfo)

                flow.addOnCompleteListener {

                    Timber.i("Review Manager finished Successful")

                    // Occurrence of rating process screen is translated in milliseconds
                    this.saveOccurrenceTime()
                }
            } else if (request.isCanceled) {

                Timber.i("Review Manager was canceled")

                // Occurrence of rating process screen is translated in milliseconds
                this.saveOccurrenceTime()
            } else {

                val reviewException = request.exception

                if (reviewException is ReviewException) {

                    val reviewErrorCode = (request.exception as ReviewException).errorCode

                    Timber.e("ReviewException: ${reviewErrorCode}")

                } else {

                    Timber.e("there was an exception: ${reviewException}")
                }
            }
        }
    }

    private fun getGooglePlayReviewDelay() = appConfigStorage.getRateAppThrottleInterval()

    private fun saveOccurrenceTime() {
        settingsManager
            .deviceSettings
            .setGooglePlayReviewOccurrenceTime(System.currentTimeMillis())
    }

    /**
     * Return true if last occurrence appeared within the configured throttle interval, else false
     * @return [Boolean]
     */
    private fun isTimeQuotaNotPassed(): Boolean {
        // No stored time means no prompt has been recorded, so the quota counts as passed.
        // Example: with an interval of 86400 seconds, 86,400,000 ms must elapse; a prompt
        // 80,000,000 ms ago still blocks, and exactly 86,400,000 ms also blocks because the check
        // uses <=.
        val now = System.currentTimeMillis()

        val lastOccurrence = settingsManager
            .deviceSettings
            .getLastGooglePlayReviewOccurrence()

        return lastOccurrence != null
                && (now - lastOccurrence <= TimeUnit.SECONDS.toMillis(getGooglePlayReviewDelay()))
    }

    companion object {

        const val MINIMUM_WORKOUTS_COUNT_TO_SHOW = 3
    }
}
