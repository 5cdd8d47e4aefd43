/*
 * Two PlayerStateImpl instances are linked so that one observes the other. The test writes the
 * observed instance's mutable state fields and then reads the observer's values. After each change
 * it drains the Robolectric main looper before asserting, so updates delivered on that looper are
 * visible.
 */
package com.quamelia.evritix.managers.music.states

import android.os.Looper
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app-wide player state follows the radio player's state (play state and the new
 * song the popup shows) while it observes it, and stops following after stopObserve.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerStateImplTest {

    @Test
    fun mirrorsTheObservedPlayerUntilStopped() {
        val radio = PlayerStateImpl()
        val app = PlayerStateImpl()
        app.startObserve(radio)

        val song = Song("Morning Run", "Feed DJ")
        radio._musicState.value = PlaybackState.PLAYING
        radio._currentTrack.value = song
        // The main looper is drained here so that changes delivered there reach the observer
        // before the asserts run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(app.isPlaying)
        assertEquals(song, app.currentTrack.value)

        app.stopObserve(radio)
        shadowOf(Looper.getMainLooper()).idle()
        radio._musicState.value = PlaybackState.PAUSED
        shadowOf(Looper.getMainLooper()).idle()
        // This stays true because the PAUSED value set after stopObserve is not mirrored, so the
        // last mirrored PLAYING remains.
        assertTrue(app.isPlaying)

        // clearState resets the observer's own values: isPlaying becomes false and the current
        // track becomes null.
        app.clearState()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(app.isPlaying)
        assertEquals(null, app.currentTrack.value)
    }
}
