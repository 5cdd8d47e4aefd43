/*
 * Opens the developer screens of a signed-in HomeActivity by navigating to them directly, since
 * the profile does not list them on this build. The first test goes from the profile details to
 * feature flags and then to text styles. After each, it goes back with a lambda that taps the
 * newest screen's back button and returns the screen that is then newest. The second test picks
 * the first USB simulator option and checks what the device settings then hold and which toast is
 * shown.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The developer screens. Gate: the profile lists them on QA/development (not production)
 * builds only; this is a production build, so the tests start where the profile opens them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class DeveloperScreensTest {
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
    fun featureFlagsListEachRemoteConfigKeyWithItsValueAndTextStylesGoBack() {
        val home = relaunchSignedIn()
        // This single NavController, from the profile's host, is used for both destinations and
        // for the check that Back returns to the details.
        val profile = NavHostFragment.findNavController(home.openProfile())
        profile.navigate(ProfileDetailsFragmentDirections.profileDetailsToFeatureFlags())
        settle()
        val flags = textsOnScreen((home.profileScreens().last() as FeatureFlagFragment).requireView())
        assertTrue(home.getString(R.string.feature_flags_title) in flags)
        // The flags screen shows each key followed by its value, so the text right after the key
        // is that flag's value; "false" means the Google Fit flag is off.
        assertEquals("false", flags[flags.indexOf("feature_google_fit_feature") + 1])

        // Taps first and reads the screens afterwards, so each call returns the screen that Back
        // led to.
        val back = {
            home.profileScreens().last().requireView().findViewById<View>(R.id.back)!!.tap()
            home.profileScreens().last()
        }
        assertTrue(back() is ProfileDetailsFragment)
        profile.navigate(ProfileDetailsFragmentDirections.profileDetailsToTextStyles())
        settle()
        assertTrue(home.profileScreens().last() is TextStylesFragment)
        assertTrue(back() is ProfileDetailsFragment)
    }

    @Test
    fun theUsbSimulatorPickSavesTheSimulatedConsole() {
        val home = relaunchSignedIn()
        home.showUsbSimulatorOptions()
        settle()
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks row 0 (position 0, id 0) of the dialog's list, which must map to NLS_C7_CONSOLE
        // as read back below.
        options.performItemClick(options.getChildAt(0).onScreen(), 0, 0)
        val device = (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings
        assertEquals(ProductId.NLS_C7_CONSOLE, device.getUsbSimulator())
        assertTrue(device.isConsoleSimulated())
        // The toast asks for a restart after the pick is saved.
        assertEquals("Please restart the application", ShadowToast.getTextOfLatestToast())
    }
}
