package com.quamelia.evritix.managers

import android.content.Intent
import android.os.Looper
import com.quamelia.evritix.provided
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The update request on a console's first boot (the launcher build's branch of the first-run
 * welcome, tested from behind that branch): the system launcher is asked to check for updates and
 * its answer, a broadcast, completes the request.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherBroadcastManagerTest {

    @Test
    fun redbendUpdateRequestCompletesWithTheLaunchersAnswer() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = provided<LauncherBroadcastManager>("providesLauncherBroadcastManagerProvider")

        val request = launcher.requestRedbendUpdate().test()
        assertEquals(
            "com.quamelia.systemlauncher.SL_REQUEST_CHECK_FOR_UPDATES",
            shadowOf(app).broadcastIntents.last().action
        )

        app.sendBroadcast(
            Intent("com.quamelia.systemlauncher.SL_RESPONSE_CHECK_FOR_UPDATES")
                .putExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_SUCCESS", "update found")
        )
        shadowOf(Looper.getMainLooper()).idle()

        val answer = request.values().single()
        assertTrue(answer.success)
        assertEquals("update found", answer.successMsg)
    }

    @Test
    fun redbendUpdateRequestCompletesWithTheLaunchersFailure() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = provided<LauncherBroadcastManager>("providesLauncherBroadcastManagerProvider")

        val request = launcher.requestRedbendUpdate().test()
        app.sendBroadcast(
            Intent("com.quamelia.systemlauncher.SL_RESPONSE_CHECK_FOR_UPDATES")
                .putExtra("com.quamelia.systemlauncher.EXTRA_RESPONSE_FAIL", "no network")
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The launcher's own reason arrives at once, not the timeout text five seconds later.
        val answer = request.values().single()
        assertFalse(answer.success)
        assertEquals("no network", answer.failMsg)
    }
}
