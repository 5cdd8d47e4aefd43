package com.quamelia.evritix.ui.machine

import android.content.Intent
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.databinding.FragmentManageProfilesBinding
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.ManageMachineConnectionFragment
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
 * "Manage" lists the profiles paired to the connected machine; unpairing the user's own
 * profile removes its link at the backend and lets the machine go.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ManageMachineConnectionTest {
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
    fun unpairingTheOwnProfileRemovesItsLinkAndDisconnects() {
        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        connection.scanAndConnectToMachine("aa:bb:cc:dd:ee:01", shouldPair = false)
            .flatMap { connection.pairUserSlot(0) }.subscribe()
        settle()
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        assertEquals(1, api.getMachineProfileLinks().blockingGet().size)

        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()
        // As the profile popup's "Manage" adds it.
        val manage = ManageMachineConnectionFragment.newInstance()
        home.supportFragmentManager.beginTransaction().add(R.id.container, manage).commit()
        settle()

        val binding = DataBindingUtil.getBinding<FragmentManageProfilesBinding>(manage.requireView())!!
        val rows = binding.manageProfilesRecyclerView.children.toList()
        assertEquals(1, rows.size)
        assertFalse(binding.manageProfilesUnPair.isEnabled)
        rows.single().tap()
        assertTrue(binding.manageProfilesUnPair.isEnabled)
        binding.manageProfilesUnPair.tap()

        assertTrue(api.getMachineProfileLinks().blockingGet().isEmpty())
        assertFalse(connection.isMachineConnected())
    }
}
