/*
 * Wraps a Feed.fm FeedAudioPlayer in a small preparation state machine, so that station changes,
 * skips and like changes made while a session update or skip is pending are ignored, and play
 * requests are deferred. The player callbacks registered in init, along with session-update and
 * skip completions, lead into toReadyState. That method starts playback if an auto play was
 * queued. Events are forwarded to an optional RadioPlayListener, which release clears after
 * stopping and destroying the player.
 */
package com.quamelia.evritix.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.quamelia.evritix.managers.music.players.radio.RadioPlayListener
import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.FeedFMError
import fm.feed.android.playersdk.PlayListener
import fm.feed.android.playersdk.SessionUpdateListener
import fm.feed.android.playersdk.State
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station
import timber.log.Timber

class PlayerPlaybackHelper(
    private val player: FeedAudioPlayer,
    private var radioPlayListener: RadioPlayListener? = null
) {

    /**
     * The setter passes each assigned value to the player; the initial 0.5 reaches the player only
     * when the property is first assigned.
     */
    var volume: Float = 0.5f
        set(value) {
            field = value
            player.setVolume(field)
        }

    val canSkip: Boolean get() = player.canSkip()

    /**
     * Tracks only this helper's preparation phase, which is separate from the player's own State
     * exposed by playerState.
     */
    private var state: PlaybackState = PlaybackState.INITIALIZED
        set(value) {
            Log.d("JPD6392", "PlayerPlaybackHelper: set state to $value, old state = $field")
            field = value
        }

    private enum class PlaybackState {
        INITIALIZED,
        PREPARING,
        PREPARING_TO_AUTO_PLAY,
        READY;

        /**
         * INITIALIZED and READY allow interaction; the two preparing states block it until
         * toReadyState runs.
         */
        fun allowsInteraction() = when (this) {
            PREPARING, PREPARING_TO_AUTO_PLAY -> false
            else -> true
        }
    }

    /**
     * Posted by scheduleDislikeStatusCheck; it forces the ready state and clears the switching
     * flag after the delay.
     */
    private val checkAction = Runnable {
        toReadyState()
        notifyTrackSwitching(false)
    }
    /**
     * releaseDislikeStatusCheck removes every pending message on this main-thread handler, not
     * only checkAction.
     */
    private val dislikeActionChecker = Handler(Looper.getMainLooper())

    init {
        player.addPlayListener(object : PlayListener {
            override fun onPlayStarted(play: Play?) {
                Log.d("JPD6392", "PlayerPlaybackHelper#onPlayStarted = $play")
                // The flag is computed before onFeedPlayerReady sets READY, so it is true when the
                // play started while this helper was still preparing.
                radioPlayListener?.onPlayStarted(play, state != PlaybackState.READY)
                onFeedPlayerReady()
                releaseDislikeStatusCheck()
            }

            override fun onProgressUpdate(play: Play, elapsedTime: Float, duration: Float) {
                radioPlayListener?.onProgressUpdate(play, elapsedTime, duration)
            }

            override fun onPlayerError(error: FeedFMError) {
                Timber.e(error, "Player error ${error.localizedMessage}")
            }

            override fun onSkipStatusChanged(canSkip: Boolean) {
                notifySkipAvailabilityMightChanged()
            }
        })
        player.addStationChangedListener(::onStationChanged)
        player.addStateListener(::onPlayerStateChanged)
    }

    private fun onStationChanged(station: Station) {
        Log.d("JPD6392", "PlayerPlaybackHelper#onStationChanged to ${station.name}")
        onFeedPlayerReady()
        radioPlayListener?.onStationChanged(station)
    }

    private fun onFeedPlayerReady() {
        notifyTrackSwitching(false)
        notifySkipAvailabilityMightChanged()
        toReadyState()
    }

    private fun onPlayerStateChanged(state: State) {
        Log.d("JPD6392", "PlayerPlaybackHelper#onPlayerStateChanged to $state")
        // WAITING_FOR_ITEM counts as ready, which also releases a queued auto play.
        if (state == State.WAITING_FOR_ITEM) {
            toReadyState()
        }
    }

    fun setStation(station: Station, autoPlay: Boolean = false) {
        doIfPlayerReady {
            // Stations are compared by name; a null current play always leads to a reset, while a
            // matching name with autoPlay only resumes playback.
            if (currentPlay()?.station?.name != station.name) {
                resetStation(station, autoPlay)
            } else if (autoPlay) {
                play()
            }
        }
    }

    private fun doIfPlayerReady(action: () -> Unit) {
        if (state.allowsInteraction()) {
            action.invoke()
        }
    }

    private fun resetStation(newStation: Station, autoPlay: Boolean) {
        // Pausing silences the old station; the listener hears of the new one only after the
        // session update succeeds.
        player.pause()
        updatePlayerSession(
            autoPlay,
            newStation
        ) {
            radioPlayListener?.onStationChanged(newStation)
        }
    }

    private fun updatePlayerSession(
        autoPlay: Boolean,
        station: Station? = null,
        onSessionUpdated: () -> Unit = {}
    ) {
        // Captured before the update, so when no station is passed, as from stop, the station
        // active now is restored afterwards.
        val currentStation = station ?: getCurrentStation()
        // From here until onUpdatedSessionAvailable, guarded actions are ignored.
        toPreparingState(autoPlay)
        player.updateSession(object : SessionUpdateListener {
            override fun onUpdatedSessionAvailable() {
                currentStation?.let { player.setActiveStation(it, false) }
                toReadyState()
                onSessionUpdated.invoke()
            }

            // The state stays in a preparing value here, until a player callback such as
            // onPlayStarted or WAITING_FOR_ITEM calls toReadyState.
            override fun onSessionUpdateFailed() {
                Timber.e("FeedFM session update failed")
            }
        })
    }

    private fun getCurrentStation() = player.currentPlay?.station ?: player.activeStation

    private fun toPreparingState(autoPlay: Boolean) {
        state = if (autoPlay) PlaybackState.PREPARING_TO_AUTO_PLAY else PlaybackState.PREPARING
    }

    // Starts playback once ready if an auto play was requested while preparing
    private fun toReadyState() {
        val wasAutoPlay = state == PlaybackState.PREPARING_TO_AUTO_PLAY
        state = PlaybackState.READY
        if (wasAutoPlay) {
            startPlayback()
        }
    }

    val playerState: State get() = player.state

    fun release() {
        releaseDislikeStatusCheck()
        // The listener is nulled after destroying the player, so later callbacks reach no
        // listener.
        player.stop()
        player.destroyInstance()
        radioPlayListener = null
    }

    fun toggle() {
        if (playerState == State.PLAYING) {
            pause()
        } else {
            play()
        }
    }

    fun skip() {
        doIfPlayerReady {
            // Preparing with auto play makes playback resume when the skip completes and
            // onFeedPlayerReady calls toReadyState.
            toPreparingState(true)
            notifyTrackSwitching(true)
            player.skip {
                onFeedPlayerReady()
            }
        }
    }

    fun play() {
        Log.d("JPD6392", "playbackHelper#play(), state = $state")
        when (state) {
            PlaybackState.INITIALIZED -> startPlayback()
            PlaybackState.READY -> startPlayback()
            // For example, play() during a reset without autoPlay turns PREPARING into
            // PREPARING_TO_AUTO_PLAY, so playback starts when the session becomes ready; an
            // already queued request needs no change.
            PlaybackState.PREPARING -> state = PlaybackState.PREPARING_TO_AUTO_PLAY
            else -> {
            }
        }
    }

    fun pause() {
        player.pause()
    }

    fun stop() {
        player.stop()
        // Re-selects the previously current station in a fresh session without auto play.
        updatePlayerSession(false)
    }

    private fun startPlayback() {
        // Only these four player states lead to play(); PLAYING is left alone and any other state
        // is just logged.
        when (player.state) {
            State.PLAYING -> {
            }
            State.AVAILABLE_OFFLINE_ONLY,
            State.PAUSED,
            State.READY_TO_PLAY,
            State.WAITING_FOR_ITEM -> player.play()
            else -> Timber.d("Unable to play since player is not ready")
        }
    }

    private fun currentPlay() = player.currentPlay

    private fun notifyTrackSwitching(isSwitching: Boolean) {
        radioPlayListener?.onTrackIsSwitching(isSwitching)
    }

    private fun notifySkipAvailabilityMightChanged() {
        radioPlayListener?.onSkipAvailabilityChanged(canSkip)
    }

    private fun updateLikeState(expectedState: Play.LikeState, doIfStatusChanged: (FeedAudioPlayer) -> Unit): Play.LikeState {
        val currentPlay = currentPlay()
        // With no current play there is nothing to rate, so playback is started instead and NONE
        // is returned.
        if (currentPlay == null) {
            startPlayback()
            return Play.LikeState.NONE
        }
        doIfPlayerReady {
            // Requesting the state the play already has toggles it off; for example,
            // dislikeTrack(true) on a disliked play calls unlike.
            if (currentPlay.likeState != expectedState) {
                doIfStatusChanged.invoke(player)
            } else {
                player.unlike()
            }
        }
        // Reads the like state again after the action; likeTrack and dislikeTrack ignore the
        // result.
        return currentPlay()?.likeState ?: Play.LikeState.NONE
    }

    fun likeTrack(isSelect: Boolean) {
        if (isSelect) updateLikeState(Play.LikeState.LIKED, FeedAudioPlayer::like)
        else updateLikeState(Play.LikeState.NONE, FeedAudioPlayer::unlike)
    }

    fun dislikeTrack(isSelect: Boolean) {
        if (isSelect) updateLikeState(Play.LikeState.DISLIKED, FeedAudioPlayer::dislike)
        else updateLikeState(Play.LikeState.NONE, FeedAudioPlayer::unlike)
    }

    private fun scheduleDislikeStatusCheck() {
        // Clearing first keeps at most one checkAction pending.
        releaseDislikeStatusCheck()
        dislikeActionChecker.postDelayed(checkAction, DISLIKE_STATUS_CHECK_DELAY)
    }

    private fun releaseDislikeStatusCheck() {
        dislikeActionChecker.removeCallbacksAndMessages(null)
    }

    fun isPlaying() = playerState == State.PLAYING

    companion object {
        /**
         * Milliseconds, as Handler.postDelayed expects.
         */
        private const val DISLIKE_STATUS_CHECK_DELAY = 5000L
    }
}
