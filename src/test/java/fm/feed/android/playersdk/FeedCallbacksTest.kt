/*
 * Checks the Feed.fm callbacks that turn web service answers into results for a suspended caller.
 * PlayStartCallback maps a play start response or error code to a StartResponseAction and updates
 * the session's skip state. SyncCallback fills the station's audio files and resumes with the
 * station, or resumes with the error. Failures are expected to appear in the player's shared event
 * log.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.logs.Events
import fm.feed.android.playersdk.models.AudioFile
import fm.feed.android.playersdk.models.Artist
import fm.feed.android.playersdk.models.Release
import fm.feed.android.playersdk.models.Station
import fm.feed.android.playersdk.models.Track
import fm.feed.android.playersdk.models.webservice.PlayStartResponse
import fm.feed.android.playersdk.models.webservice.SyncResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.suspendCoroutine

class FeedCallbacksTest {

    @Test
    fun playStartAnswersReachTheSessionAndResumeTheCaller() = runBlocking {
        val session = FeedSession()
        val skipChanges = mutableListOf<Boolean>()
        // Only skipStatusDidChange is overridden, and it records each canSkip value the session
        // reports.
        session.mEventListeners += object : FeedSession.EventListener {
            override fun skipStatusDidChange(canSkip: Boolean) {
                skipChanges += canSkip
            }
        }

        // Each callback resumes the continuation it was given, so suspendCoroutine returns the
        // resulting action directly.
        val started = suspendCoroutine { PlayStartCallback(session, it).onSuccess(PlayStartResponse(canSkip = true)) }
        val repeated = suspendCoroutine {
            PlayStartCallback(session, it).onError(FeedFMError(ApiErrorEnum.PLAYBACK_ALREADY_STARTED.code))
        }
        val missing = suspendCoroutine { PlayStartCallback(session, it).onError(FeedFMError(ApiErrorEnum.NO_SUCH_OBJECT.code)) }
        val offline = suspendCoroutine { PlayStartCallback(session, it).onError(FeedFMError(PlayerError.NO_NETWORK.code)) }

        // A single true means only the successful start changed the skip status.
        assertEquals(listOf(true), skipChanges)
        assertTrue(session.mCanSkipCurrent)
        assertEquals(StartResponseAction(retry = false, success = true), started)
        // "Playback already started" counts as success without a retry, "no such object" as a
        // failure without a retry, and "no network" asks for a retry.
        assertEquals(StartResponseAction(retry = false, success = true), repeated)
        assertEquals(StartResponseAction(retry = false, success = false), missing)
        assertEquals(StartResponseAction(retry = true), offline)
        // logEvents is shared on FeedAudioPlayer, so the check looks for any matching entry rather
        // than counting entries.
        assertTrue(FeedAudioPlayer.logEvents.events.any { it.tx == "StartFailure" && it["reason"] == "no network" })
    }

    @Test
    fun syncFillsTheStationOrFailsWithItsEventsKept() = runBlocking {
        val session = FeedSession()
        val station = Station("Energy")
        val file = AudioFile("a1", Track("Run"), Release("Tempo"), Artist("Pace"))
        val events = "sync" to arrayListOf(Events("SyncFailure", 1L, "station" to "Energy"))

        val synced = suspendCoroutine { SyncCallback(session, station, it, events).onSuccess(SyncResponse(listOf(file))) }
        val failure = runCatching {
            // The error's message, "timeout", becomes the message of the failure's exception.
            suspendCoroutine<Station> { SyncCallback(session, station, it, events).onError(FeedFMError(7, "timeout")) }
        }

        assertSame(station, synced)
        assertEquals(listOf(file), station.audioFiles)
        assertEquals("timeout", failure.exceptionOrNull()?.message)
        assertTrue(FeedAudioPlayer.logEvents.events.any { it.tx == "SyncFailure" })
    }
}
