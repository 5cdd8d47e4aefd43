/*
 * Starts the app as a remembered user and opens BiometricDataConsentActivity from login. It
 * answers audio accept and video decline, then checks through ApiWrapper that the backend stored
 * those answers and that Home was started. It then reopens the screen from the privacy center and
 * expects the saved choices to be checked and the next button enabled. The private open helper is
 * the common path: it calls the activity's start, takes the recorded Intent from the shadow of the
 * starting activity, builds the activity from it and settles.
 */
package com.quamelia.evritix.eula

import android.app.Activity
import android.widget.Button
import android.widget.RadioButton
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.enums.BiometricNavigationOrigin
import com.quamelia.evritix.launchAsRememberedUser
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.BiometricDataConsentActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The biometric data consent screen saves the user's video and audio answers, in the
 * versions of the app config, with the backend; opened again from the privacy center it shows them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class BiometricDataConsentTest {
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
    fun answersAfterLoginAreSavedAndShownAgainFromThePrivacyCenter() {
        val entry = launchAsRememberedUser()
        val consent = open(entry, BiometricNavigationOrigin.FROM_LOGIN)
        val next = consent.findViewById<Button>(R.id.biometric_data_consent_next)!!
        // The next button starts disabled and is tapped only after both questions have an answer.
        assertFalse(next.onScreen().isEnabled)

        consent.findViewById<RadioButton>(R.id.audio_accept)!!.tap()
        consent.findViewById<RadioButton>(R.id.video_decline)!!.tap()
        next.tap()

        // The answers are read back from the backend through the app's own ApiWrapper, not from
        // the screen.
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        assertEquals(true, api.getAcceptedAudioTypeEulaVersion().blockingGet().isAccepted)
        assertEquals(false, api.getAcceptedVideoTypeEulaVersion().blockingGet().isAccepted)
        assertEquals(HomeActivity::class.java.name, shadowOf(consent).nextStartedActivity?.component?.className)

        // The same entry activity starts the second screen, so the Intent comes again from entry's
        // shadow.
        val again = open(entry, BiometricNavigationOrigin.FROM_PRIVACY_CENTER)
        assertTrue(again.findViewById<RadioButton>(R.id.audio_accept)!!.onScreen().isChecked)
        assertTrue(again.findViewById<RadioButton>(R.id.video_decline)!!.onScreen().isChecked)
        assertTrue(again.findViewById<Button>(R.id.biometric_data_consent_next)!!.onScreen().isEnabled)
    }

    private fun open(from: Activity, origin: BiometricNavigationOrigin): BiometricDataConsentActivity {
        BiometricDataConsentActivity.start(from, origin)
        // The Intent is taken from the shadow of from, the activity that made the start call.
        val intent = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(BiometricDataConsentActivity::class.java, intent).setup().get().also { settle() }
    }
}
