package com.quamelia.evritix.ui.machine

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.databinding.ActivityPairUserTwoBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.PairUserTwoActivity
import com.quamelia.evritix.ui.view.modal.PairUserModalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pairing the signed-in user to a slot of the connected two-slot console (an M6). Slots are a
 * launcher-build feature (supportsUserSlots), so the test starts behind that gate, on the pairing
 * screen HomeActivity.redirectToPairUser opens for a two-slot console.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class PairUserTest {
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
    fun confirmingASlotLinksTheUserToItAndGoesHome() {
        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        connection.scanAndConnectToMachine("aa:bb:cc:dd:ee:01", shouldPair = false).subscribe()
        settle()

        val screen = Robolectric.buildActivity(PairUserTwoActivity::class.java).setup().get()
        settle()
        val binding = DataBindingUtil.getBinding<ActivityPairUserTwoBinding>(
            screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        binding.userTwoButton.tap()
        screen.supportFragmentManager.fragments.filterIsInstance<PairUserModalFragment>().single().tap(R.id.modal_primary)

        val link = provided<ApiWrapper>("providesApiManagerProvider").getMachineProfileLinks().blockingGet().single()
        assertEquals("aa:bb:cc:dd:ee:01" to 1, link.consoleMacAddress to link.userIndex)
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), HomeActivity::class.java.name in started)
    }
}
