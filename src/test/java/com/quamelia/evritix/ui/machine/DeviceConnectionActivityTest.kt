package com.quamelia.evritix.ui.machine

import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.quamelia.evritix.databinding.ActivityDeviceConnectionBinding
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.DeviceConnectionActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The device connection screen scans for machines of the picked modality, shows them as
 * circles and connects the tapped one, then goes on to the account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class DeviceConnectionActivityTest {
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
    fun picksAModalityAndConnectsTheTappedMachine() {
        val screen = Robolectric.buildActivity(DeviceConnectionActivity::class.java).setup().get()
        val root = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val binding = DataBindingUtil.getBinding<ActivityDeviceConnectionBinding>(root)!!
        binding.modalityLeftIcon.tap()
        // The pick animates for 1.5 s before the scan starts.
        advance(40)

        val circle = binding.bottom
        circle.tap()
        advance(40)

        val connection = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        assertEquals(circle.tag, connection.connectedMachine?.macAddress)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(screen).nextStartedActivity?.component?.className)
    }

    /** Lets the screen's animations and the app's background work run (clock and real time). */
    private fun advance(steps: Int) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}
