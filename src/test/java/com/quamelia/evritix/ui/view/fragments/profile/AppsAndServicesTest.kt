/*
 * Tests the Apps & services screen and the Google Fit connection against BackendStandIn, which is
 * started before and stopped after each test. The first two tests drive a signed-in HomeActivity.
 * One reaches the screen through a deep-link event and reads its card texts. The other grants
 * sensor, location and activity permissions, navigates straight to GoogleFitConnectFragment and
 * checks the activity its connect button starts. The third test uses no screen: it gives
 * SessionStore a token and email, posts two workout summaries through ApiWrapper and looks one up
 * through a WorkoutsRepository built by AppModule.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.Manifest
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.injection.module.AppModule
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManagerImpl
import com.quamelia.evritix.ui.view.fragments.GoogleFitConnectFragment
import com.quamelia.evritix.ui.view.fragments.ServiceInstructionFragment
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Apps & services and connecting Google Fit (the Google Fit client is the stand-in in stubs/). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class AppsAndServicesTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own backend,
     * started and stopped once.
     */
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun appsAndServicesListsAppleHealthAloneWhileGoogleFitIsOffAndOpensItsInstructions() {
        val home = relaunchSignedIn()
        home.navigateToProfile(DeepLinkNavigationEvent.ProfileTab.AppsAndServicesEvent)
        settle()
        // The newest profile screen is taken as the one the deep link opened; the cast fails the
        // test if the link landed anywhere else.
        val apps = home.profileScreens().last() as AppsAndServicesFragment
        val cards = textsOnScreen(apps.requireView())
        // Apple Health must be listed while Google Fit is not, so the check needs both the
        // presence and the absence below.
        assertTrue(home.getString(R.string.apple_health) in cards)
        // Google Fit's remote flag (feature_google_fit_feature) is off by default.
        assertFalse(home.getString(R.string.google_fit) in cards)
        // tapRow returns the screen the tap opened; the cast fails the test unless the Apple
        // Health row leads to its instructions.
        val instructions = home.tapRow(apps, R.id.list, R.string.apple_health) as ServiceInstructionFragment
        assertTrue(home.getString(R.string.apps_and_services_apple_health_instruction) in textsOnScreen(instructions.requireView()))
    }

    @Test
    fun connectingGoogleFitAsksForTheGoogleAccount() {
        val home = relaunchSignedIn()
        // The permissions are granted on the application's shadow before the connect screen opens,
        // and the assertions below then expect the connect tap to lead to the account request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.BODY_SENSORS, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION
        )
        // Gate: Apps & services opens Google Fit's own screen on USB builds only (local third-party sync); the test starts there.
        NavHostFragment.findNavController(home.openProfile()).navigate(R.id.googleFitConnectFragment)
        settle()
        val googleFit = (home.profileScreens().last() as GoogleFitConnectFragment).requireView()
        assertTrue(home.getString(R.string.google_fit_connect_instruction) in textsOnScreen(googleFit))
        googleFit.findViewById<View>(R.id.connect_button)!!.tap()
        // No Google account has granted the fitness scopes yet: the app asks for them through Google's sign-in.
        val signIn = shadowOf(home).nextStartedActivityForResult
        assertEquals(SignInHubActivity::class.java.name, signIn.intent.component?.className)
        // The request code must equal the one GoogleFitAuthManagerImpl defines, so that the
        // sign-in result comes back under the code the app expects.
        assertEquals(GoogleFitAuthManagerImpl.REQUEST_CODE_ACCESS_GOOGLE_FIT, signIn.requestCode)
        // The instruction text is still shown, so the screen stays in place while the sign-in
        // request is pending.
        assertTrue(home.getString(R.string.google_fit_connect_instruction) in textsOnScreen(googleFit))
    }

    @Test
    fun aWorkoutToSyncIsFoundByItsIdAmongSeveral() {
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        // Loads the app config from the backend and hands it back to the wrapper before any
        // workout is posted.
        api.updateAppConfig(api.getAppConfig().blockingGet())
        val session = provided<SessionStore>("providesUserSessionManagerProvider")
        // The token and email give the session a signed-in user; loggedInUserEmailOrEmpty then
        // supplies the userId of both summaries.
        session.onAccessTokenChanged("token")
        session.onUserEmailChanged("user@backend.example")
        // The summaries last 600 and 900 seconds. Because map keeps posting order, the
        // destructuring takes the id of the 600-second workout as older and drops the other id.
        val (older, _) = listOf(600, 900).map { seconds ->
            api.postWorkoutSummary(WorkoutSummary(userId = session.loggedInUserEmailOrEmpty, programConfig = WorkoutProgramConfig(),
                workoutData = AppWorkoutData(programId = WorkoutProgramId.NLS_MANUAL, elapsedTimeInSeconds = seconds))).blockingGet().id
        }

        // The component injects no WorkoutsRepository, so it is built as AppModule provides it.
        val workouts = AppModule(RuntimeEnvironment.getApplication() as AppApplication)
            .provideWorkoutsRepository(api, provided("providesWorkoutHistoryMapperProvider"))
        // The lookup must return the first workout's id as historyId, not the second one's, so
        // getWorkoutById picks by id among several workouts.
        assertEquals(older, workouts.getWorkoutById(older).blockingGet().historyId)
    }
}
