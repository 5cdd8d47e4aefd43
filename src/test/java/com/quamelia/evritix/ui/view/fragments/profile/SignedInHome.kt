package com.quamelia.evritix.ui.view.fragments.profile

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.controlShowing
import com.quamelia.evritix.launchAsRememberedUser
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a console a user signed in on before starts it (backend stand-in running): the
 * splash signs the user in again (auto sign-in) and opens Home, as the app itself does. Between the
 * two starts, [beforeHome] gets the first one's activity.
 */
fun relaunchSignedIn(beforeHome: (EntryActivity) -> Unit = {}): HomeActivity {
    // The first start loads the config and stops at the EULA; the user accepted it back then.
    beforeHome(launchAsRememberedUser())
    provided<EulaManager>("provideEulaManagerProvider").saveAcceptedEulaVersion().blockingAwait()
    val home = shadowOf(launchFromLauncher()).nextStartedActivity
    return Robolectric.buildActivity(HomeActivity::class.java, home).setup().get().also { settle() }
}

/** Picks the Profile tab as its bottom-navigation item does; returns the profile screen. */
fun HomeActivity.openProfile(): Fragment {
    findViewById<View>(R.id.menu_item_bottom_nav_profile)!!.tap()
    return profileScreens().last()
}

/** Opens the Profile tab and taps the profile option with this title; returns the screen it opens. */
fun HomeActivity.openProfileOption(title: Int): Fragment = tapRow(openProfile(), R.id.recycler_view_profile_menu, title)

/** Taps the row with this title in the screen's list; returns the profile screen on top then. */
fun HomeActivity.tapRow(screen: Fragment, list: Int, title: Int): Fragment {
    screen.requireView().findViewById<RecyclerView>(list)!!.controlShowing(getString(title)).tap()
    return profileScreens().last()
}

/** The screens of the profile tab's own navigation host, last on top. */
fun HomeActivity.profileScreens(): List<Fragment> =
    supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        .childFragmentManager.fragments.single().childFragmentManager.fragments
