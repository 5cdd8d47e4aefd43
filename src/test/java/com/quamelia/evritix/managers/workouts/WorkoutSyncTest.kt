/*
 * Three tests drive the app's SyncWorkoutsService, WorkoutSummaryRepository and
 * NetworkStateManager as the component provides them, with BackendStandIn started and stopped
 * around each test. Network loss and return are simulated by calling onLost and onAvailable on
 * every callback registered with the shadow ConnectivityManager, so registerNetworkCallback must
 * run before them. Each test checks both sides of a sync: the local summary file through the
 * repository, and the posted workouts through the backend's workout history. settle() runs after
 * each asynchronous step before any assert.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context
import android.net.ConnectivityManager
import backend.BackendStandIn
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService.WorkoutSyncState
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.eventually
import com.quamelia.evritix.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A finished workout kept on the device while offline is posted to the backend by the
 * app's sync service once the network is back, and its local file is then removed.
 */
@RunWith(RobolectricTestRunner::class)
class WorkoutSyncTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() { backend.start() }

    @After
    fun stopBackend() { backend.stop() }

    @Test
    fun workoutKeptOfflineIsPostedWhenTheNetworkReturns() {
        // signIn sets an access token and an email in the session, and the summary below takes its
        // userId from that email.
        val (api, session) = signIn()

        val repository = provided<WorkoutSummaryRepository>("providesWorkoutSummaryRepositoryProvider")
        val summary = keepCompletedWorkout(repository, session)

        val sync = provided<SyncWorkoutsService>("providesLocalWorkoutSyncServiceProvider")
        val states = mutableListOf<WorkoutSyncState>()
        // The callback collects each state the service reports, in order, for the list comparisons
        // below.
        sync.subscribe { _, state -> states += state }

        // The device has lost its network: the summary stays for later.
        val network = provided<NetworkStateManager>("providesNetworkStateManagerProvider")
        network.registerNetworkCallback()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // This fires onLost on every registered callback. With no callback registered the loop
        // would do nothing, which is why registerNetworkCallback is called above.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork!!) }
        settle()
        sync.syncAll()
        settle()
        // While offline, syncAll reports only Pending, and the file can still be found under its
        // summary id.
        assertEquals(listOf(WorkoutSyncState.Pending), states)
        assertEquals(summary.summaryId, repository.getWorkoutSummaryById(summary.summaryId)?.summaryId)

        // Back online: the service posts it on its own.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()
        // Reconnecting alone, with no further syncAll call, appends Syncing and then Completed to
        // the list.
        assertEquals(listOf(WorkoutSyncState.Pending, WorkoutSyncState.Syncing, WorkoutSyncState.Completed), states)
        assertNull(repository.getWorkoutSummaryById(summary.summaryId))
        // single() fails if the backend holds zero workouts or more than one, so this also checks
        // that exactly one post was made.
        val saved = api.getWorkoutHistory(10, 0).blockingGet().workouts.single()
        assertEquals(600, saved.workoutData?.elapsedTimeInSeconds)
    }

    @Test
    fun syncCalledWhileThePassIsStillPostingDoesNotPostTheSummaryAgain() {
        val (api, session) = signIn()
        val network = provided<NetworkStateManager>("providesNetworkStateManagerProvider")
        network.registerNetworkCallback()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The network is reported available before the summary is written, so the syncAll call
        // below runs while the device is online.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        settle()

        val repository = provided<WorkoutSummaryRepository>("providesWorkoutSummaryRepositoryProvider")
        val summary = keepCompletedWorkout(repository, session)

        // The backend has saved the post, but the pass deletes the file only when the main thread
        // runs, so the first pass is still under way when the second call comes.
        val sync = provided<SyncWorkoutsService>("providesLocalWorkoutSyncServiceProvider")
        sync.syncAll()
        // eventually polls every 10 ms, for up to 5000 ms, until the backend's history lists the
        // post.
        assertTrue(eventually(5000) { api.getWorkoutHistory(10, 0).blockingGet().workouts.isNotEmpty() })
        sync.syncAll()
        settle()

        assertNull(repository.getWorkoutSummaryById(summary.summaryId))
        // The history holds one workout, not two: the second syncAll did not post the summary
        // again.
        assertEquals(1, api.getWorkoutHistory(10, 0).blockingGet().workouts.size)
    }

    @Test
    fun tooShortAndIdleWorkoutsAreDroppedWithoutPosting() {
        val (api, session) = signIn()
        val repository = provided<WorkoutSummaryRepository>("providesWorkoutSummaryRepositoryProvider")
        val sync = provided<SyncWorkoutsService>("providesLocalWorkoutSyncServiceProvider")

        // This summary lasts 59 seconds and is reported as too short. The idle one lasts 600
        // seconds but has avgRpm 0.0 and is reported as having no activity.
        val tooShort = WorkoutSummary(userId = session.loggedInUserEmailOrEmpty, workoutData = AppWorkoutData(elapsedTimeInSeconds = 59))
        val idle = WorkoutSummary(userId = session.loggedInUserEmailOrEmpty, products = listOf(ProductId.NLS_C6_CONSOLE),
            workoutData = AppWorkoutData(elapsedTimeInSeconds = 600, avgRpm = 0.0))
        val outcomes = mutableListOf<String>()
        listOf(tooShort, idle).forEach { summary ->
            repository.writeWorkoutSummaryFile(summary)
            sync.syncOne(summary, object : SyncWorkoutsService.SyncWorkoutCallback() {
                override fun onTooShort() { outcomes += "too short" }
                override fun onNoActivity() { outcomes += "no activity" }
                override fun onSuccess(workoutId: WorkoutId) { outcomes += "posted" }
            })
        }
        settle()

        // The outcomes follow the order of the syncOne calls, and neither summary reached
        // onSuccess.
        assertEquals(listOf("too short", "no activity"), outcomes)
        assertNull(repository.getWorkoutSummaryById(tooShort.summaryId))
        assertNull(repository.getWorkoutSummaryById(idle.summaryId))
        // Both files were deleted, yet the backend history is empty, so neither dropped summary
        // was posted.
        assertEquals(0, api.getWorkoutHistory(10, 0).blockingGet().workouts.size)
    }

    /**
     * This loads and applies the app config, then sets an access token and a user email in the
     * session, so later backend calls are made as a signed-in user. It returns the API and the
     * session for the test's asserts.
     */
    private fun signIn(): Pair<ApiWrapper, SessionStore> {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        api.updateAppConfig(api.getAppConfig().blockingGet())
        val session = provided<SessionStore>("providesUserSessionManagerProvider")
        session.onAccessTokenChanged("token")
        session.onUserEmailChanged("user@backend.example")
        return api to session
    }

    /** A finished 600-second workout of the signed-in user, kept on the device to be synced. */
    private fun keepCompletedWorkout(repository: WorkoutSummaryRepository, session: SessionStore): WorkoutSummary {
        val summary = WorkoutSummary(userId = session.loggedInUserEmailOrEmpty,
            workoutData = AppWorkoutData(elapsedTimeInSeconds = 600, distance = 3.2))
        repository.writeWorkoutSummaryFile(summary)
        // The file is written first and then marked WORKOUT_COMPLETED. settle() lets both steps
        // finish before the caller starts syncing.
        repository.updateWorkoutSummaryStatus(summary.summaryId, WorkoutSummaryStatus.WORKOUT_COMPLETED)
        settle()
        return summary
    }
}
