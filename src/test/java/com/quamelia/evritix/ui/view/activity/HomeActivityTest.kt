/*
 * Drives HomeActivity for a user signed in through UserSessionService against a BackendStandIn
 * that each test starts and stops. The @Before runs a fixed order: backend up, initial terms
 * agreed, launcher start, password sign-in, settle, EULA accepted, queued activities cleared,
 * HomeActivity built, settle, what's-new closed. shown() walks the fragment tree so assertions can
 * find nested tabs and modals, and tab() taps bottom navigation items. Tests also read the session
 * store, the network state and the token authenticator through provided, so effects beyond the
 * screen are checked too.
 */
package com.quamelia.evritix.ui.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.STANDIN_USER_ID
import com.quamelia.evritix.account.openCodeConfirmation
import com.quamelia.evritix.account.shown
import com.quamelia.evritix.api.TokenAuthenticator
import com.quamelia.evritix.data.PermissionStatus
import com.quamelia.evritix.databinding.FragmentCodeConfirmationBinding
import com.quamelia.evritix.databinding.FragmentNewPasswordBinding
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.controlShowing
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.machine.machineRowsInDrawer
import com.quamelia.evritix.ui.machine.simulatedBleMachines
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileDetailsFragment
import com.quamelia.evritix.ui.view.fragments.profile.ProfileFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.LogoutModalFragment
import com.quamelia.evritix.ui.view.modal.NoConnection2ModalFragment
import com.quamelia.evritix.ui.view.modal.whatsnew.VersionUpdateModal
import com.quamelia.evritix.util.permissions.PermissionType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home shell of a user signed in at the backend stand-in: its bottom navigation, the
 * permission request after the what's-new slides, the no-connection modal, the profile popup of
 * the top bar and logging out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class HomeActivityTest {
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own backend.
     */
    private val backend = BackendStandIn()
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication
    /**
     * A getter, so each read asks provided again instead of holding an object fetched when the
     * instance was made.
     */
    private val store get() = provided<SessionStore>("providesUserSessionManagerProvider")
    private lateinit var home: HomeActivity

    @Before
    fun openHomeSignedIn() {
        backend.start()
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        launchFromLauncher()
        // subscribe() only starts the sign-in; the test does not block here but relies on the
        // settle() that follows.
        provided<UserSessionService>("providesUserSessionServiceProvider").passwordSignIn("13800138000", "secret").subscribe()
        settle()
        // blockingAwait stores the accepted EULA version before HomeActivity is built.
        provided<EulaManager>("provideEulaManagerProvider").saveAcceptedEulaVersion().blockingAwait()
        // Drops the activities the launcher start and sign-in queued, so later nextStartedActivity
        // checks see only what home starts.
        shadowOf(app).clearNextStartedActivities()
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // settle() after it runs the work that posts.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        // The what's-new slides of the first start after an upgrade come first.
        shown().filterIsInstance<VersionUpdateModal>().single().tap(R.id.modal_close_button)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Collects every added fragment depth first, each parent before its children. A fragment that
     * is not added is skipped together with its whole subtree; hidden but added fragments still
     * count.
     */
    private fun shown(): List<Fragment> {
        fun shown(f: Fragment): List<Fragment> =
            if (f.isAdded) listOf(f) + f.childFragmentManager.fragments.flatMap { shown(it) } else emptyList()
        return home.supportFragmentManager.fragments.flatMap { shown(it) }
    }

    private fun tab(id: Int) {
        // Looks up the item inside the bottom navigation view, so a view elsewhere with the same
        // id can't be tapped instead; !! fails the test at once if the item is absent.
        home.findViewById<View>(R.id.bottom_navigation)!!.findViewById<View>(id)!!.tap()
    }

    @Test
    fun bottomNavigationSwitchesBetweenWorkoutsJournalAndProfile() {
        // Home opens on the workouts tab.
        assertTrue(shown().any { it is JustForYouFragment })
        tab(R.id.menu_item_bottom_nav_journal)
        assertTrue(shown().any { it is JournalFragment })
        tab(R.id.menu_item_bottom_nav_profile)
        assertTrue(shown().any { it is ProfileDetailsFragment })
        tab(R.id.menu_item_bottom_nav_workouts)
        assertTrue(shown().any { it is JustForYouFragment })
        // Back on workouts, no journal or profile fragment is still added, so switching tabs
        // removes the previous tab's fragments rather than only hiding them.
        assertFalse(shown().any { it is JournalFragment || it is ProfileFragment })
    }

    @Test
    fun closingWhatsNewAsksForNotificationsOnceGranted() {
        // The request was made when the what's-new modal was closed in the @Before;
        // lastRequestedPermission holds its code and permissions.
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // Answers the way the system would: the request's own code and permissions, with a single
        // GRANTED result.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The stored status is a list that holds only GRANTED after one grant.
        assertEquals(listOf(PermissionStatus.GRANTED), home.getStoredPermissionStatus(PermissionType.NOTIFICATIONS))
        // Granted once, the permission is not asked for again.
        assertFalse(home.requestPermission(PermissionType.NOTIFICATIONS))
    }

    @Test
    fun losingTheNetworkShowsTheNoConnectionModalUntilItIsBack() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        // Tells every registered network callback that the active network is gone, as the system
        // does when the connection drops.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        settle()
        assertTrue(shown().any { it is NoConnection2ModalFragment })
        // The app bar's offline layout has to be on screen as well as the modal.
        home.findViewById<View>(R.id.appbar_offline_layout)!!.onScreen()

        // Back on a network, the app finds its hosts reachable again.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        settle()
        // Reads NetworkStateManager directly, so the check covers the app's own status and not
        // only the modal closing.
        assertEquals(MipNetworkStatus.ONLINE, provided<NetworkStateManager>("providesNetworkStateManagerProvider").networkStatus)
        assertFalse(shown().any { it is NoConnection2ModalFragment })
    }

    @Test
    fun aSessionThatCanNoLongerBeRefreshedShowsTheAuthorizationError() {
        // The access token has expired and the sign-in server can't be reached.
        backend.stop()
        // A 401 for the user-info request, carrying the current access token from the session
        // store.
        val expired = Request.Builder().url("${BackendStandIn.API_URL}/profile/user-info")
            .header("Authorization", "Bearer ${store.accessToken}").build()
        val response = Response.Builder().request(expired).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
        // An OkHttp Authenticator returns null when it can't answer the challenge; with the
        // backend stopped, the refresh can't succeed. The route argument is null.
        assertNull(provided<TokenAuthenticator>("provideTokenAuthenticatorProvider").authenticate(null, response))
        // settle() lets the authorization error reach the screen before the fragments are read.
        settle()
        // single(): exactly one error modal is shown, and it is of the authorization type.
        assertEquals(ErrorModalType.ACCOUNT_AUTHORIZATION_ISSUE, shown().filterIsInstance<ErrorModalFragment>().single().errorModalType)
    }

    @Test
    fun profilePopupListsTheMachinesUsersAndAddsOneThroughAccountLanding() {
        // Connected to a simulated machine the user is linked to.
        simulatedBleMachines()
        home.machineRowsInDrawer().second.first().tap()
        home.findViewById<View>(R.id.profile_icon_container)!!.tap()
        // latestPopupWindow is the profile popup that the icon tap just opened.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        // One row: the user's initials and name.
        assertEquals(listOf("SU", "Stand-in U."), textsOnScreen(popup.contentView.findViewById<RecyclerView>(R.id.profile_list)!!))
        popup.contentView.findViewById<View>(R.id.popup_machine_profiles_btn_add_profile)!!.tap()
        // Tapping add profile closes the popup and starts OnboardingActivity.
        assertFalse(popup.isShowing)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun profilePopupSwitchesBetweenTheMachinesUsers() {
        // The console remembers the stand-in's user, as the account landing does on signing them in.
        provided<DeviceUsersStorage>("providesDeviceUsersStorageProvider")
            .insertDeviceUser(STANDIN_USER_ID, "user@backend.example", "Stand-in", "S")
        simulatedBleMachines()
        home.machineRowsInDrawer().second.first().tap()
        home.findViewById<View>(R.id.profile_icon_container)!!.tap()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.popup_machine_profiles_btn_add_profile)!!.tap()
        // The account landing "Add profile" opens: a new phone number signs in by SMS code, skipping the password.
        val landing = Robolectric.buildActivity(OnboardingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        // A second phone number, different from the one signed in during the @Before.
        val onboarding = openCodeConfirmation("13900139000", landing)
        val confirmation = onboarding.shown<FragmentCodeConfirmationBinding>()
        // onScreen() is applied to the code field before the code is typed into it.
        confirmation.formCodeConfirmation.confirmationCode.input.onScreen().setText("123456")
        confirmation.layoutCodeConfirmationBottomButtons.validateCode.tap()
        // The new-password step offered after the code is skipped.
        onboarding.shown<FragmentNewPasswordBinding>().skip.tap()
        // Home is rebuilt from onboarding's started intent and replaces the field, so the rest of
        // the test works on the new activity.
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(onboarding).nextStartedActivity).setup().get()
        settle()

        home.findViewById<View>(R.id.profile_icon_container)!!.tap()
        val profiles = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.profile_list)!!
        // Both users of the machine, the new one active and on top.
        assertEquals(listOf("PU", "Phone-9000 U.", "SU", "Stand-in U."), textsOnScreen(profiles))
        // Each user row gives two texts, so children 0 and 1 are the two users; only the first
        // shows user_status, which marks the new user as active.
        assertEquals(listOf(true, false), (0..1).map { profiles.getChildAt(it).findViewById<View>(R.id.user_status).isShown })
        // Tapping the other user's row switches the session's active user to that id.
        profiles.controlShowing("Stand-in U.").tap()
        assertEquals(STANDIN_USER_ID, store.activeUserId)
        // Home shows the initials of the user's nickname.
        assertEquals(listOf("ST"), textsOnScreen(home.findViewById(R.id.profile_image)!!))
    }

    @Test
    fun logOutFromProfileSignsOutAndForgetsTheUser() {
        tab(R.id.menu_item_bottom_nav_profile)
        // The log out row is found by the text it shows, taken from the same string resource the
        // menu uses.
        shown().first { it is ProfileDetailsFragment }.requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_menu)!!
            .controlShowing(home.getString(R.string.menu_item_log_out)).tap()
        // The primary button of the logout modal confirms the logout.
        shown().filterIsInstance<LogoutModalFragment>().single().tap(R.id.modal_primary)

        assertEquals(OnboardingActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // Home finishes itself once it has started OnboardingActivity.
        assertTrue(home.isFinishing)
        assertFalse(store.isUserSignedIn)
        // The last signed-in email is cleared to an empty string, not left as it was.
        assertEquals("", app.settingsManager.deviceSettings.getLastSignedInUserEmail())
    }
}
