/*
 * Checks the app's navigation graphs by driving a plain NavController through real action ids and
 * asserting the current destination after each step. setUp builds a new controller for each test
 * and registers hostless navigators under "fragment" and "dialog", so graphs with those node types
 * inflate and navigate without an activity or FragmentManager. Each test must call setGraph first:
 * that places the controller on the graph's start destination, and navigate looks actions up from
 * the current destination.
 */
package com.quamelia.evritix

import android.app.Application
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The navigation graphs the app's Directions and destination ids name: each action the screens
 * trigger lands on the destination its flow expects.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /** Stands in for the fragment and dialog navigators, which need a host activity. */
    private class HostlessNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * A bare NavDestination keeps the id and actions the graph declares, which is all these
         * tests read.
         */
        override fun createDestination() = NavDestination(name)
        /**
         * Returning the destination rather than null tells NavController the move happened, so it
         * is pushed on the back stack and becomes currentDestination.
         */
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) =
            destination
        /**
         * Reporting success lets NavController pop entries; the popBackStack call in the profile
         * test depends on it.
         */
        override fun popBackStack() = true
    }

    private lateinit var navController: NavController

    @Before
    fun setUp() {
        // A fresh controller per test keeps back stack state from one test out of the next.
        navController = NavController(RuntimeEnvironment.getApplication())
        // Without a navigator under this name, inflating a graph with fragment nodes fails.
        navController.navigatorProvider.addNavigator("fragment", HostlessNavigator("fragment"))
        navController.navigatorProvider.addNavigator("dialog", HostlessNavigator("dialog"))
    }

    @Test
    fun splashLeadsToWelcomeThenToTheNoWifiScreen() {
        navController.setGraph(R.navigation.navigation_splash)
        assertEquals(R.id.splashFragment, navController.currentDestination?.id)

        // No check between the two steps: navigate throws if the action is not reachable from the
        // current destination, so the second call fails unless the first landed right.
        navController.navigate(R.id.splashToWelcome)
        navController.navigate(R.id.welcomeToNoWiFiScreen)
        assertEquals(R.id.welcomeNoWiFiScreen, navController.currentDestination?.id)

        navController.navigate(R.id.showErrorModal)
        assertEquals(R.id.errorModalFragment, navController.currentDestination?.id)
    }

    @Test
    fun accountRegistrationLeadsThroughLoginToCodeConfirmationAndNewPassword() {
        navController.setGraph(R.navigation.navigation_account)
        assertEquals(R.id.accountRegistration, navController.currentDestination?.id)

        navController.navigate(R.id.openLogin)
        assertEquals(R.id.accountLogin, navController.currentDestination?.id)
        navController.navigate(R.id.openCodeConfirmationFromLogin)
        assertEquals(R.id.codeConfirmationScreen, navController.currentDestination?.id)
        navController.navigate(R.id.setPassword)
        assertEquals(R.id.newPasswordFragment, navController.currentDestination?.id)
    }

    @Test
    fun profileDetailsLeadsToSecurityAndOnToChangingThePhoneNumber() {
        navController.setGraph(R.navigation.navigation_profile)
        assertEquals(R.id.profileDetailsFragment, navController.currentDestination?.id)

        navController.navigate(R.id.profileDetailsToProfileSecurity)
        assertEquals(R.id.profileSecurityFragment, navController.currentDestination?.id)
        navController.navigate(R.id.profileSecurityToChangePhoneNumber)
        navController.navigate(R.id.changeSmsCodeToConfirm)
        // With inclusive false the pop stops at profileSecurityFragment and keeps it, removing
        // only the phone number screens above it.
        navController.popBackStack(R.id.profileSecurityFragment, false)
        assertEquals(R.id.profileSecurityFragment, navController.currentDestination?.id)
    }

    @Test
    fun consoleUpdateRunsFromWarningToCompletion() {
        // No start assertion: the three actions must chain from the graph's start destination, or
        // one of the navigate calls throws.
        navController.setGraph(R.navigation.navigation_console_update)
        navController.navigate(R.id.warningToDownload)
        navController.navigate(R.id.downloadToInstall)
        navController.navigate(R.id.installToCompletion)
        assertEquals(R.id.consoleUpdateCompletionFragment, navController.currentDestination?.id)
    }
}
