package com.quamelia.evritix.managers.coachingengine

import backend.BackendStandIn
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.CoachingScriptDownloadState
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 63: before coached content starts, the app's coaching engine downloads the content's coaching
 * script, loads the prompts needed first, and reports itself ready to coach.
 */
@RunWith(RobolectricTestRunner::class)
class CoachingScriptDownloadTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() { backend.start() }

    @After
    fun stopBackend() { backend.stop() }

    @Test
    fun scriptDownloadEndsReadyToCoach() {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        api.updateAppConfig(api.getAppConfig().blockingGet())
        provided<SessionStore>("providesUserSessionManagerProvider").onAccessTokenChanged("token")

        val engine = provided<CoachingEngine>("providesCoachingEngineProvider")
        val states = engine.downloadCoachingScript("c-bike-1").test()
        settle()
        assertTrue(states.values().last() is CoachingScriptDownloadState.DownloadingComplete)
        assertTrue(engine.isReadyToCoach())
    }
}
