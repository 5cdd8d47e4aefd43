/*
 * Follows the subscription deep link on a signed-in HomeActivity and checks the result when the
 * Play Billing client is not ready. The result must be one ErrorModalFragment showing the
 * billing-unavailable text, with no MembershipWebViewFragment among the activity's fragments. The
 * billing client's readiness is asserted first, so a failure there points at billing rather than
 * at the screens.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.SubscriptionsManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.fragments.MembershipWebViewFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.util.DeepLinkNavigationEvent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Membership purchase, up to the billing gate. Play Billing can't reach a store here, so it
 * answers unavailable, and the user has no membership.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class MembershipTest {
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
    fun anUnpaidUserAskingForMembershipIsToldBillingIsUnavailable() {
        val home = relaunchSignedIn()
        home.navigateToProfile(DeepLinkNavigationEvent.ProfileTab.SubscriptionEvent)
        settle()
        assertFalse(provided<SubscriptionsManager>("providesSubscriptionsManagerProvider").billingClient.isReady)
        // single() fails the test if no error modal was shown or if more than one was.
        val error = home.supportFragmentManager.fragments.filterIsInstance<ErrorModalFragment>().single()
        // The modal's texts are read from its dialog window's decor view, since the modal's
        // content is inside that window.
        assertTrue(home.getString(R.string.subs_billing_service_unavailable) in textsOnScreen(error.dialog!!.window!!.decorView))
        // The purchase web view must not open when billing is unavailable.
        assertTrue(home.supportFragmentManager.fragments.none { it is MembershipWebViewFragment })
    }
}
