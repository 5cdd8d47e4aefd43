/*
 * Drives the SDK only through its public factory and callback calls, while Robolectric's Bluetooth
 * shadows route scans and GATT traffic to a FitnessMachinePeer. Each callback the SDK fires on its
 * own threads completes a CompletableFuture or appends to a thread-safe list. The test thread
 * waits on those with timeouts, so a missing callback ends in a TimeoutException instead of a
 * hang. Both tests initialise AndroidPlatform and the services before creating any SDK object.
 */
package com.evritix.fitnessmachinesdk.api

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import com.evritix.fitnessmachinesdk.AndroidPlatform
import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.api.communication.CommType
import com.evritix.fitnessmachinesdk.api.communication.MachineCommunicationCallback
import com.evritix.fitnessmachinesdk.api.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.api.discovery.ConnectableState
import com.evritix.fitnessmachinesdk.api.discovery.DiscoveryResult
import com.evritix.fitnessmachinesdk.api.discovery.MachineDiscovery
import com.evritix.fitnessmachinesdk.api.error.Error
import com.evritix.fitnessmachinesdk.api.error.ErrorType
import com.evritix.fitnessmachinesdk.api.error.WorkoutError
import com.evritix.fitnessmachinesdk.api.machine.ControlPoint
import com.evritix.fitnessmachinesdk.api.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.api.machine.FitnessMachine
import com.evritix.fitnessmachinesdk.api.machine.MachineConnectionCallback
import com.evritix.fitnessmachinesdk.api.machine.ReadableProperty
import com.evritix.fitnessmachinesdk.api.machine.SystemInfo
import com.evritix.fitnessmachinesdk.api.workout.WorkoutStatusCallback
import com.evritix.fitnessmachinesdk.api.workout.metrics.AggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.IndoorBikeRealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.IndoorBikeWorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.metrics.RealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.WorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.program.bike.ManualBikeProgramConfig
import ftms.peer.FitnessMachinePeer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job: discovery, connect and a workout's status callbacks, through the SDK's public calls,
 * against a stand-in FTMS indoor bike (stubs/ftms/peer) that Robolectric's Bluetooth stack
 * carries: the bike is found by its advertisement, the SDK reads its features and device
 * information, takes control, starts a workout whose program sets the resistance, receives the
 * bike's data frames and stops it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FitnessMachineTest {

    /**
     * Field initialisers run for each test, so each test gets a fresh peer; its name and address
     * are what the shadowed device reports and what discovery must return.
     */
    private val peer = FitnessMachinePeer(name = "IC Bike", address = "C0:FF:EE:00:00:01")

    @Test
    fun discoversConnectsAndRunsAWorkoutOnAnIndoorBike() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before initialisation and before any scan or connection, which recent Android
        // refuses without these runtime permissions.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        AndroidPlatform.initialize(app)
        initializeServices()

        // The bike is in radio range: it advertises, and a GATT connection to it reaches the peer.
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(peer.address)
        shadowOf(device).setName(peer.name)
        // Runs when the SDK opens a GATT connection to this device. The shadow GATT receives the
        // peer's services and may notify on its characteristics. Its callback becomes the one
        // peer.attach builds around the SDK's own, so traffic between the SDK and the bike passes
        // through the peer.
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val host = shadowOf(gatt)
            peer.services.forEach(host::addDiscoverableService)
            peer.notifyingCharacteristics.forEach(host::allowCharacteristicNotification)
            host.setGattCallback(peer.attach(gatt, host.gattCallback))
        }
        // The advertisement goes through ScanRecord's parser, so the SDK's discovery filter sees
        // the same service data a live scan would give; -55 is only the reported signal strength.
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(peer.advertisement), -55, 0L)
        )

        // Discovery with the default filter (Fitness Machine service, known manufacturers).
        val found = CompletableFuture<DiscoveryResult>()
        val discovery = MachineDiscovery.create()
        // complete() keeps only the first result; later scan results are ignored.
        discovery.registerDiscoveryCallback { found.complete(it) }
        discovery.discover()
        val result = found.get(5, TimeUnit.SECONDS)
        discovery.stopDiscovery()
        assertEquals(peer.address, result.address)
        assertEquals(Modality.INDOOR_BIKE, result.modality)

        // Connect: the SDK discovers the services, reads the features and the device information.
        val machine = FitnessMachine.create(result)
        val connected = CompletableFuture<FitnessMachine>()
        val systemInfo = CompletableFuture<SystemInfo>()
        val capabilities = CompletableFuture<DeviceCapabilities>()
        // onError fails the future with the error's text, so connected.get below throws at once
        // instead of waiting out its ten seconds.
        machine.addConnectionCallback(object : MachineConnectionCallback {
            override fun onConnect(machine: FitnessMachine) { connected.complete(machine) }
            override fun onDisconnect(machine: FitnessMachine) {}
            override fun onError(machine: FitnessMachine, error: Error) { connected.completeExceptionally(AssertionError(error.toString())) }
        })
        machine.addCommunicationCallback(object : MachineCommunicationCallback {
            override fun onConnectionQualityChanged(quality: ConnectionQuality) {}
            override fun onSystemInfoReceived(info: SystemInfo) { systemInfo.complete(info) }
            override fun onCapabilitiesDiscovered(found: DeviceCapabilities) { capabilities.complete(found) }
            override fun onError(error: Error) {}
        })
        machine.connect()
        // connect() only opens the shadow GATT; notifyConnection makes that GATT report the link
        // as up, which lets the SDK go on to discover services and read the features and device
        // information. single() also checks that connect opened exactly one GATT.
        shadowOf(shadowOf(device).bluetoothGatts.single()).notifyConnection(peer.address)

        assertEquals(machine, connected.get(10, TimeUnit.SECONDS))
        assertTrue(machine.isConnected())
        val info = systemInfo.get(10, TimeUnit.SECONDS)
        assertEquals("IC-1", info.modelName)
        assertEquals("0001", info.serialNumber)
        assertEquals("Peer", info.manufacturer)
        assertEquals(Modality.INDOOR_BIKE, machine.modality)
        // The features the bike advertises, at their FTMS bit positions.
        val features = capabilities.get(10, TimeUnit.SECONDS)
        // assertEquals on lists also compares order, so a change in how the SDK orders features
        // fails here even when the set is the same.
        assertEquals(
            listOf(ReadableProperty.CADENCE, ReadableProperty.TOTAL_DISTANCE, ReadableProperty.RESISTANCE_LEVEL,
                ReadableProperty.ELAPSED_TIME, ReadableProperty.POWER_MEASUREMENT),
            features.properties
        )
        assertEquals(
            listOf(ControlPoint.SPEED_TARGET_SETTING, ControlPoint.RESISTANCE_TARGET_SETTING, ControlPoint.POWER_TARGET_SETTING),
            features.controlPoints
        )

        // A manual program at resistance 8: start, let the bike run, stop.
        val started = CompletableFuture<Unit>()
        val stopped = CompletableFuture<Unit>()
        val summary = CompletableFuture<WorkoutSummary>()
        // The SDK's callback thread writes this list while the polling loop below reads it, hence
        // the copy-on-write list.
        val frames = CopyOnWriteArrayList<IndoorBikeRealtimeMetrics>()
        val workout = machine.loadWorkout(ManualBikeProgramConfig(targetResistance = 8f))
        workout.registerStatusCallback(object : WorkoutStatusCallback {
            override fun onWorkoutStart() { started.complete(Unit) }
            override fun onWorkoutPause() {}
            override fun onWorkoutStop() { stopped.complete(Unit) }
            override fun onWorkoutResume() {}
            override fun onWorkoutComplete(metrics: WorkoutSummary) { summary.complete(metrics) }
            // An error fails the started future, so the wait below reports it instead of timing
            // out.
            override fun onWorkoutError(error: WorkoutError) { started.completeExceptionally(AssertionError(error.toString())) }
            override fun onRealtimeMetricsUpdated(metrics: RealtimeMetrics) { frames += metrics as IndoorBikeRealtimeMetrics }
            override fun onAggregateMetricsUpdated(metrics: AggregateMetrics) {}
        })
        workout.start()
        started.get(10, TimeUnit.SECONDS)
        // The SDK's start must have reached the peer itself, not just fired the local callback.
        assertTrue(peer.isRunning)
        assertTrue(workout.isActive)

        // The bike sends a frame a second; the program's resistance reaches the bike and comes back.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(15)
        // Each pass moves the peer one step and then sleeps 100 ms so the resulting frame can
        // reach the callbacks. The loop ends at the first frame showing resistance 8, or after 15
        // s, which is roughly 150 passes.
        while (frames.none { it.resistanceLevel?.value == 8f } && System.nanoTime() < deadline) {
            peer.advance(1)
            Thread.sleep(100)
        }
        // The message lists every resistance seen, so a failure shows whether the target never
        // arrived or came back as another value.
        assertTrue("resistance 8 in ${frames.map { it.resistanceLevel?.value }}", frames.any { it.resistanceLevel?.value == 8f })

        workout.stop()
        // Stopping must fire both onWorkoutStop and onWorkoutComplete; each wait has its own
        // ten-second timeout.
        stopped.get(10, TimeUnit.SECONDS)
        // The summary of a bike workout is cast to its bike type, whose maxResistance must equal
        // the 8 the program set.
        val done = summary.get(10, TimeUnit.SECONDS) as IndoorBikeWorkoutSummary
        assertEquals(8f, done.maxResistance.value)
        assertFalse(peer.isRunning)
        machine.dispose()
        discovery.dispose()
    }

    @Test
    fun connectingToAConsoleWhoseSocketServiceIsNotRunningReportsAConnectionError() {
        AndroidPlatform.initialize(RuntimeEnvironment.getApplication())
        initializeServices()
        // This result is built by hand instead of coming from discovery; its SOCKET comm type and
        // ready state send connect() to the console's socket instead of Bluetooth.
        val machine = FitnessMachine.create(
            DiscoveryResult(Modality.TREADMILL, 0, "console", 0, "", "Console", ConnectableState.NLS_CON_READY,
                CommType.SOCKET, LocalDateTime(2024, 1, 1, 0, 0))
        )
        val errors = CopyOnWriteArrayList<Error>()
        machine.addConnectionCallback(object : MachineConnectionCallback {
            override fun onConnect(machine: FitnessMachine) {}
            override fun onDisconnect(machine: FitnessMachine) {}
            override fun onError(machine: FitnessMachine, error: Error) { errors += error }
        })

        // Nothing listens on the console's local socket here, so opening it fails.
        machine.connect()

        // Checked straight after connect() with no wait, so the test expects the failure to be
        // reported before connect returns.
        assertFalse(machine.isConnected())
        // Exactly one error, of type CONNECTION; a repeated report would make the list longer and
        // fail.
        assertEquals(listOf(ErrorType.CONNECTION), errors.map { it.type })
        machine.dispose()
    }
}
