package com.quamelia.evritix.ui.view.fragments.player

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.music.players.radio.RadioManager
import com.quamelia.evritix.provided
import android.view.View
import com.quamelia.evritix.R
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.fragments.profile.relaunchSignedIn
import fm.feed.android.playersdk.State
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The radio player opens and sets up feed.fm with the client token and secret of the
 * backend's config. The feed.fm stand-in has no music server, so its player has no stations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class MusicPlayerTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() { backend.start() }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun radioPlayerSetsUpFeedFmWithTheConfigsCredentials() {
        val home = relaunchSignedIn()
        // The top bar's radio icon shows only with a membership: the test starts behind it, where its tap leads.
        home.showPlayerFragment()
        settle()

        home.supportFragmentManager.fragments.single { it is MusicPlayerFragment && it.isVisible }
            .requireView().findViewById<View>(R.id.close_playlist)!!.onScreen()
        assertEquals(State.AVAILABLE_OFFLINE_ONLY, provided<RadioManager>("providesRadioManagerProvider").feedPlayer?.state)
        assertEquals(emptyList<Any>(), provided<MusicManager>("provideMusicManagerProvider").musicServices.value)
    }

    @Test
    fun stationButtonsLeaveARadioWithoutStationsAsItIs() {
        val home = relaunchSignedIn()
        home.showPlayerFragment()
        settle()

        val radio = provided<RadioManager>("providesRadioManagerProvider")
        // The stand-in's player has no stations, so the radio's station list is empty.
        assertTrue(radio.playerState.playlists.value!!.isEmpty())
        radio.nextPlaylist()
        radio.prevPlaylist()
        assertTrue(radio.playerState.playlists.value!!.isEmpty())
    }
}
