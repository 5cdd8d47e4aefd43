/*
 * Opens About from a signed-in profile and reads the texts of its RecyclerView twice. The first
 * read looks for the version text "1.8.1P" among the first rows. The second read follows a scroll
 * to the last item and looks for the user id label and the value "standin-user".
 */
package com.quamelia.evritix.ui.view.fragments.profile

import androidx.recyclerview.widget.RecyclerView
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

/** Profile -> About lists the app, device and account details. */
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
        val list = about.requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_about)!!
        // The version must match a text exactly, not just appear inside a longer text.
        assertTrue(textsOnScreen(list).any { it == "1.8.1P" })
        // The account's details end the list: the user scrolls down to them.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        // The list is read again after the scroll, because the first read did not include the rows
        // at the end.
        val shown = textsOnScreen(list)
        assertTrue(home.getString(R.string.user_id) in shown)
        assertTrue("standin-user" in shown)
    }
}
