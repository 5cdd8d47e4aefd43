package com.quamelia.evritix.analytics

import android.view.View
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.tap
import com.quamelia.evritix.provided
import com.quamelia.evritix.ui.view.activity.HomeActivity
import jrny.analytics.JrnyAnalyticsConstant.Event
import jrny.analytics.JrnyAnalyticsConstant.NavigationProperty
import jrny.analytics.tracker.AnalyticsProvider
import jrny.analytics.tracker.EventSender
import jrny.analytics.tracker.JrnyEventTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What the user does on a screen reaches the app's one event tracker with its properties. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class AnalyticsTrackingTest {

    @Test
    fun bottomTabTapReachesTheEventTracker() {
        val sent = mutableListOf<Pair<String, Map<String, String>>>()
        // The app's component builds its tracker with no sender (the senders' package is missing),
        // so the test's own takes the JRNY destination.
        JrnyEventTracker::class.java.getDeclaredField("senders").apply { isAccessible = true }.set(
            provided<JrnyEventTracker>("provideAnalyticsSenderProvider"),
            mapOf(AnalyticsProvider.JRNY to object : EventSender {
                override fun send(eventName: String, properties: Map<String, String>) { sent += eventName to properties }
                override fun identify(userId: String, isGuest: Boolean) = Unit
                override fun forget() = Unit
            })
        )

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.menu_item_bottom_nav_workouts)!!.tap()

        val properties = sent.single { it.first == Event.NAVIGATION_PRIMARY_BUTTON_TAPPED }.second
        assertEquals("workouts", properties[NavigationProperty.BOTTOM_NAVIGATION_BUTTON_TAPPED])
    }
}
