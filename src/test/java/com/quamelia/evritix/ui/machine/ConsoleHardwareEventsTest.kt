package com.quamelia.evritix.ui.machine

import android.content.Intent
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.settle
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.modal.EmergencyStopRemovedModal
import io.reactivex.subjects.PublishSubject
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
import org.robolectric.annotation.Config

/**
 * The console's safety key, pulled and put back, shows and then hides the emergency stop
 * modal over the home screen. The simulated consoles have no keys, so the key events enter where
 * the console's key callback hands them to the app: the console service's interaction stream.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ConsoleHardwareEventsTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun safetyKeyShowsAndHidesTheEmergencyStopModal() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()
        provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider").initialize()
        // Only the type argument is unchecked; if the subject were not a PublishSubject at all,
        // the cast would fail here with a ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val keys = provided<ConsoleConnectionWrapper>("providesConsoleConnectionWrapperProvider")
            .userInteractionStateSubject as PublishSubject<Pair<ConsoleUserInteraction, Float>>
        // The modal is looked up again on each call instead of being kept, since it appears after
        // the first event and leaves after the second; as? yields null when no fragment has the
        // tag.
        fun modal() = home.supportFragmentManager.findFragmentByTag("EmergencyStopModalFragmentTag") as? EmergencyStopRemovedModal

        // The float in each pair is 0 because only the kind of interaction is under test.
        keys.onNext(ConsoleUserInteraction.E_STOP_REMOVED to 0f)
        settle()
        assertTrue(modal()?.dialog?.isShowing == true)
        // The texts are resolved from resources, so the check holds in any locale, and they must
        // appear in exactly this order.
        assertEquals(listOf(R.string.eStop_headline, R.string.eStop_detail_message, R.string.okay_caps).map { home.getString(it) },
            textsOnScreen(modal()!!.requireDialog().window!!.decorView))

        keys.onNext(ConsoleUserInteraction.E_STOP_REPLACED to 0f)
        settle()
        // This checks isAdded, so a modal that was merely hidden still fails. A missing fragment
        // gives null, which passes.
        assertFalse(modal()?.isAdded == true)
    }
}
