// Stand-in for the feed.fm player SDK (fm.feed.android:player-sdk), which no registry serves: the
// player, its service and listeners with the members the app calls. There is no music server: the
// player starts with the stations it is given (FeedPlayerService's, none unless given) and plays
// their audio files in turn, changing state and calling its listeners as a player does.
package fm.feed.android.playersdk

import android.app.PendingIntent
import android.content.Context
import fm.feed.android.playersdk.logs.Events
import fm.feed.android.playersdk.logs.LogEvents
import fm.feed.android.playersdk.models.AudioFile
import fm.feed.android.playersdk.models.NotificationStyle
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station

enum class State {
    UNINITIALIZED, UNAVAILABLE, AVAILABLE_OFFLINE_ONLY, WAITING_FOR_ITEM, READY_TO_PLAY, PLAYING, PAUSED
}

fun interface StateListener {
    fun onStateChanged(state: State)
}

fun interface StationChangedListener {
    fun onStationChanged(station: Station)
}

fun interface LikeStatusChangeListener {
    fun onLikeStatusChanged(audioFile: AudioFile)
}

interface PlayListener {
    fun onPlayStarted(play: Play?)
    fun onProgressUpdate(play: Play, elapsedTime: Float, duration: Float)
    fun onPlayerError(error: FeedFMError)
    fun onSkipStatusChanged(canSkip: Boolean)
}

interface SessionUpdateListener {
    fun onUpdatedSessionAvailable()
    fun onSessionUpdateFailed()
}

interface AvailabilityListener {
    fun onPlayerAvailable(feedPlayerInstance: FeedAudioPlayer)
    fun onPlayerUnavailable(e: Exception)
}

class FeedFMError(val code: Int, message: String? = null) : Exception(message)

enum class ApiErrorEnum(val code: Int) {
    NO_SUCH_OBJECT(1), PLAYBACK_ALREADY_STARTED(2)
}

enum class PlayerError(val code: Int) {
    NO_NETWORK(100)
}

/** The SDK's own log lines, handed on with remote error logs. */
object FMLog {
    private val lines = ArrayList<String>()

    @Synchronized
    fun add(line: String) {
        lines += line
    }

    @Synchronized
    fun returnLogs(): String = lines.joinToString("\n")
}

object FeedPlayerService {
    private var credentials: Pair<String, String>? = null

    /** The stations the credentials open (none unless given). */
    var stations: List<Station> = emptyList()

    fun initialize(context: Context, clientToken: String, clientSecret: String) {
        credentials = clientToken to clientSecret
    }

    /** Without credentials the player is unavailable; with them it works offline, with its stations. */
    fun getInstance(listener: AvailabilityListener) {
        if (credentials == null) {
            listener.onPlayerUnavailable(IllegalStateException("FeedPlayerService is not initialized"))
        } else {
            listener.onPlayerAvailable(FeedAudioPlayer(stations, State.AVAILABLE_OFFLINE_ONLY))
        }
    }
}

class FeedAudioPlayer(val stationList: List<Station>, initialState: State = State.READY_TO_PLAY) {

    private val mSession = FeedSession()
    private val sessionEventListener = object : FeedSession.EventListener {
        override fun skipStatusDidChange(canSkip: Boolean) {
            playListeners.forEach { it.onSkipStatusChanged(canSkip) }
        }
    }
    private val playListeners = ArrayList<PlayListener>()
    private val stateListeners = ArrayList<StateListener>()
    private val stationListeners = ArrayList<StationChangedListener>()
    private val likeListeners = ArrayList<LikeStatusChangeListener>()
    private var volume = 1f

    var notificationStyle: NotificationStyle? = null
    var pendingIntent: PendingIntent? = null
    var activeStation: Station? = stationList.firstOrNull()
        private set
    var currentPlay: Play? = null
        private set
    var state: State = initialState
        private set(value) {
            if (field != value) {
                field = value
                stateListeners.toList().forEach { it.onStateChanged(value) }
            }
        }

