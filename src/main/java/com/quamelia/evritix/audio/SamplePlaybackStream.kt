/*
 * Plays bundled raw-resource samples or remote URLs through one player, keeps software volume
 * within 0..1, manages a transient audio-focus request, and can tap the player's audio session for
 * waveform data. Each play method records an AudioSource in activeSource. When the player reports
 * STATE_ENDED, the listener reads and clears that source and hands it to every registered
 * AudioListener. requestAudioFocus runs its callback 300 ms after focus is granted, so playback
 * started from that callback follows a granted request.
 */
package com.quamelia.evritix.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.audiofx.Visualizer
import android.net.Uri

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.quamelia.evritix.data.enums.AudioSample
import com.quamelia.evritix.data.enums.getResourceId
import com.quamelia.evritix.managers.BaseExoPlayer

import java.util.Timer
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.concurrent.schedule

import timber.log.Timber

//Handles interface to stereo volume, playing audio samples and streams and Android audio focus.
open class SamplePlaybackStream(val context: Context, private val audioSample: AudioSample?, private val isWiredConnection: Boolean): AudioStream {
    /**
     * A copy-on-write set stores a duplicate listener once, and notification iterates a snapshot,
     * so a listener can add or remove listeners during onAudioComplete without a
     * ConcurrentModificationException.
     */
    private val streamListeners = CopyOnWriteArraySet<AudioPlaybackManager.AudioListener>()
    /**
     * The block handed to prepare attaches the listener that turns STATE_ENDED into
     * onAudioComplete.
     */
    val exoPlayer = BaseExoPlayer(context).apply { prepare { it.addListener(createExoPLayerListener()) } }
    /**
     * Holds the origin of the audio now playing; each play method sets it, and it is read and
     * cleared when playback ends.
     */
    private var activeSource: AudioSource? = null
    private var audioManager : AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var visualizer : Visualizer? = null
    private var focusRequestApi26: AudioFocusRequest? = null
    /**
     * True only when the latest focus request returned AUDIOFOCUS_REQUEST_GRANTED; a delayed or
     * failed result sets it to false.
     */
    private var playbackNowAuthorizedApi26 = false
    private var streamVolume = 0f

    val isPlaying: Boolean
        get() = exoPlayer.isPlaying()

    private fun createExoPLayerListener(): Player.Listener {
        val l: Player.Listener = object : Player.Listener {
            override fun onPlaybackStateChanged(@Player.State state: Int) {
                val sStateString = toPlaybackString(state)
                Timber.d("onPlayerStateChanged() state: $sStateString")
                super.onPlaybackStateChanged(state)
                if(state == Player.STATE_ENDED)
                this@SamplePlaybackStream.onAudioComplete()
            }
        }
        return l
    }

    /**
     * activeSource is cleared before notifying, so a listener that starts new playback records a
     * fresh source that this method does not overwrite. If no source was recorded, checkNotNull
     * throws on the first listener and the catch logs it, so no listener hears about that
     * completion. An exception from one listener likewise stops the remaining ones.
     */
    protected open fun onAudioComplete() {
        val source = activeSource
        activeSource = null
        try {
            streamListeners.forEach {
                it.onAudioComplete(checkNotNull(source))
            }
        } catch (e : Throwable) {
            Timber.e(e, "Trying to update invalid stream listener!")
        }
    }

    private fun toPlaybackString(state: Int): String {
        return when (state) {
            Player.STATE_IDLE -> "STATE_IDLE"
            Player.STATE_READY -> "STATE_READY"
            Player.STATE_BUFFERING -> "STATE_BUFFERING"
            Player.STATE_ENDED -> "STATE_ENDED"
            else -> "STATE_NOT_RECOGNIZED"
        }
    }

    fun setAudioListener(listener: AudioPlaybackManager.AudioListener)
    {
        streamListeners.add(listener)
    }

    fun removeAudioListener(listener: AudioPlaybackManager.AudioListener)
    {
        streamListeners.remove(listener)
    }

    fun clearAudioListeners()
    {
        streamListeners.clear()
    }

    fun releaseAudioFocus()
    {
        focusRequestApi26?.let{
            audioManager.abandonAudioFocusRequest(it)
        }
    }

