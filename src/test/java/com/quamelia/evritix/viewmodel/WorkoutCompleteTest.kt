package com.quamelia.evritix.viewmodel

import backend.BackendStandIn
import com.google.gson.JsonParser
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.model.UiRating
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 65: on the workout-complete screen the user rates how hard the saved workout was; the rating
 * reaches the workout on the backend, and the screen goes on to the summary.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutCompleteTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() { backend.start() }

    @After
    fun stopBackend() { backend.stop() }

    @Test
    fun intensityRatingIsSavedOnTheWorkoutThenTheSummaryOpens() {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        api.updateAppConfig(api.getAppConfig().blockingGet())
        provided<SessionStore>("providesUserSessionManagerProvider").onAccessTokenChanged("token")
        val workoutId = api.postWorkoutSummary(WorkoutSummary(workoutData = AppWorkoutData(elapsedTimeInSeconds = 900))).blockingGet().id
        provided<IWorkoutDataService>("providesWorkoutDataServiceProvider").supplyWorkoutData(
            WorkoutDetailViewModel(api.getWorkoutDetails(workoutId).blockingGet(), null, true))

        val complete = provided<WorkoutCompleteViewModel>("workoutCompleteViewModelProvider")
        complete.onIntensityRatingChanged(UiRating.HIGH)
        settle()
        val saved = OkHttpClient().newCall(Request.Builder().url("${BackendStandIn.API_URL}/workout/workouts/$workoutId").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals(Rating.WorkoutIntensityRating.TooHard.code, saved["workoutRating"].asInt)

        complete.navigateNextScreen()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(complete.navigationEvent.value is WorkoutCompleteViewModel.NavigationEvent.OpenWorkoutSummaryEvent)
    }
}
