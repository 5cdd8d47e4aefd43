/*
 * Checks which What's new slides the console build gets and that seeing them is recorded. It uses
 * real settings classes over the default shared preferences rather than the app's wiring.
 * settings() builds a SettingsManager for a given remote-config repository and stores it in
 * settingsManager, which the session store's lambda returns later. settings() must therefore run
 * before anything asks the session for settings. The test first uses a local config with the
 * feature flag off, and then the default repository, under which the slide list is expected to be
 * non-empty.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

import android.app.Application
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.quamelia.evritix.firebase.FirebaseConfigKey.FEATURE_WHATS_NEW_MODAL
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryImpl
import com.quamelia.evritix.firebase.LocalFirebaseConfigRepositoryImpl
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.SessionStoreImpl
import com.quamelia.evritix.settings.DeviceSettingsImpl
import com.quamelia.evritix.settings.SettingsStoreImpl
import com.quamelia.evritix.settings.UserSettingsImpl
import com.quamelia.evritix.util.BuildUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * What's new after an upgrade: the console build shows its own slides once, while their feature
 * flag is on, and remembers them as seen in the user's settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WhatsNewSlideListTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One shared-preferences file backs every settings object in the test, so what one
     * SettingsManager writes, the next one reads.
     */
    private val store = SettingsStoreImpl(PreferenceManager.getDefaultSharedPreferences(context), Gson())
    private lateinit var settingsManager: SettingsManager
    /**
     * The lambda reads settingsManager only when it is called, which lets the session be built
     * before the manager it refers to exists.
     */
    private val session = SessionStoreImpl { settingsManager }

    private fun settings(firebase: FirebaseConfigRepository) = SettingsManager(
        DeviceSettingsImpl(store),
        UserSettingsImpl(store, session, firebase, BuildUtils())
    ).also { settingsManager = it }

    @Test
    fun consoleSlidesShowOnceAndNotWhileTheirFlagIsOff() {
        // A local config that sets just this flag to false and wraps a default repository.
        val flagOff = LocalFirebaseConfigRepositoryImpl(
            mapOf(FEATURE_WHATS_NEW_MODAL.key to false), emptyMap(), FirebaseConfigRepositoryImpl()
        )
        val settingsFlagOff = settings(flagOff)
        assertTrue(WhatsNewSlideList(context, flagOff, settingsFlagOff, true).isEmpty())
        // With the flag off, the list is empty and nothing is marked as seen, so the slides are
        // still due once the flag is on.
        assertFalse(settingsFlagOff.userSettings.hasUserSeenWhatsNewForFeatureFlag(FEATURE_WHATS_NEW_MODAL))

        // The expected slide list below depends on the default repository treating the flag as on.
        val flagOn = FirebaseConfigRepositoryImpl()
        val settings = settings(flagOn)
        assertEquals(
            listOf(
                WhatsNewSlide.SBC_JRNY_INTRO,
                WhatsNewSlide.SBC_REFRESHED_WORKOUTS,
                WhatsNewSlide.SBC_CARDIO_TARGET_ZONES,
                WhatsNewSlide.SBC_LANGUAGE_SUPPORT,
                WhatsNewSlide.SBC_MEET_OUR_TRAINERS
            ),
            WhatsNewSlideList(context, flagOn, settings, true)
        )
        // Building the list itself marks the flag's slides as seen, so a second build for the same
        // user returns none.
        assertTrue(settings.userSettings.hasUserSeenWhatsNewForFeatureFlag(FEATURE_WHATS_NEW_MODAL))
        assertTrue(WhatsNewSlideList(context, flagOn, settings, true).isEmpty())
    }
}
