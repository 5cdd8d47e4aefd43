/*
 * Tests the cardio targets manager from the app's component as the session changes. Each test
 * loads and applies the app config, sets an access token, and takes the manager before the
 * session's email changes, so the manager sees the sign-in as a change. settle() then lets its
 * request finish. The signed-in test first posts one treadmill summary (900 s, burn rate 20.0,
 * speed 5.0). It expects a recommended burn-rate target of 20.0 and a hard speed target of 6.0
 * mph, each at index 2, and NoData after the email is cleared.
 */
package com.quamelia.evritix.managers.effort

import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.managers.content.preview.Difficulty
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The cardio targets manager the app starts in AppApplication.onCreate fetches the user's
 * adaptive burn-rate targets once a user signs in, and drops them on sign-out; a guest gets none.
 */
@RunWith(RobolectricTestRunner::class)
class CardioTargetsTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() { backend.start() }

    @After
    fun stopBackend() { backend.stop() }

    @Test
    fun signedInUserGetsTargetsFromTheirWorkoutsUntilSignOut() {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        // The config is fetched from the backend and applied before the token or any workout
        // request.
        api.updateAppConfig(api.getAppConfig().blockingGet())
        val session = provided<SessionStore>("providesUserSessionManagerProvider")
        session.onAccessTokenChanged("token")
        // blockingGet makes sure the summary is stored before the manager is created and asked for
        // targets.
        api.postWorkoutSummary(WorkoutSummary(modality = MipModality.TREADMILL.name,
            workoutData = AppWorkoutData(elapsedTimeInSeconds = 900, avgBurnRate = 20.0, avgSpeed = 5.0))).blockingGet()

        // The manager is looked up before sign-in, so it is already listening when the email
        // changes.
        val targets = provided<CardioTargetsManager>("providesCardioTargetsManagerProvider")
        session.onUserEmailChanged("user@backend.example")
        settle()
        // The cast throws unless the state is Targets, so NoData here fails the test.
        val state = targets.targetsStateData as CardioTargetsState.Targets
        assertEquals(20.0, state.getBurnRateTargets(Difficulty.RECOMMENDED)[2], 1e-9)
        assertEquals(6.0, state.getSpeedTargetsInMph(Difficulty.HARD)[2], 1e-9)
        // The field and the observable's current value must be the same state.
        assertEquals(state, targets.targetsState.value)

        // A null email counts as sign-out; after it settles, the observable must hold NoData.
        session.onUserEmailChanged(null)
        settle()
        assertEquals(CardioTargetsState.NoData, targets.targetsState.value)
    }

    @Test
    fun guestSessionAsksForNoTargets() {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        api.updateAppConfig(api.getAppConfig().blockingGet())
        val session = provided<SessionStore>("providesUserSessionManagerProvider")
        session.onAccessTokenChanged("token")
        (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings.setIsGuestMode(true)

        val targets = provided<CardioTargetsManager>("providesCardioTargetsManagerProvider")
        session.onUserEmailChanged("guest_mode")
        settle()
        // For the guest, the state stays NoData after settling.
        assertEquals(CardioTargetsState.NoData, targets.targetsStateData)
    }
}