    init {
        mSession.mEventListeners += sessionEventListener
        mSession.mCanSkipCurrent = true
    }

    fun canSkip(): Boolean = mSession.mCanSkipCurrent

    fun setVolume(volume: Float) {
        // The clamped volume is kept, but this stub plays no audio, so the volume changes nothing
        // that is heard.
        this.volume = volume.coerceIn(0f, 1f)
    }

    fun addPlayListener(listener: PlayListener) { playListeners += listener }
    fun addStateListener(listener: StateListener) { stateListeners += listener }
    fun addStationChangedListener(listener: StationChangedListener) { stationListeners += listener }
    fun addLikeStatusChangeListener(listener: LikeStatusChangeListener) { likeListeners += listener }

    fun updateSession(listener: SessionUpdateListener) {
        if (state == State.UNINITIALIZED) listener.onSessionUpdateFailed() else listener.onUpdatedSessionAvailable()
    }

    fun setActiveStation(station: Station, withPlay: Boolean) {
        if (activeStation != station) {
            activeStation = station
            currentPlay = null
            stationListeners.toList().forEach { it.onStationChanged(station) }
        }
        if (withPlay) play()
    }

    /** Resumes the current play, or starts the station's next audio file; waits when there is none. */
    fun play() {
        // No audio plays in this stub: a play only sets the state and calls onPlayStarted, and
        // onProgressUpdate is never called, whereas the feed.fm player streams the music.
        if (state == State.UNINITIALIZED || state == State.UNAVAILABLE) return
        if (currentPlay == null && !startNext()) {
            state = State.WAITING_FOR_ITEM
            return
        }
        state = State.PLAYING
    }

    fun pause() {
        if (state == State.PLAYING) state = State.PAUSED
    }

    fun stop() {
        if (state == State.UNINITIALIZED || state == State.UNAVAILABLE) return
        currentPlay = null
        state = State.READY_TO_PLAY
    }

    fun skip(onSkipped: () -> Unit) {
        if (!canSkip()) {
            playListeners.toList().forEach { it.onPlayerError(FeedFMError(0, "No more skips")) }
            return
        }
        if (startNext()) state = State.PLAYING else {
            currentPlay = null
            state = State.WAITING_FOR_ITEM
        }
        onSkipped()
    }

    fun like() = setLikeState(Play.LikeState.LIKED)
    fun unlike() = setLikeState(Play.LikeState.NONE)
    fun dislike() = setLikeState(Play.LikeState.DISLIKED)

    fun destroyInstance() {
        currentPlay = null
        state = State.UNINITIALIZED
        playListeners.clear()
        stateListeners.clear()
        stationListeners.clear()
        likeListeners.clear()
    }

    private fun setLikeState(likeState: Play.LikeState) {
        val play = currentPlay ?: return
        if (play.likeState != likeState) {
            play.likeState = likeState
            likeListeners.toList().forEach { it.onLikeStatusChanged(play.audioFile) }
        }
    }

    private fun startNext(): Boolean {
        val station = activeStation ?: return false
        val files = station.audioFiles.orEmpty()
        if (files.isEmpty()) return false
        val next = files[(files.indexOf(currentPlay?.audioFile) + 1) % files.size]
        val play = Play(station, next)
        currentPlay = play
        logEvents.events.add(Events("PlayStarted", System.currentTimeMillis(), "id" to next.id))
        playListeners.toList().forEach { it.onPlayStarted(play) }
        return true
    }

    companion object {
        val logEvents = LogEvents()
        var isAudioFocusDisabled = false
            private set
        var isCachingDisabled = false
            private set

        fun setDisableAudioFocus(disabled: Boolean) { isAudioFocusDisabled = disabled }
        fun setCachingDisabled(disabled: Boolean) { isCachingDisabled = disabled }
    }
}
