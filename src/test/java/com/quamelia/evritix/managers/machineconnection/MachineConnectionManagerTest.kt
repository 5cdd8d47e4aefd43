/*
 * Builds a MachineConnectionManager by hand from a simulated console service, one shared
 * simulation settings object and offline collaborators, rather than taking it from the app's
 * component. It calls initialize(), checks that no machine is connected, then connects a MiniC7
 * simulator converted to an app machine, without pairing. After that it checks the result, the
 * connection flags, the stored MAC address and the slot type. Checks that can change after the
 * Single emits are polled with eventually().
 */
package com.quamelia.evritix.managers.machineconnection

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManager
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore
import com.quamelia.evritix.managers.storage.UpdateStatusStorage
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.service.support.ISupportService
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.service.workout.eventually
import com.quamelia.evritix.service.workout.offline
import com.quamelia.evritix.service.workout.simulatedConsoleService
import com.quamelia.evritix.service.workout.simulationSettings
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.util.BuildUtils
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import jrny.analytics.tracker.JrnyEventTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The machine connection manager connects the (simulated) console, remembers it for the
 * next start, and answers its slot type; with the backend offline the update check lets the
 * connection through.
 */
@RunWith(RobolectricTestRunner::class)
class MachineConnectionManagerTest {

    @Test
    fun connectsTheSimulatedConsoleAndRemembersIt() {
        val context = RuntimeEnvironment.getApplication() as Context
        // The same settings object goes to the console, the products provider, the manager and the
        // launcher manager, so the MAC address the manager saves can be read back from it.
        val settings = simulationSettings(context)
        val console = simulatedConsoleService(context, settings)
        val buildUtils = BuildUtils()
        // Only the console and the settings are live here; the Firebase config and the machine
        // connection wrapper are offline.
        val compatibleProducts = CompatibleProductsProvider(
            offline<FirebaseConfigRepository>(), settings, offline<MachineConnectionWrapper>()
        )
        val productConnectionManager = ProductConnectionManager(
            offline<PickerBarManager>(),
            offline<MutablePickerBarDataStore>(),
            AutoAdjustRoutesStore(console, buildUtils),
            compatibleProducts
        )
        // A single session store is shared by the manager and the MachineProfileManager inside it.
        val sessionStore = offline<SessionStore>()
        val manager = MachineConnectionManager(
            console,
            context,
            offline<ApiWrapper>(),
            sessionStore,
            offline<ISupportService>(),
            Provider { productConnectionManager },
            offline<WorkoutSummaryRepository>(),
            Provider { offline<AccessManager>() },
            Provider { JrnyEventTracker(emptyMap()) },
            settings,
            offline<UpdateStatusStorage>(),
            offline<RealmManager>(),
            MachineProfileManager(offline<ApiWrapper>(), sessionStore, Provider { offline<UserSessionService>() }),
            LauncherBroadcastManager(context, console, settings),
            buildUtils
        )
        // initialize() runs before any query; before a connect, the slot type must be
        // MACHINE_NOT_CONNECTED.
        manager.initialize()
        assertEquals(MachineConnectionManager.MachineSlotCountType.MACHINE_NOT_CONNECTED, manager.connectedMachineSlotCountType())

        val c7 = MiniC7SimulatorScanData().toAppVersion(context)
        // The 10-second timeout makes a connect that never answers fail with a TimeoutException
        // instead of blocking the test.
        val result = manager.connectMachine(c7, shouldPair = false).timeout(10, TimeUnit.SECONDS).blockingGet()

        assertEquals(MachineConnectionResult.CONNECTED, result)
        // Polled, because the connected and still-trying flags may update after the result is
        // emitted.
        assertTrue(eventually { manager.isMachineConnected() })
        assertTrue(manager.isWiredConnection())
        assertTrue(eventually { !manager.isMachineTryingToConnect() })
        assertEquals(c7.macAddress, manager.connectedMachine?.macAddress)
        // The connected MAC address must also be saved as the last connected machine in the shared
        // settings.
        assertEquals(c7.macAddress, settings.deviceSettings.getLastConnectedMachineMacAddress())
        // Once connected, the simulated MiniC7 must report SLOTLESS_MACHINE.
        assertEquals(MachineConnectionManager.MachineSlotCountType.SLOTLESS_MACHINE, manager.connectedMachineSlotCountType())
    }
}
