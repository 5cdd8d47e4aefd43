package com.quamelia.evritix.eula

import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.eulaDialog
import com.quamelia.evritix.launchAsRememberedUser
import com.quamelia.evritix.provided
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A signed-in user who has not accepted the EULA of the app config gets the EULA dialog at
 * start; accepting saves the version with the backend and opens Home, declining signs them out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class EulaAcceptanceTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun acceptingSavesTheConfigsVersionAndOpensHome() {
        val entry = launchAsRememberedUser()
        entry.eulaDialog()!!.tap(R.id.btn_accept)

        val accepted = provided<ApiWrapper>("providesApiManagerProvider").getAcceptedHealthDataEulaVersion().blockingGet()
        assertEquals("1", accepted.version?.toString())
        assertEquals(HomeActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        // The next start finds the version accepted and shows no dialog.
        assertNull(launchAsRememberedUser().eulaDialog())
    }

    @Test
    fun decliningSignsOutToAccountLanding() {
        val entry = launchAsRememberedUser()
        entry.eulaDialog()!!.tap(R.id.btn_decline)

        assertEquals(OnboardingActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        val app = RuntimeEnvironment.getApplication() as AppApplication
        assertEquals("", app.settingsManager.deviceSettings.getLastSignedInUserEmail())
    }
}
