/*
 * The app's ApiWrapper picks the workout with jrnyId c-max-1 from the console's content. A rating
 * for it is saved through RatingsRepository, and what the backend stored is read back with a
 * separate OkHttp GET on that content's ratings path. The first save carries a null rating and
 * must leave nothing stored. The second save's stored JSON is then compared as a whole string.
 */
package com.quamelia.evritix.repository

import backend.BackendStandIn
import com.google.gson.JsonParser
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.RateWorkoutContext
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A workout's rating goes to the backend for its content, and only once it has a value. */
@RunWith(RobolectricTestRunner::class)
class RatingsRepositoryTest {
    private val backend = BackendStandIn()

    @Before
    fun start() { backend.start() }

    @After
    fun stop() { backend.stop() }

    /**
     * The response body is parsed and re-serialized with Gson so its spacing does not affect the
     * comparison. Any non-success response, as after the null-rating save, yields null.
     */
    private fun savedRating() = OkHttpClient().newCall(Request.Builder().url("${BackendStandIn.API_URL}/video/v2/ratings/c-max-1").build())
        .execute().use { if (it.isSuccessful) JsonParser.parseString(it.body!!.string()).asJsonObject.toString() else null }

    @Test
    fun ratingIsSentForTheRatedContentOnceItHasAValue() {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        api.updateAppConfig(api.getAppConfig().blockingGet())
        val workout = api.getAllWorkoutsContent(listOf(ProductId.NLS_M8_CONSOLE), true).blockingGet().single { it.jrnyId == "c-max-1" }
        val ratings = provided<RatingsRepository>("provideRatingsRepositoryProvider")

        ratings.saveWorkoutRating(RateWorkoutContext("w-1", workout, null))
        settle()
        assertEquals(null, savedRating())

        ratings.saveWorkoutRating(RateWorkoutContext("w-1", workout, Rating.WorkoutContentRating.Awesome))
        settle()
        // The stored rating is tied to workout id w-1, with Awesome stored as 3 under ratingType
        // ADAPTIVE_MAX.
        assertEquals("""{"workoutId":"w-1","ratingType":"ADAPTIVE_MAX","rating":3}""", savedRating())
    }
}
