/*
 * Holds one ExoPlayer that callers create with prepare, then feed media through playUri,
 * playMediaSource or playMediaItem, and control with the volume, seek, stop and release methods.
 * Every control method goes through the nullable exoPlayer field, so before prepare or after
 * release it does nothing or returns a fallback value. The companion builds data source factories:
 * plain file reads for progressive local playback, and HTTP with a user agent and Cookie header
 * for HLS streams.
 */
package com.quamelia.evritix.managers

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.Util
import timber.log.Timber

open class BaseExoPlayer(protected val context: Context) {
    companion object {
        /**
         * Passed to Util.getUserAgent, which combines it with app and platform details into the
         * User-Agent header.
         */
        private const val EXO_USER_AGENT = "Exo2"

        /**
         * Every call of the returned factory hands back a new, unopened file source; the player
         * opens and closes it.
         */
        fun createLocalMediaSourceFactory(uri: Uri): DataSource.Factory {
            return DataSource.Factory { FileDataSource() }
        }

        fun createHlsMediaSourceFactory(
            context: Context,
            cookie: String?
        ): HlsMediaSource.Factory {
            // Every HTTP request made for the HLS stream, playlists and segments alike, carries
            // the given cookie as its Cookie header.
            return HlsMediaSource.Factory(
                DefaultHttpDataSource.Factory()
                    .setUserAgent(Util.getUserAgent(context, EXO_USER_AGENT))
                    .setDefaultRequestProperties(mapOf("Cookie" to (cookie ?: "")))
            )
        }
    }

    /**
     * Null before prepare and after release; subclasses share this same instance.
     */
    protected var exoPlayer: ExoPlayer? = null

    /**
     * The callback runs synchronously with the freshly built player, so callers can attach
     * listeners before loading media.
     */
    open fun prepare(onPrepared: (ExoPlayer) -> Unit) {
        exoPlayer = prepareInstance()
        onPrepared(exoPlayer!!)
    }

    /**
     * Releasing the earlier player first means repeated prepare calls never leave an old instance
     * holding decoders and audio focus.
     */
    private fun prepareInstance(): ExoPlayer {
        exoPlayer?.release()
        exoPlayer = ExoPlayer.Builder(context).build()

        return exoPlayer!!
    }

    fun isInitialized() = (exoPlayer != null)

    fun isPlaying() = exoPlayer?.isPlaying ?: false

    fun getVolume() = exoPlayer?.volume ?: 0f

    fun setVolume(volume: Float) {
        exoPlayer?.volume = volume
    }

    fun setPlayWhenReady(playWhen: Boolean) {
        exoPlayer?.playWhenReady = playWhen
    }

    fun getPlayWhenReady() = exoPlayer?.playWhenReady ?: false

    fun getContentDuration() = exoPlayer?.duration ?: 0L

    fun release() {
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Unlike the other getters, this returns null rather than a default when there is no player.
     */
    fun getCurrentPosition() = exoPlayer?.currentPosition

    fun getSessionId() = exoPlayer?.audioSessionId ?: 0

    /**
     * Passing true resets the position to the default start of the new source.
     */
    fun playMediaSource(mediaSource: MediaSource, autoPlay: Boolean = true) =
        setSourceAndPlay(autoPlay) { player ->
            player.setMediaSource(mediaSource, true)
        }

    fun playMediaItem(mediaItem: MediaItem, autoPlay: Boolean = true) =
        setSourceAndPlay(autoPlay) { player ->
            player.setMediaItem(mediaItem, true)
        }

    /**
     * playWhenReady is set before prepare, so with autoPlay true playback begins as soon as enough
     * is buffered; the whole call yields null without a player.
     */
    private fun setSourceAndPlay(autoPlay: Boolean = true, sourceSetter: (player: ExoPlayer) -> Unit) =
        exoPlayer?.let { player ->
            player.playWhenReady = autoPlay

            sourceSetter(player)
            player.prepare()
        }

    /**
     * The default factory reads from local files, so remote uris need a different factory passed
     * in.
     */
    fun playUri(
        uri: Uri,
        autoPlay: Boolean = true,
        dataSourceFactory: DataSource.Factory = createLocalMediaSourceFactory(uri)
    ) = exoPlayer?.run {
        // Exceptions from building or setting the source are logged instead of thrown to the
        // caller.
        exoPlayer?.runCatching {
            val mediaItem = MediaItem.fromUri(uri)

            val mediaSource = ProgressiveMediaSource
                .Factory(dataSourceFactory)
                .createMediaSource(mediaItem)

            playMediaSource(mediaSource, autoPlay = autoPlay)
        }?.apply {
            onFailure {
                Timber.e(it, "Error SamplePlaybackStream.playAudio")
            }
        }
    }

    fun stop() {
        runCatching {
            exoPlayer?.stop()
        }.apply {
            onFailure {
                Timber.e(it, "Error SamplePlaybackStream.stopAudio")
            }
        }
    }

    /**
     * Prepares the already set media again, for example after a playback error, without replacing
     * it.
     */
    fun retry() {
        exoPlayer?.prepare()
    }

    fun seekTo(positionMs: Long) {
        exoPlayer?.seekTo(positionMs)
    }
}
