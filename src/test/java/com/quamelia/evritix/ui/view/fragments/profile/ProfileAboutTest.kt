package com.quamelia.evritix.ui.view.fragments.profile

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 33: Profile -> About lists the app, device and account details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ProfileAboutTest {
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
    fun aboutShowsTheAppVersionAndTheSignedInUser() {
        val home = relaunchSignedIn()
        val about = home.openProfileOption(R.string.menu_item_about) as ProfileAboutFragment
        val shown = texts(laidOut(about.requireView()))
        assertTrue(home.getString(R.string.user_id) in shown)
        assertTrue("standin-user" in shown)
        assertTrue(shown.any { it == "1.8.1P" })
    }
}
