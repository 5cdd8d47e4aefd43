package com.quamelia.evritix

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.fragments.AgreeInitialDialog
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
import org.robolectric.shadows.ShadowDialog

/**
 * The start chain (EntryActivity -> EntryPresenter -> SplashFragment/SplashViewModel) choosing the
 * first screen, run as the launcher starts the app, with the app's own Dagger component and the
 * backend stand-in serving the config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class StartTest {
    private val backend = BackendStandIn()
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun freshInstallAsksForTheInitialAgreement() {
        launch()
        assertTrue(ShadowDialog.getLatestDialog() is AgreeInitialDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun agreedButNotSignedInGoesToAccountLanding() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        val entry = launch()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        assertTrue(app.settingsManager.deviceSettings.hasNotViewedWelcomeOrCompatibilityScreen().not())
    }

    @Test
    fun unsupportedVersionMustUpdate() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        backend.latestAppVersion = "9.0.0"
        backend.supportedAppVersions = "8.0.0, 9.0.0"
        assertTrue(shownFragments(launch()).any { it is AppForcedUpdateFragment })
    }

    @Test
    fun olderSupportedVersionMayUpdate() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        backend.latestAppVersion = "9.0.0"
        backend.supportedAppVersions = "1.8.1, 9.0.0"
        assertTrue(shownFragments(launch()).any { it is AppOptionalUpdateFragment })
    }

    private fun launch(): EntryActivity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClass(app, EntryActivity::class.java)
        val activity = Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
        // The config comes from the backend on a background thread; the screen follows on the main one.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return activity
    }

    private fun shownFragments(activity: FragmentActivity): List<Fragment> {
        fun shown(f: Fragment): List<Fragment> =
            if (f.isAdded) listOf(f) + f.childFragmentManager.fragments.flatMap { shown(it) } else emptyList()
        return activity.supportFragmentManager.fragments.flatMap { shown(it) }
    }
}
