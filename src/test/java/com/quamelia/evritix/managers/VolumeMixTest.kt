package com.quamelia.evritix.managers

import android.content.Intent
import android.media.AudioManager
import backend.BackendStandIn
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.evritix.ui.view.fragments.profile.relaunchSignedIn
import fm.feed.android.playersdk.FeedPlayerService
import fm.feed.android.playersdk.models.Station
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Once the radio is ready (its player is available with a station), the volume mix lists it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class VolumeMixTest {
    private val backend = BackendStandIn()

    @Before
    fun start() {
        backend.start()
        FeedPlayerService.stations = listOf(Station("Energy"))
    }

    @After
    fun stop() {
        FeedPlayerService.stations = emptyList()
        backend.stop()
    }

    @Test
    fun volumeMixListsTheReadyRadio() {
        val home = relaunchSignedIn()
        // The top bar's radio icon shows only with a membership: the test starts behind it, where its tap leads.
        home.showPlayerFragment()
        settle()
        // The drawer's volume list (no layout manager in its layout) and the top bar's volume icon (no
        // height) show nothing yet: the test opens the drawer as the icon does and reads the mix its list gets.
        home.onRightDrawerClicked(RightDrawerPageAdapter.TabType.VOLUME)
        settle()

        val mix = provided<VolumeMixManager>("provideVolumeMixManagerProvider").volumeMixConfig.value!!.map { it.audioChannel }
        assertEquals(listOf(AudioChannel.MASTER, AudioChannel.HAL_SPEECH, AudioChannel.VIDEO, AudioChannel.EVRITIX_RADIO,
            AudioChannel.SOUND_EFFECTS), mix)
    }

    @Test
    fun screenOnAfterScreenOffBringsTheSystemVolumeBack() {
        val app = RuntimeEnvironment.getApplication()
        val system = app.getSystemService(AudioManager::class.java)
        provided<AudioPlaybackManager>("providesAudioManagerProvider")
        system.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 0)
        // The console's power button, as the system launcher reports it.
        fun screen(state: String) {
            app.sendBroadcast(Intent("com.quamelia.systemlauncher.SL_DEVICE_BUTTON_PRESSED_POWER")
                .putExtra("com.quamelia.systemlauncher.EXTRA_SCREEN_STATE", state))
            settle()
        }

        screen("off")
        assertEquals(0, system.getStreamVolume(AudioManager.STREAM_MUSIC))
        screen("on")
        assertEquals(10, system.getStreamVolume(AudioManager.STREAM_MUSIC))
    }
}
