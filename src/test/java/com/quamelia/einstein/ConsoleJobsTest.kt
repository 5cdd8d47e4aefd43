/*
 * Exercises the console library under Robolectric. It covers the factory that builds a console for
 * a product, and the scanner against its simulator and against the shadowed BLE scanner. It also
 * carries a simulated M6 from scan through a whole workout, checks an M6's engine-data receiver
 * across deregistration, and checks the MaxSbc interval manager at a skipped boundary. The library
 * delivers results on the main looper, so await pumps that looper until a condition holds or ten
 * seconds pass. Scanner state outlives a test, which is why scanSimulator stops any running fake
 * scan and one test clears the scanner field by reflection.
 */
package com.quamelia.einstein

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.quamelia.einstein.Comm.BLE.NlsBleService
import com.quamelia.einstein.Comm.UCB.UcbSerialService
import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTStreamData
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTWorkoutData
import com.quamelia.einstein.Console.MaxTrainer.M6M8.M6
import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.FakeScanThread
import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.M6Simulator
import com.quamelia.einstein.Console.MaxTrainer.MaxSBC.MaxSbcIntervalManager
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual
import com.quamelia.einstein.Console.VeloCore.CBikes.C7
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback
import com.quamelia.einstein.MIP2.Constants.BleConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsConnectableState
import com.quamelia.einstein.MIP2.Constants.NlsFlags
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState
import com.quamelia.einstein.MIP2.Constants.NlsOriginator
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.NlsProgramType
import com.quamelia.einstein.MIP2.MIPConsoleFactory
import com.quamelia.einstein.MIP2.Scanner.NlsScanCallback
import com.quamelia.einstein.MIP2.Scanner.NlsScanner
import com.quamelia.einstein.MIP2.Scanner.ScanData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The app's own Application class stays out of these library tests.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsoleJobsTest {
    /**
     * The Robolectric application, used as the Context for every factory, scanner and broadcast
     * call below.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Runs the main looper until the condition holds (the library posts its results there). */
    private fun await(condition: () -> Boolean) {
        // Ten-second deadline; once it passes, check throws IllegalStateException and the test
        // fails instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Idling runs every task already posted to the main looper, where the library delivers
            // its callbacks; the short sleep gives its background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Returns the first advertisement the simulated scan reports; the callers check that it
     * belongs to the requested product.
     */
    private fun scanSimulator(product: NlsProductID): ScanData {
        val found = mutableListOf<ScanData>()
        val callback = object : NlsScanCallback() {
            override fun onScanResult(data: ScanData) {
                found += data
            }
        }
        // A scan asked for while an earlier one still runs is ignored (one an earlier test left
        // running, too): that one is stopped, and the scan asked for until it starts.
        FakeScanThread.stop()
        await {
            // A new scan is requested on each poll only while nothing has been found, so a request
            // ignored because the stopped scan had not yet ended is simply retried.
            if (found.isEmpty()) NlsScanner.scan(app, callback, true, product)
            found.isNotEmpty()
        }
        // Stopping here leaves no scan running, so the next caller's own request is not ignored.
        NlsScanner.stopScan()
        return found.first()
    }

    @Test
    fun factoryCreatesTheProductsConsoleAndStartsItsService() {
        // Building a C7 from its product id alone must also start its serial service, which the
        // assertions below look for.
        val console = MIPConsoleFactory.create(app, NlsProductID.NLS_C7_CONSOLE)

        assertTrue(console is C7)
        assertEquals(NlsProductID.NLS_C7_CONSOLE, console.productId)
        // nextStartedService pops one intent per call and returns null when none are left, which
        // ends the sequence.
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        assertTrue(started.any {
            it.component?.className == UcbSerialService::class.java.name &&
                it.action == "com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION"
        })
    }

    @Test
    fun simulatorScanFindsOnlyTheRequestedConsole() {
        val data = scanSimulator(NlsProductID.NLS_M8_CONSOLE)

        assertEquals(NlsProductID.NLS_M8_CONSOLE, data.productId)
        assertEquals("Simulator", data.adName)
        assertEquals("aa:bb:cc:dd:ee:02", data.macAddress)
        assertEquals(NlsConnectableState.NLS_CON_READY, data.connectableState)
        assertTrue(data.rssiStrength in -52..-43)
    }

    @Test
    fun realScanForAConsoleAdvertisedByNameFiltersOnItsUuidAndName() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // The shadowed adapter has to report Bluetooth as on for the real scan path to reach the
        // LE scanner.
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON)
        // NlsScanner keeps the scanner of its first real scan, which may be an earlier test's.
        NlsScanner::class.java.getDeclaredField("mBleScanner").apply { isAccessible = true }.set(null, null)

        // Passing false takes the real BLE path instead of the simulator; the callback does
        // nothing because only the scan filters are checked.
        NlsScanner.scan(app, object : NlsScanCallback() {}, false, NlsProductID.NLS_C10_CONSOLE)
        // single() fails if the call started zero or several LE scans.
        val filters = shadowOf(adapter.bluetoothLeScanner).activeScans.single().scanFilters()
        NlsScanner.stopScan()

        // Each filter is reduced to its service UUID or, lacking one, its device name, so the set
        // shows one filter of each kind for the C10.
        assertEquals(setOf("fec83ea2-521f-4e89-8792-a1574dc4f0fc", "C9C10"),
            filters.map { it.serviceUuid?.toString() ?: it.deviceName }.toSet())
    }

    @Test
    fun scannedSimulatorConnectsAndStreamsAWorkoutIntoWorkoutData() {
        val scanData = scanSimulator(NlsProductID.NLS_M6_CONSOLE)
        // The simulator stands for the console and its link: it needs no BLE service.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, NlsBleService::class.java))
        // Scan data from the simulator makes the factory return the simulator console rather than
        // a real M6.
        val console = MIPConsoleFactory.create(app, scanData) as M6Simulator
        val states = mutableListOf<BleConnectionState>()
        val stream = mutableListOf<MTStreamData>()
        var record: MTWorkoutData? = null

        console.connectToConsole(scanData, ConnectionCallback<BleConnectionState> { states += it })
        console.setStreamDataCallback { stream += it }
        console.setWorkoutComplete { record = it }
        console.setProgramConfig(ProgramConfigManual.get())
        console.startWorkout()
        // Three samples with positive calories show the workout is running and accumulating before
        // it is stopped.
        await { stream.count { it.calories > 0 } >= 3 }
        console.stopWorkout()
        await { record != null }
        console.deregister()

        // Exactly one state is expected: the simulator reports connected and nothing else, not
        // even on deregister.
        assertEquals(listOf(BleConnectionState.NLS_CONNECTED), states)
        val workout = record!!
        // The record's calories must equal the last streamed sample's, to within 1e-9.
        assertEquals(stream.last().calories, workout.calories, 1e-9)
        assertTrue(workout.avgRpm >= 40)
        assertTrue(workout.flags.contains(NlsFlags.WORKOUT_BYOD))
        // The record id begins with the console's MAC address followed by an underscore.
        assertTrue(workout.uuid.startsWith(scanData.macAddress + "_"))
    }

    @Test
    fun deregisteredM6TakesNoEngineDataUntilTheFactoryHandsItBack() {
        // The console's BLE link plays no part here.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, NlsBleService::class.java))
        val console = MIPConsoleFactory.create(app, NlsProductID.NLS_M6_CONSOLE) as M6
        val received = mutableListOf<MTEngineData>()
        console.setEngineDataCallback(EngineDataCallback<MTEngineData> { received += it })
        // The action and extra are the names the M6's receiver listens for; the extra carries a
        // default engine-data object.
        val engineData = Intent("com.quamelia.einstein.Console.M6M8Constants.MSG_ENGINE_DATA_AVAILABLE")
            .putExtra("com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA", MTEngineData())

        console.deregister()
        // sendBroadcastSync delivers on this thread before returning, so the count can be checked
        // without pumping the looper.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(engineData)
        assertEquals(0, received.size)

        // The factory hands back the same M6 instance for the product, and doing so puts its
        // receiver back in place, so the next broadcast reaches the callback once.
        assertSame(console, MIPConsoleFactory.create(app, NlsProductID.NLS_M6_CONSOLE))
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(engineData)
        assertEquals(1, received.size)
    }

    @Test
    fun maxSbcIntervalEndsWhenTheTickThatReachesItsEndIsSkipped() {
        val started = mutableListOf<NlsIntervalState?>()
        // Records the state of each interval the manager reports as starting next.
        val manager = MaxSbcIntervalManager { _, next -> started += next?.intervalState }
        // The remaining times asserted below fit durations of 10 and 20 seconds, the last argument
        // of each sub-interval, so the sprint runs from second 10 to second 30.
        manager.setConfig(MTProgramConfig(MTProgramId.NLS_MANUAL, NlsProgramType.NLS_GOAL_TIME, false, false,
            arrayListOf<MTSubInterval>(
                MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_WARMUP, 1, 4, 10),
                MTSubIntervalTime(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, 1, 8, 20)),
            NlsOriginator.NLS_CONSOLE))

        // At second 9 the warmup, which ends at 10, has one second left.
        assertEquals(1, manager.getRemainingTime(9))
        // A late engine tick goes from second 9 straight to second 11.
        manager.getRemainingTime(11)

        // The boundary at second 10 is still crossed although no tick landed on it, and the sprint
        // is reported once.
        assertEquals(listOf(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT), started)
        // 30 − 12 = 18, so the sprint is timed from its scheduled start at 10, not from the late
        // tick at 11.
        assertEquals(18, manager.getRemainingTime(12))
    }
}
