/*
 * Each test runs with BackendStandIn started and a user signed in. The first test connects the
 * simulated C7 console, builds HomeActivity and asks it to start the overlay for a streaming
 * provider. It then runs FloatingMetricsBarService from the intent Home queued, and checks the
 * windows the shadow window manager holds and the broadcast sent to the system launcher. The
 * second starts the service with nothing connected, checks that a modal appears, and destroys it.
 * The third runs the bar view's invisible-state transition in portrait and checks the info text
 * after one second of looper time.
 */
package com.quamelia.evritix.service.overlay

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.StreamingVideoProvider
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.ui.machine.signIn
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.InvisibleStateTransition
import com.quamelia.evritix.ui.view.activity.HomeActivity
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * With a console connected, choosing a streaming app starts the floating metrics bar over
 * it and asks the system launcher to open that app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class FloatingMetricsBarTest {
    private val backend = BackendStandIn()
    /**
     * This is a getter, not a stored value, so each access reads the application Robolectric
     * created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun start() {
        backend.start()
        signIn()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun chosenStreamingAppOpensUnderTheFloatingMetricsBar() {
        // Simulation is switched on before the connect call below, which uses
        // MiniC7SimulatorScanData and gives up after 10 seconds.
        app.settingsManager.deviceSettings.setSimulationMode(true)
        provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
            .connectMachine(MiniC7SimulatorScanData().toAppVersion(app), shouldPair = false).timeout(10, TimeUnit.SECONDS).blockingGet()
        // The draw-over-apps permission is granted before Home is built and the overlay is
        // requested.
        ShadowSettings.setCanDrawOverlays(true)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        settle()

        val netflix = StreamingVideoProvider.NETFLIX
        assertTrue(home.startOverlayService(EntertainmentSelection.StreamingEntertainment(netflix, true), netflix.packageId))
        // Robolectric only records started services, so the test takes the queued intent and runs
        // the service itself with buildService.
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(FloatingMetricsBarService::class.java.name, serviceIntent.component?.className)
        // create() followed by startCommand(0, 1) runs the service's start path, with flags 0 and
        // start id 1.
        val service = Robolectric.buildService(FloatingMetricsBarService::class.java, serviceIntent).create().startCommand(0, 1).get()
        settle()

        val windows = Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(Context.WINDOW_SERVICE)).views
        // The bar is looked up by its floatingBar id in any window the service added, and must be
        // a FloatingMetricsBarView.
        assertTrue(windows.any { it.findViewById<View>(R.id.floatingBar) is FloatingMetricsBarView })
        // The last matching broadcast is taken, so an earlier launch request with the same action
        // cannot satisfy the assert.
        val launch = shadowOf(app).broadcastIntents.last { it.action == "com.quamelia.systemlauncher.SL_REQUEST_LAUNCH_THIRD_PARTY_APP" }
        assertEquals(netflix.packageId, launch.getStringExtra("com.quamelia.systemlauncher.EXTRA_LAUNCH_THIRD_PARTY_APP_PACKAGE_NAME"))
    }

    @Test
    fun aBarServiceStartedWithNoConsoleConnectedStopsWithoutCrashing() {
        ShadowSettings.setCanDrawOverlays(true)
        // No console is connected: the service only puts up its connection-lost modal.
        val service = Robolectric.buildService(FloatingMetricsBarService::class.java, Intent(app, FloatingMetricsBarService::class.java)).create()
        settle()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
        // The modal is recognized by its modal_button view among the added windows.
        assertTrue(windows.any { it.findViewById<View>(R.id.modal_button) != null })

        // The test passes only if destroy and the settle() after it throw nothing.
        service.destroy()
        settle()
    }

    @Test
    @Config(qualifiers = "+port")
    fun inPortraitTheMachineNotReadyMessageShowsOnceTheStartButtonIsCollapsed() {
        // The bar view is built directly with the application context, with no service or window
        // behind it.
        val bar = FloatingMetricsBarView(app)
        // The transition runs at once with 0 as its last argument. idleFor then advances the main
        // looper one second so that work posted within that second runs.
        InvisibleStateTransition(bar.binding, bar, 0).invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // In portrait, the info text becomes visible and shows the eStop_headline string.
        assertEquals(View.VISIBLE, bar.binding.infoText.visibility)
        assertEquals(app.getString(R.string.eStop_headline), bar.binding.infoText.text.toString())
    }
}
