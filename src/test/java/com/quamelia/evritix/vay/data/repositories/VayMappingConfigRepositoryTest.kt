/*
 * Checks that once the repository has loaded its mapping configs from the API, looking up a
 * positioning feedback by exercise and number gives the message's spoken text, not its display
 * text. The API is a dynamic proxy in which only the config call returns data.
 */
package com.quamelia.evritix.vay.data.repositories

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.Feedback
import com.quamelia.evritix.data.FeedbackMessage
import com.quamelia.evritix.data.VayMappingConfig
import com.quamelia.evritix.data.enums.WeightsExercise
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The positioning feedback of an exercise, as the mapping config from the backend words it. */
class VayMappingConfigRepositoryTest {

    @Test
    fun positioningFeedbackIsSpokenWithItsSpokenText() {
        val config = VayMappingConfig(
            name = WeightsExercise.BENT_ROW.name,
            key = 1,
            positioningFeedbacks = listOf(Feedback(listOf(FeedbackMessage("Step back", "Please step back")), 7, true)),
            formFeedbacks = emptyList(),
            startingGuidance = emptyList()
        )
        // Every ApiWrapper method other than getVayMappingConfig gets a Single that never emits.
        val api = Proxy.newProxyInstance(ApiWrapper::class.java.classLoader, arrayOf(ApiWrapper::class.java)) { _, method, _ ->
            if (method.name == "getVayMappingConfig") Single.just(listOf(config)) else Single.never<Any>()
        } as ApiWrapper
        val repository = VayMappingConfigRepository(api)
        repository.configureVayExerciseMapping().blockingAwait()

        // 7 matches the number given to the Feedback above, and the second FeedbackMessage string
        // is the one expected back.
        assertEquals("Please step back", repository.getMappedPositioningFeedbackSpokenText(WeightsExercise.BENT_ROW, 7))
    }
}