    /**
     * The focus request is built once and reused, so releaseAudioFocus abandons the same request
     * that was granted. AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK lets other audio keep playing at lower
     * volume while the sample sounds.
     */
    fun requestAudioFocus(requestGrantedCallback: (() -> Unit)? = null) {
        focusRequestApi26 = focusRequestApi26 ?:
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                        .setAudioAttributes(
                                AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                        .build())
                        .build()

        val grantedResult = focusRequestApi26?.let {
            audioManager.requestAudioFocus(it) }
        playbackNowAuthorizedApi26 = grantedResult != null &&
                grantedResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED

        //If we just got permission to play audio, schedule a callback with a short delay.
        if(playbackNowAuthorizedApi26)
        // The timer is non-daemon, and the task cancels its own timer, so the thread ends after
        // one run. The callback runs on the timer thread, not on the caller's thread.
        Timer("DelayedPlay", false).also { timer -> timer.schedule(300L) {
            timer.cancel()
            requestGrantedCallback?.invoke()
        } }
        else
        Timber.v("SamplePlaybackStream not allowed to play.")
    }

    //This offers software volume control.
    override fun setVolume(volume : Float)
    {
        // Clamps to 0..1 before storing and applying the value; for example, 1.4 becomes 1 and
        // -0.2 becomes 0.
        var volume = volume
        if(volume < 0)
        {
            Timber.d("Warning: SamplePlaybackStream.setVolume below 0, volume limited to 0")
            volume = 0f
        } else if(volume > 1)
        {
            Timber.d("Warning: SamplePlaybackStream.setVolume above 1, volume limited to 1")
            volume = 1f
        }
        streamVolume = volume
        exoPlayer.setVolume(streamVolume)
    }

    /**
     * Does nothing when no sample was given at construction. activeSource is set after
     * playAudioSample returns, so it replaces the LocalHalSample that call recorded, and
     * completion reports VolumeChannelSample.
     */
    open fun playSampleIfAvailable(context: Context)
    {
        audioSample?.let {
            playAudioSample(audioSample, context)
            activeSource = AudioSource.VolumeChannelSample
        }
    }

    open fun playAudioSample(sample: AudioSample, context: Context)
    {
        // The wired-connection flag picks which resource variant of the sample is played.
        val resourceId = sample.getResourceId(isWiredConnection)
        // Recorded before playback starts so the completion callback can report which sample
        // ended.
        activeSource = AudioSource.LocalHalSample(sample)
        // Every call of the factory hands back a new, unopened source; the player opens and
        // closes it.
        exoPlayer.playUri(RawResourceDataSource.buildRawResourceUri(resourceId)) { RawResourceDataSource(context) }
    }

    fun playAudioFromUrl(url : String)
    {
        try {
            val uri = Uri.parse(url)
            // Any failure is logged. activeSource changes only if parsing succeeded.
            activeSource = AudioSource.Remote(url)
            exoPlayer.playMediaItem(MediaItem.fromUri(uri))
        } catch (e: Throwable) {
            Timber.e(e, "Error playAudioFromUrl")
        }
    }

    fun stopAudio()
    {
        exoPlayer.stop()
    }

    fun initVisualizer(waveformListener: AudioPlaybackManager.WaveformListener) {
        try {
            // Releasing any earlier visualizer first keeps at most one bound to the player's
            // session.
            releaseVisualizer()
            Timber.d("activating visualizer")
            visualizer = Visualizer(exoPlayer.getSessionId()).apply {
                val range = Visualizer.getCaptureSizeRange()
                // range[1] is the largest capture size the device allows, which gives the longest
                // waveform buffer per callback.
                captureSize = range[1]
            }

            //The callback to handle the data
            val captureListener : Visualizer.OnDataCaptureListener = object : Visualizer.OnDataCaptureListener {
                override fun onWaveFormDataCapture(
                        visualizer: Visualizer,
                        bytes: ByteArray,
                        samplingRate: Int
                ) {
                    waveformListener.onWaveformAvailable(bytes)
                }

                // Only waveform capture is requested (the flags passed are true, false), so FFT
                // data never arrives here.
                override fun onFftDataCapture(
                        visualizer: Visualizer,
                        bytes: ByteArray,
                        samplingRate: Int
                ) {
                }
            }

            //Set the callback and enable the visualizer
            visualizer?.setDataCaptureListener(
                    captureListener, Visualizer.getMaxCaptureRate() / 2, true, false
            )
            // Capture starts only after the listener is registered at half the maximum capture
            // rate. Any exception during setup is logged, and the visualizer is left in whatever
            // state it reached.
            visualizer?.enabled = true
        } catch (e: Exception) {
            Timber.e("Error initVisualizer: " + e.localizedMessage)
        }
    }

    private fun releaseVisualizer() {
        try {
            // Disables capture before releasing; the field is cleared only if neither call throws.
            visualizer?.apply {
                enabled = false
                release()
            }
            visualizer = null
        } catch (e: Exception) {
            Timber.e("Error releaseVisualizer: " + e.localizedMessage)
        }
    }

}
