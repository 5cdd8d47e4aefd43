/*
 * Routes volume and playback requests for each audio channel to a per-channel stream held in one
 * mutable map, and keeps levels in the settings manager's user settings. Construction fills the
 * map, then subscribes to screen-state events and applies stored levels. A screen-off event zeroes
 * and stops every channel without saving, and any other state reapplies stored levels and restores
 * the master level captured at mute time. Play, stop, listener and focus calls go through
 * SamplePlaybackStream casts, so channels whose stream is null or of another type ignore them. A
 * duck-mode flag decides whether sample playback requests audio focus and releases it on
 * completion.
 */
package com.quamelia.evritix.audio

import android.content.Context
import com.quamelia.evritix.data.SbcScreenState
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.AudioSample
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.util.BuildUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class AudioPlaybackManager(
    private val context: Context,
    private val settingsManager: SettingsManager,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val coachingEngine: CoachingEngine,
    buildUtils: BuildUtils
) : AudioMixer {

    /**
     * When true, playAudioSample requests audio focus before playing on a channel whose volume is
     * above zero, and releases it when that sample completes.
     */
    private var duckModeEnabled = false

    /**
     * Master level captured at the first mute(). It stays set across repeated mutes, so a second
     * screen-off does not overwrite it with zero, and reloadSettings clears it after restoring.
     */
    private var masterVolumeBeforeMute: Float? = null

    /**
     * Every channel has a key from the start; EVRITIX_RADIO and VIDEO stay null until addStream.
     * Null entries are skipped by volume and playback calls, but their settings are still saved.
     */
    internal val audioStreams: MutableMap<AudioChannel, AudioStream?> = mutableMapOf(
        AudioChannel.MASTER to SystemAudioStream(context),
        AudioChannel.SOUND_EFFECTS to SamplePlaybackStream(context, AudioSample.SAMPLE_TONES_MIXER, buildUtils.isUsbConnectionTypeBuild),
        AudioChannel.HAL_SPEECH to HalPlaybackStream(context, buildUtils.isUsbConnectionTypeBuild, this::setCoachingVolume),
        AudioChannel.EVRITIX_RADIO to null,
        AudioChannel.VIDEO to null,
        AudioChannel.MIP_APP to SamplePlaybackStream(context, AudioSample.MIP_APP, buildUtils.isUsbConnectionTypeBuild)
    )

    /**
     * Must follow the audioStreams initializer, because both calls read the map during
     * construction.
     */
    init {
        observerScreenOffEvents()
        reloadSettings()
    }

    /**
     * Public volume changes are always saved before they are applied.
     */
    override fun setVolume(channel: AudioChannel, volume: Float) = setVolume(channel, volume, true)

    /**
     * When saveToSettings is false, only the live stream changes, which lets mute() zero channels
     * while the stored levels survive for reloadSettings.
     */
    private fun setVolume(channel: AudioChannel, volume: Float, saveToSettings: Boolean) {
        val stream = audioStreams[channel]

        if (saveToSettings) {
            // A MIP_APP change is spread to every channel. For example, setting 0.6 stores 0.6 for
            // all channels and applies it to every non-master stream, and then the last line
            // applies it to the MIP_APP stream again.
            if (channel == AudioChannel.MIP_APP) {
                updateVolumeWhenMipAppChanged(volume)
            } else {
                saveVolumeSettings(channel, volume)
            }
        }

        stream?.setVolume(volume)
    }


    /**
     * Screen OFF mutes, and every other state, including a repeated ON, reloads the stored levels;
     * the handling runs on the main thread.
     */
    private fun observerScreenOffEvents() {
        launcherBroadcastManager.screenStateObservable
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { state: SbcScreenState ->
                if (state === SbcScreenState.OFF) mute() else reloadSettings()
            }
            .subscribe()
    }

    private fun mute() {
        if (masterVolumeBeforeMute == null) masterVolumeBeforeMute = getVolume(AudioChannel.MASTER)
        // Each channel, including MASTER, is zeroed without saving and its sample playback is
        // stopped; channels with a null or non-sample stream skip the stop.
        for (channel in AudioChannel.values()) {
            setVolume(channel, 0f, false)
            stopPlaying(channel)
        }
    }


    /**
     * MASTER's stream level is left alone, but its stored setting is still overwritten with the
     * MIP_APP value, as is every other key, including those with null streams.
     */
    private fun updateVolumeWhenMipAppChanged(volume: Float) {
        for (entry in audioStreams.entries) {
            if (entry.key != AudioChannel.MASTER) {
                entry.value?.setVolume(volume)
            }
            saveVolumeSettings(entry.key, volume)
        }
    }

    /**
     * Does nothing unless the channel holds a SamplePlaybackStream.
     */
    override fun playSampleSound(channel: AudioChannel) {
        (audioStreams[channel] as? SamplePlaybackStream)?.playSampleIfAvailable(context)
    }

    fun getStoredVolume(channel: AudioChannel): Float =
        settingsManager.userSettings.getVolumeLevel(channel)


    private fun saveVolumeSettings(channel: AudioChannel, volume: Float) =
        settingsManager.userSettings.saveVolumeLevel(channel, volume)

    /**
     * Use this function if you change the volume externally and you want
     * the Audio playback manager to pick up the changes
     */
    fun reloadSettings() {
        for (entry in audioStreams.entries) {
            // MASTER is the system stream and keeps its live level rather than the stored one;
            // a level zeroed by mute() is put back to what it was before.
            if (entry.key != AudioChannel.MASTER) {
                val volume = settingsManager.userSettings.getVolumeLevel(entry.key)
                entry.value?.setVolume(volume)
            } else {
                masterVolumeBeforeMute?.let { entry.value?.setVolume(it) }
                masterVolumeBeforeMute = null
            }
        }
    }


    /**
     * Only the system stream reports a live level. Every other channel, even one with a live
     * stream, answers with its stored setting, and a missing system stream also falls back to the
     * stored value.
     */
    override fun getVolume(channel: AudioChannel): Float {
        return (audioStreams[channel] as? SystemAudioStream)?.volume
            ?: return getStoredVolume(channel)
    }

    /**
     * Replaces whatever stream the channel held; the new stream gets no stored level until the
     * next reloadSettings or setVolume.
     */
    fun addStream(channel: AudioChannel, stream: AudioStream) {
        Timber.d("Adding Stream to ${channel.mixerIndex}")
        audioStreams[channel] = stream
    }

    /**
     * Keeps the channel key with a null value, so its settings are still saved while volume and
     * playback calls skip it.
     */
    fun disableStream(channel: AudioChannel) {
        Timber.d("Disabling Stream on ${channel.mixerIndex}")
        audioStreams[channel] = null
    }

    fun playAudioSample(sample: AudioSample, channel: AudioChannel) {
        // Sound effects are dropped, not queued, while HAL speech is playing; other channels play
        // regardless.
        if (channel == AudioChannel.SOUND_EFFECTS && isHalPlaying()) {
            Timber.v("$sample not played because Hal talking")
            return
        } else {
            // The listener is registered before focus is requested and playback starts, so that
            // completion can remove it and release focus.
            val audioListener = object : AudioListener {
                override fun onAudioComplete(audioSource: AudioSource) {
                    (audioStreams[channel] as? SamplePlaybackStream)?.removeAudioListener(this)

                    // Duck mode is checked again at completion rather than remembered from the
                    // start of playback.
                    if (duckModeEnabled) {
                        (audioStreams[channel] as? SamplePlaybackStream)?.releaseAudioFocus()
                    }
                }

                override fun onAudioStarted() {}
            }

            (audioStreams[channel] as? SamplePlaybackStream)?.setAudioListener(audioListener)

            // Muted channels skip the focus request, so they do not duck other audio.
            if (duckModeEnabled && getVolume(channel) > 0) {
                (audioStreams[channel] as? SamplePlaybackStream)?.requestAudioFocus()
            }

            (audioStreams[channel] as? SamplePlaybackStream)?.playAudioSample(sample, context)
        }
    }

    /**
     * Stops any currently playing track on the channel.
     */
    fun stopPlaying(channel: AudioChannel) {
        (audioStreams[channel] as? SamplePlaybackStream)?.stopAudio()
    }

    /**
     * shouldDuck only narrows a duck mode that is already enabled: null or false turns it off and
     * true keeps it on. When duck mode is off, the argument has no effect, and any change lasts
     * beyond this call.
     */
    fun playAudioSample(sample: AudioSample, channel: AudioChannel, shouldDuck: Boolean?) {
        if (duckModeEnabled) {
            this.duckModeEnabled = shouldDuck ?: false
        }
        playAudioSample(sample, channel)
    }

    /**
     * Completes when the channel's stream reports that the sample finished. The listener and
     * playback are set up again for each subscription, and if the channel has no
     * SamplePlaybackStream the Completable never terminates.
     */
    fun playAudioCompletable(sample: AudioSample, channel: AudioChannel): Completable =
        Completable.create { emitter ->

            (audioStreams[channel] as? SamplePlaybackStream)?.setAudioListener(object : AudioListener {
                override fun onAudioComplete(audioSource: AudioSource) {
                    (audioStreams[channel] as? SamplePlaybackStream)?.removeAudioListener(this)
                    emitter.onComplete()
                }

                override fun onAudioStarted() {}
            })

            (audioStreams[channel] as? SamplePlaybackStream)?.playAudioSample(sample, context)
        }

    /**
     * Uses the same HAL-speech gate as playAudioSample, but handles no listener or audio focus.
     */
    fun playAudioSampleFromUrl(sampleUrl: String, channel: AudioChannel) {
        if (channel == AudioChannel.SOUND_EFFECTS && isHalPlaying()) {
            Timber.v("$sampleUrl not played because Hal talking")
            return
        } else {
            Timber.d("Playing sample $sampleUrl on ${channel.mixerIndex}")
            (audioStreams[channel] as? SamplePlaybackStream)?.playAudioFromUrl(sampleUrl)
        }
    }


    /**
     * Passed to the HAL stream at construction, so its volume changes reach the coaching engine.
     */
    private fun setCoachingVolume(volume: Float) {
        coachingEngine.setVolume(volume)
    }

    fun stopHalSpeaking() {
        (audioStreams[AudioChannel.HAL_SPEECH] as? SamplePlaybackStream)?.stopAudio()
    }

    fun artificiallyDuckAudio() {
        (audioStreams[AudioChannel.HAL_SPEECH] as? SamplePlaybackStream)?.requestAudioFocus()
    }

    fun unduckAudio() {
        (audioStreams[AudioChannel.HAL_SPEECH] as? SamplePlaybackStream)?.releaseAudioFocus()
    }

    /**
     * False when the HAL_SPEECH entry is null, is not a SamplePlaybackStream, or has no player.
     */
    private fun isHalPlaying(): Boolean =
        (audioStreams[AudioChannel.HAL_SPEECH] as? SamplePlaybackStream)?.exoPlayer?.isPlaying() ?: false


    // ---------- External Listeners ---------- //
    fun setStreamListener(listener: AudioListener?, channel: AudioChannel) {
        // A null listener is ignored rather than clearing existing listeners; clearStreamListeners
        // does that.
        listener?.apply {
            (audioStreams[channel] as? SamplePlaybackStream)?.setAudioListener(this)
        }
    }

    /**
     * Focus is released before the listeners are dropped, because this also removes
     * playAudioSample's completion listener, which releases focus in duck mode.
     */
    fun clearStreamListeners(channel: AudioChannel) {
        (audioStreams[channel] as? SamplePlaybackStream)?.releaseAudioFocus()
        (audioStreams[channel] as? SamplePlaybackStream)?.clearAudioListeners()
    }

    companion object {
        /**
         * Level applied to VIDEO by duckVideoVolume when no value is passed.
         */
        const val DEFAULT_DUCK_VOLUME = 0.25f
    }

    /**
     * Callbacks registered on a SamplePlaybackStream; onAudioComplete receives the source that
     * finished.
     */
    interface AudioListener {
        fun onAudioStarted()
        fun onAudioComplete(audioSource: AudioSource)
    }

    /**
     * A null listener leaves the visualizer untouched.
     */
    fun enableVisualizer(waveformListener: WaveformListener?, channel: AudioChannel) {
        if (waveformListener != null) {
            (audioStreams[channel] as? SamplePlaybackStream)?.initVisualizer(waveformListener)
        }
    }

    fun enableDuckMode() {
        this.duckModeEnabled = true
    }

    fun disableDuckMode() {
        this.duckModeEnabled = false
    }

    fun duckVideoVolume(duckedVolume: Float = DEFAULT_DUCK_VOLUME) {
        audioStreams[AudioChannel.VIDEO]?.setVolume(duckedVolume)
    }

    /**
     * Restores the stored VIDEO level, which duckVideoVolume never overwrites because it bypasses
     * settings.
     */
    fun unduckVideoVolume() {
        audioStreams[AudioChannel.VIDEO]?.setVolume(getStoredVolume(AudioChannel.VIDEO))
    }

    /**
     * Receives waveform bytes from a stream's visualizer, which enableVisualizer sets up.
     */
    interface WaveformListener {
        fun onWaveformAvailable(bytes: ByteArray)
    }

}
