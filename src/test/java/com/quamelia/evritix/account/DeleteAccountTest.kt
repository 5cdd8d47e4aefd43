/*
 * Signs a user in straight through UserSessionService, opens HomeActivity, walks to the profile's
 * security page, taps the delete account row and confirms in the modal. It then checks that the
 * session is cleared, that OnboardingActivity is the next activity started and that home is
 * finishing.
 */
package com.quamelia.evritix.account

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.controlShowing
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.fragments.profile.openSecurity
import com.quamelia.evritix.ui.view.modal.DeleteUserModalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in user deletes their account at Keycloak from the profile's security page and is back at the account landing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class DeleteAccountTest {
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
    fun deletingTheAccountSignsOutToTheAccountLanding() {
        // Saves the agreement and runs the launcher start once, then closes the landing so only
        // the home activity built below is open.
        openAccountLanding().finish()
        // The sign-in is subscribed with no observer; settle below lets its background work finish
        // before the session is read.
        provided<UserSessionService>("providesUserSessionServiceProvider").passwordSignIn("13800138000", "Secret123").subscribe()
        settle()
        val session: SessionStore = provided("providesUserSessionManagerProvider")
        assertTrue(session.isUserSignedIn)

        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).setup().get()
        settle()
        val security = home.openSecurity()
        // controlShowing finds the row by its visible text and climbs to the parent that takes the
        // tap.
        security.requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_security)!!
            .controlShowing(home.getString(R.string.delete_account)).tap()
        // single fails if no delete modal, or more than one, is open.
        val modal = home.supportFragmentManager.fragments.filterIsInstance<DeleteUserModalFragment>().single()
        // The modal's primary button confirms the deletion.
        modal.requireDialog().findViewById<View>(R.id.modal_primary)!!.tap()

        assertFalse(session.isUserSignedIn)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        assertTrue(home.isFinishing)
    }
}
