/*
 * Checks that connecting a simulated console whose firmware is behind the backend's latest brings
 * up an update modal, and that its primary button starts the update activity. Each test starts the
 * backend, turns simulation on and signs in first, then stops the backend afterwards.
 */
package com.quamelia.evritix.ui.machine

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.ConsoleUpdateActivity
import com.quamelia.evritix.ui.view.modal.ConsoleUpdateModalFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Connecting a console whose firmware is behind the latest release prompts for the update;
 * "Update" opens the update wizard. (Simulated consoles report firmware 9.9.9, so the backend
 * announces a later one.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ConsoleUpdatePromptTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        simulatedBleMachines()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun outdatedConsolePromptsForTheUpdateWizard() {
        // Set before home starts and the console connects, so the announced 10.0.0 is already
        // ahead of the simulated 9.9.9 when the connection checks it.
        backend.latestFirmware["NLS_M8_CONSOLE"] = "10.0.0"
        val home = startHome()
        val (_, machines) = home.machineRowsInDrawer()
        machines[1].tap()

        // single() fails if the modal is missing or shown more than once; modal_primary is its
        // Update button.
        home.supportFragmentManager.fragments.filterIsInstance<ConsoleUpdateModalFragment>().single().tap(R.id.modal_primary)

        // Reads started activities until the shadow returns null, so the check passes wherever the
        // wizard falls among them; on failure the message lists every class started.
        val started = generateSequence { shadowOf(home).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), ConsoleUpdateActivity::class.java.name in started)
    }
}
