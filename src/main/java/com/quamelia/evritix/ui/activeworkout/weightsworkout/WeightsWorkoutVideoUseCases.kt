/*
 * Wraps a WorkoutExoPlayer for the weights workout screen: it binds the player to a
 * StyledPlayerView, starts an HLS stream with an optional cookie, and republishes playback through
 * two RxJava subjects. configureVideoPlayer registers this object as the VIDEO audio stream, then
 * either rebinds an initialized player or prepares a fresh one and attaches a single cached
 * listener. That listener maps play-when-ready and playback state onto PlayerState and stores the
 * last error. networkConnectedResumeVideo reads that stored error to decide on a retry, and clear
 * detaches the listener, releases the player and resets both fields.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioStream
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.managers.BaseExoPlayer
import com.quamelia.evritix.managers.SubtitleTrack
import com.quamelia.evritix.managers.VideoSubtitleManager
import com.quamelia.evritix.managers.WorkoutExoPlayer
import com.quamelia.evritix.util.runOnUiThread
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Implements AudioStream so the audio playback manager, once given this object under
 * AudioChannel.VIDEO, can drive the video volume through setVolume.
 */
class WeightsWorkoutVideoUseCases(
        private val appContext: Context,
        private val audioPlaybackManager: AudioPlaybackManager,
        private val videoSubtitleManager: VideoSubtitleManager,

        private val workoutExoPlayer: WorkoutExoPlayer = WorkoutExoPlayer(appContext, audioPlaybackManager)
) : AudioStream {

    /**
     * Built on the first preparePlayer and reused afterwards, so clear can remove the same
     * instance it added.
     */
    private var playerListener: Player.Listener? = null
    /**
     * Written by onPlayerError, read by networkConnectedResumeVideo, and reset after a retry or by
     * clear.
     */
    private var lastPlayerError: PlaybackException? = null

    /**
     * PublishSubject does not replay, so subscribers only see positions and states emitted after
     * they subscribe.
     */
    val playerPositionSubject = PublishSubject.create<Long>()
    val playerStateSubject = PublishSubject.create<PlayerState>()

    fun getVideoDuration() = workoutExoPlayer.getContentDuration()

    fun clear() {
        // Listener removal goes through prepare to reach the ExoPlayer instance, and it must run
        // before release.
        playerListener?.let { workoutExoPlayer.prepare { exoPlayer -> exoPlayer.removeListener(it) } }
        videoSubtitleManager.disableRoundedSubtitles()
        workoutExoPlayer.release()
        playerListener = null
        lastPlayerError = null
    }

    fun configureVideoPlayer(playerView: StyledPlayerView, repeat: Boolean = false) {
        prepareCommonPlayer(playerView, repeat)
    }


    /**
     * Schedules one message per step from 0 up to totalMillis inclusive: 3000 with step 1000 gives
     * 0, 1000, 2000, 3000, while 2500 gives 0, 1000, 2000; a negative total schedules none, and
     * the require stops a zero step from looping forever.
     */
    fun configureWorkoutClockEvents(totalMillis: Long, interval: Long = 1000) {
        require(interval > 0) { "Step must be positive, was: $interval." }

        var currentMillis = 0L
        while (currentMillis <= totalMillis) {
            // Each message reports the position it was scheduled for
            val positionMillis = currentMillis
            createTimedMessage(PlayerMessage.Target { _, _ ->
                playerPositionSubject.onNext(positionMillis)
            }, positionMillis)
            currentMillis += interval
        }
    }

    fun createTimedMessage(target: PlayerMessage.Target, positionMs: Long) {
        workoutExoPlayer.createTimedMessage(target, positionMs)
    }

    fun playWorkoutVideo(videoWorkoutCookie: String?, videoWorkoutUrl: String?) {
        try {
            // Any exception thrown while building or starting the source is only logged, so
            // nothing is pushed to playerStateSubject.
            val mediaSource: MediaSource = (BaseExoPlayer.createHlsMediaSourceFactory(appContext, videoWorkoutCookie).createMediaSource(MediaItem.fromUri(Uri.parse(videoWorkoutUrl))))
            workoutExoPlayer.playMediaSource(mediaSource)
        } catch (e: Exception) {
            Timber.e("Unable to parse video workout url")
        }
    }

    private fun prepareCommonPlayer(playerView: StyledPlayerView?, repeat: Boolean) {
        // A null view does nothing at all, not even the audio stream registration.
        if (playerView != null) {
            audioPlaybackManager.addStream(AudioChannel.VIDEO, this)

            // An already initialized player only gets its surface and repeat mode rebound; no
            // listener is added on this path.
            if (workoutExoPlayer.isInitialized()) {
                updateConfiguration(playerView, repeat)
            } else {
                preparePlayer(playerView, repeat)
            }

        }
    }

    private fun updateConfiguration(playerView: StyledPlayerView, repeat: Boolean) {
        workoutExoPlayer.onUpdateConfiguration { exoPlayer -> prepareSurface(playerView, exoPlayer, repeat) }
    }

    private fun preparePlayer(playerView: StyledPlayerView, repeat: Boolean) {
        workoutExoPlayer.prepare { exoPlayer ->
            prepareSurface(playerView, exoPlayer, repeat)

            if (playerListener == null) {
                playerListener = createPlayerListener(exoPlayer)
            }
            playerListener?.let { exoPlayer.addListener(it) }
        }
    }

    private fun prepareSurface(playerView: StyledPlayerView, exoPlayer: ExoPlayer, repeat: Boolean) {
        playerView.player = exoPlayer
        // With repeat set, REPEAT_MODE_ALL loops the media; otherwise playback stops at the end.
        playerView.player?.let { it.repeatMode = if (repeat) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF }
        playerView.hideController()
        // The controller is both hidden and disabled so touches cannot bring it back.
        playerView.useController = false

        videoSubtitleManager.enableRoundedSubtitles(playerView)
    }

    private fun createPlayerListener(exoPlayer: ExoPlayer): Player.Listener {
        return object : Player.Listener {

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                checkOnPlayerStateChanged(exoPlayer.playWhenReady, playbackState)
            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                super.onPlayWhenReadyChanged(playWhenReady, reason)
                checkOnPlayerStateChanged(playWhenReady, exoPlayer.playbackState)
            }

            private fun checkOnPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Branch order decides the state: ENDED wins whatever playWhenReady is, BUFFERING
                // only counts while playing, and any other state with playWhenReady true maps to
                // IDLE. For example, playWhenReady false with STATE_BUFFERING falls through to
                // PAUSED.
                when {
                    playWhenReady && playbackState == Player.STATE_READY -> {
                        Timber.d("Duration: ${exoPlayer.duration}")
                        playerStateSubject.onNext(PlayerState.PLAYING)
                    }
                    playbackState == Player.STATE_ENDED -> {
                        playerStateSubject.onNext(PlayerState.ENDED)
                    }
                    playWhenReady && playbackState == Player.STATE_BUFFERING -> {
                        playerStateSubject.onNext(PlayerState.BUFFERING)
                    }
                    playWhenReady -> {
                        playerStateSubject.onNext(PlayerState.IDLE)
                    }
                    else -> {
                        playerStateSubject.onNext(PlayerState.PAUSED)
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                lastPlayerError = error
                Timber.e(error, "Video Player----Error at position ${getVideoPosition()}")
                // Only HTTP data source failures emit ERROR; other errors are logged and stored
                // but produce no state.
                if (error.cause is HttpDataSource.HttpDataSourceException) {
                    playerStateSubject.onNext(PlayerState.ERROR)
                }
            }
        }
    }

    fun networkConnectedResumeVideo(forceRetry: Boolean): Boolean {
        if (forceRetry) {
            Timber.v("networkConnectedResumeVideo forceRetry")
        } else {
            Timber.v("networkConnectedResumeVideo from ${lastPlayerError?.cause}")
        }

        // A retry happens when it is forced or when the stored error came from HTTP. Clearing the
        // error afterwards means a second unforced call returns false until a new error arrives.
        var retry = forceRetry
        lastPlayerError?.let {
            if (it.cause is HttpDataSource.HttpDataSourceException) retry = true
        }
        if (retry) {
            workoutExoPlayer.retry()
            lastPlayerError = null
        }
        return retry
    }

    override fun setVolume(volume: Float) {
        var finalVolume = volume

        // Clamps to 0..1, so -0.2 becomes 0, 1.5 becomes 1 and 0.7 passes through unchanged.
        when {
            volume < 0f -> {
                Timber.d("Warning: WorkoutWeightsPresenter.setVolume below 0, volume limited to 0")
                finalVolume = 0f
            }
            volume > 1f -> {
                Timber.d("Warning: WorkoutWeightsPresenter.setVolume above 1, volume limited to 1")
                finalVolume = 1f
            }
        }
        setVideoPlayerVolume(finalVolume)
    }

    private fun setVideoPlayerVolume(volume: Float) {
        workoutExoPlayer.setVolume(volume)
    }

    /**
     * The position is truncated to Int, and a null position from the player reads as 0.
     */
    fun getVideoPosition(): Int = (workoutExoPlayer.getCurrentPosition()?.toInt() ?: 0)

    fun getSubtitleTracks(): List<SubtitleTrack> = workoutExoPlayer.getSubtitleTracks()

    fun selectSubtitle(track: SubtitleTrack?) {
        workoutExoPlayer.selectSubtitle(track)
    }

    fun seekVideo(positionMillis: Int) {
        Timber.d("seekVideo - ${getVideoPosition()} to $positionMillis")
        workoutExoPlayer.seekTo(positionMillis.toLong())
    }

    fun pauseVideo() {
        // Play, pause and stop are posted through runOnUiThread, while seek and subtitle calls run
        // on the caller's thread.
        runOnUiThread {
            workoutExoPlayer.setPlayWhenReady(false)
        }
    }

    fun resumeVideo() {
        runOnUiThread {
            workoutExoPlayer.setPlayWhenReady(true)
        }
    }

    fun stopVideo() {
        runOnUiThread {
            workoutExoPlayer.stop()
        }
    }

    /**
     * This class never emits PREPARING itself; the other values come from the listener mapping or
     * from HTTP errors.
     */
    enum class PlayerState {
        PREPARING,
        IDLE,
        BUFFERING,
        PLAYING,
        PAUSED,
        ENDED,
        ERROR
    }
}
