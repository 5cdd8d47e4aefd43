package com.quamelia.evritix.ui.machine

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.RightDrawerMachineFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job 37: the right drawer's Machines list scans for BLE machines (the simulated Max Trainers) and a
 * tap on one connects it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class MachineDrawerTest {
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
    fun drawerListsScannedMachinesAndConnectsTheTappedOne() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()
        home.onRightDrawerClicked(RightDrawerPageAdapter.TabType.CONNECT)
        settle()

        fun drawer(f: Fragment): RightDrawerMachineFragment? =
            f as? RightDrawerMachineFragment ?: f.childFragmentManager.fragments.firstNotNullOfOrNull { drawer(it) }
        val list = home.supportFragmentManager.fragments.firstNotNullOf { drawer(it) }
            .requireView().findViewById<RecyclerView>(R.id.connections_list)!!
        val machines = list.laidOutRows().mapNotNull { it.findViewById<TextView>(R.id.machine_name)?.text?.toString() }
        assertEquals(3, machines.size)

        list.laidOutRows().first { it.findViewById<TextView>(R.id.machine_name) != null }.performClick()
        settle()

        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        assertTrue(connection.isMachineConnected())
        assertEquals("aa:bb:cc:dd:ee:01", connection.connectedMachine?.macAddress)
    }
}
