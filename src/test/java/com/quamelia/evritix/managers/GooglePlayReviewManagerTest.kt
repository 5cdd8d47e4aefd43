package com.quamelia.evritix.managers

import android.app.Activity
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.provided
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * The store review prompt, as the journal asks for it with its count of completed
 * workouts (the journal's history request passes the token refresh, so this starts behind it).
 * Play's review library logs each review flow requested; here it then finds no Play Store.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePlayReviewManagerTest {
    private val reviews get() = provided<GooglePlayReviewManager>("provideGooglePlayReviewManagerProvider")
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Test
    fun threeCompletedWorkoutsAskPlayForAReview() {
        reviews.proceedToReview(activity, 3)
        assertTrue(reviewRequested())
    }

    @Test
    fun noReviewBeforeThreeWorkoutsNorWithinTheThrottleInterval() {
        reviews.proceedToReview(activity, 2)
        assertFalse(reviewRequested())

        provided<AppConfigStorage>("providesAppConfigStorageProvider")
            .saveAppConfig(AppConfig(rateAppThrottleInterval = TimeUnit.DAYS.toSeconds(1).toInt()))
        val settings = (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings
        settings.setGooglePlayReviewOccurrenceTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1))
        reviews.proceedToReview(activity, 5)
        assertFalse(reviewRequested())

        settings.setGooglePlayReviewOccurrenceTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2))
        reviews.proceedToReview(activity, 5)
        assertTrue(reviewRequested())
    }

    private fun reviewRequested() = ShadowLog.getLogsForTag("PlayCore").any { it.msg.contains("requestInAppReview") }
}
