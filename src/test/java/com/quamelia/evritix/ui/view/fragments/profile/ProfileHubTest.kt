package com.quamelia.evritix.ui.view.fragments.profile

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.settle
import com.quamelia.evritix.textsOnScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Profile tab shows the signed-in user's profile hub (navigation_profile): their name and
 * the options; an option opens its screen within the tab and Back returns to the hub.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ProfileHubTest {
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
    fun profileTabShowsTheUserAndLeadsToItsScreens() {
        val home = relaunchSignedIn()
        val hub = home.openProfile()
        assertTrue(hub is ProfileDetailsFragment)
        val shown = textsOnScreen(hub.requireView())
        assertTrue(shown.toString(), "Stand-in" in shown && home.getString(R.string.menu_item_log_out) in shown)

        assertTrue(home.tapRow(hub, R.id.recycler_view_profile_menu, R.string.account_security) is ProfileSecurityFragment)
        home.onBackPressed()
        settle()
        assertTrue(home.profileScreens().last() is ProfileDetailsFragment)
    }
}
