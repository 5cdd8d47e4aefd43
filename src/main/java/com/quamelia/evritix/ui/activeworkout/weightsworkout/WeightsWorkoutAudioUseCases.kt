package com.quamelia.evritix.ui.activeworkout.weightsworkout

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.FeedbackMessage
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.AudioSample
import com.quamelia.evritix.data.enums.TtsState
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.viewmodel.VolumeViewModel
import com.quamelia.evritix.voicesupport.VoiceSupportManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Handles the encapsulation of any non pass through logic related to audio operations when working with audio during a weights
 * workout.
 */
class WeightsWorkoutAudioUseCases(
    private val audioPlaybackManager: AudioPlaybackManager,
    private val voiceSupportManager: VoiceSupportManager,
    private val workoutManager: WeightsWorkoutManager,
    private val musicManager: MusicManager,
    private val accessManager: AccessManager
) {
    /**
     * Set before rep feedback starts and cleared only by its completion callback or by
     * cancelTextToSpeech. While it is true, further rep feedback and repetition earcons are
     * dropped, not queued.
     */
    @Volatile
    private var isRepFeedbackPlaying = false
    /**
     * Holds only the latest speech-completion subscription. It is kept outside compositeDisposable
     * and is disposed on its own.
     */
    @Volatile
    private var ttsCallbackDisposable: Disposable? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val ttsStateSubject: Observable<TtsState>
        get() = voiceSupportManager.ttsState

    /**
     * Cancels any ongoing audio tasks on the [AudioChannel.VIDEO] channel. Interrupts any ongoing text to speech operation.
     */
    fun clear() {
        // Speech and pending earcons are stopped before the video stream is disabled. Duck mode is
        // then turned back on.
        cancelTextToSpeech()
        audioPlaybackManager.disableStream(AudioChannel.VIDEO)
        audioPlaybackManager.enableDuckMode()
    }

    /**
     * Informs the audio player to disable duck mode
     */
    fun disableDuckMode() {
        audioPlaybackManager.disableDuckMode()
    }

    /***
     * Cancels any ongoing text-to-speech, proactive notification or other audio operation happening on either the [AudioChannel.SOUND_EFFECTS]
     * or [AudioChannel.HAL_SPEECH] audio channels.
     */
    fun cancelTextToSpeech() {
        // clear() rather than dispose() keeps the composite usable for later earcons. Pending
        // earcons are dropped, so their chained speech and callbacks never run.
        compositeDisposable.clear()
        ttsCallbackDisposable?.dispose()
        audioPlaybackManager.clearStreamListeners(AudioChannel.SOUND_EFFECTS)
        audioPlaybackManager.clearStreamListeners(AudioChannel.HAL_SPEECH)
        voiceSupportManager.stopTextToSpeech()
        // Must be reset here. The rep feedback callback that would clear the flag cannot run after
        // cancellation, and without the reset rep feedback would stay blocked.
        isRepFeedbackPlaying = false
    }

    /**
     * Plays an earcon ([AudioSample]) on the provided audio channel, [AudioChannel.SOUND_EFFECTS] by default.
     * @param sample The audio sample that will be sent to the audio player to be played.
     * @param audioChannel The audio channel used to play the sample
     * @param callback Optional callback that will be called when the earcon finished playing.
     */
    private fun playEarcon(sample: AudioSample, audioChannel: AudioChannel = AudioChannel.SOUND_EFFECTS, callback: (() -> Unit)? = null) {
        // The completion callback, including any speech chained from it, runs on an io thread, not
        // the main thread.
        audioPlaybackManager
            .playAudioCompletable(sample, audioChannel)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = { callback?.invoke() }, onComplete = { callback?.invoke() }).addTo(compositeDisposable)
    }

    /***
     * Plays a text-to-speech text after an earcon on the [AudioChannel.HAL_SPEECH] channel is finished.
     * @param sample Earcon that will be played on the [AudioChannel.HAL_SPEECH] channel.
     * @param ttsPrompt Prompt that the text-to-speech engine will use to create the audio output.
     */
    private fun playEarconAndTts(sample: AudioSample, ttsPrompt: String, callback: (() -> Unit)? = null) {
        // Speech starts only after the earcon completes. The caller's callback goes to the speech
        // step, so it fires when speaking stops, not when the earcon ends.
        playEarcon(sample, AudioChannel.HAL_SPEECH, callback = { playTextToSpeech(ttsPrompt, callback) })
    }

    /***
     * Plays any text-to-speech output.
     * @param ttsPrompt Text that will be used by the text-to-speech service to produce the audio output.
     * @param callback If the text-to-speech engine finishes speaking an action will be taken.
     */
    private fun playTextToSpeech(ttsPrompt: String, callback: (() -> Unit)? = null) {
        // The state subscription is made before speech is requested, so the STOPPED state for this
        // prompt is not missed.
        callback?.let { ttsCallback ->
            ttsCallbackDisposable?.dispose()
            var disposable: Disposable? = null
            disposable = ttsStateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(
                    onError = {
                        ttsCallback.invoke()
                        disposable?.dispose()
                    },
                    onNext = { state ->
                        if (state == TtsState.STOPPED) {
                            // Fires on the first STOPPED state, then unsubscribes, so the callback
                            // runs at most once per prompt.
                            ttsCallback.invoke()
                            disposable?.dispose()
                        }
                    }
                )
            ttsCallbackDisposable = disposable
        }
        voiceSupportManager.playTextAsSpeech(ttsPrompt)
    }

    /***
     * Interrupts any ongoing audio from playing and plays the end of round earcon.
     */
    fun onEndOfRound() {
        // Cancelling first also resets the rep feedback flag and drops any pending feedback
        // callback.
        cancelTextToSpeech()
        playEarcon(AudioSample.END_OF_ROUND)
    }

    /***
     * Plays a proactive notification on the [AudioChannel.HAL_SPEECH] channel letting the user know
     * that there is an issue with their initial positioning and reminding them to take a specific action.
     * @param feedback The text prompt that will be used by the text-to-speech engine to produce the audio output.
     */
    fun onInitialUserPositioningFeedback(feedback: String, callback: () -> Unit) {
        playProactiveNotification(feedback, callback)
    }

    /***
     * Plays a feedback message on the [AudioChannel.HAL_SPEECH] channel unless another rep feedback is still playing.
     * @param feedback The feedback message the user can hear as text-to-speech and see on their tablet.
     */
    fun onRepFeedback(feedback: FeedbackMessage, callback: (() -> Unit)? = null) {
        // Feedback arriving while earlier feedback is playing is discarded, and its callback is
        // never invoked.
        if (!isRepFeedbackPlaying) {
            isRepFeedbackPlaying = true
            playProactiveNotification(feedback.displayText, callback = {
                isRepFeedbackPlaying = false
                callback?.invoke()
            })
        }
    }

    /***
     * Plays a text-to-speech on the [AudioChannel.HAL_SPEECH] after playing the [AudioSample.LOOKING] earcon.
     * @param ttsPrompt text-to-speech prompt that the engine will use to create the audio output.
     */
    fun onInitialPositioningGuidance(ttsPrompt: String, callback: () -> Unit) {
        // Does not cancel ongoing audio, unlike onInitialPositioningCorrected.
        playEarconAndTts(AudioSample.LOOKING, ttsPrompt, callback)
    }

    /***
     * Plays a text-to-speech on the [AudioChannel.HAL_SPEECH] after playing the [AudioSample.FOUND] earcon.
     * @param ttsPrompt text-to-speech prompt that the engine will use to create the audio output.
     */
    fun onInitialPositioningCorrected(ttsPrompt: String) {
        // Interrupts any guidance still playing, whose callback then never fires, so the
        // confirmation is heard at once.
        cancelTextToSpeech()
        playEarconAndTts(AudioSample.FOUND, ttsPrompt)
    }

    /***
     * Plays the [AudioSample.FOUND] earcon. Since the user is actively performing the workout, the audio output
     * doesn't state what the continuous positioning result is.
     */
    fun onActivePositioningCorrected() {
        playEarcon(AudioSample.FOUND)
    }

    /***
     * Plays the [AudioSample.LOOKING] earcon while the participant is actively performing the workout.
     */
    fun onActivePositioningStateLooking() {
        playEarcon(AudioSample.LOOKING)
    }

    /***
     * Generic operation executed to play any type of notification that should require attention from the user.
     * @param ttsPrompt text-to-speech text prompt.
     * @param callback If the text-to-speech engine finishes speaking an action will be taken.
     */
    private fun playProactiveNotification(ttsPrompt: String, callback: (() -> Unit)? = null) {
        playEarconAndTts(AudioSample.PROACTIVE_NOTIFICATION, ttsPrompt, callback = callback)
    }

    /***
     * Creates a [VolumeViewModel] that contains the current volume of the [AudioChannel.MASTER] channel.
     */
    fun onNavigateToNextScreen(): VolumeViewModel {
        val mediaVolume = audioPlaybackManager.getVolume(AudioChannel.MASTER)
        val progressValue = VolumeViewModel.normalizedVolumeToProgress(mediaVolume)
        return VolumeViewModel(progressValue)
    }

    /***
     * Plays the repetition earcon for analyzer based workouts, unless the current interval is duration based
     * or a rep feedback is playing.
     * @param repNumber The number of repetitions the user has completed [0 to n]
     */
    fun onAnalyzerRepetition(repNumber: Int) {
        // Rep 0 means none completed yet, so no earcon plays. A null current interval counts as
        // rep-based.
        if (repNumber > 0) {
            val currentInterval = workoutManager.currentInterval
            val isDurationBasedInterval = currentInterval != null && currentInterval.isDurationBasedInterval()
            if (!isDurationBasedInterval && !isRepFeedbackPlaying) {
                playEarcon(AudioSample.REPETITION)
            }
        }
    }

    /**
     * Handles the configuration of the music manager. Stops the music player when music isn't allowed and
     * initializes the music providers.
     */
    fun configureMusicPlayer() {
        val isMusicAllowed = isMusicAllowed()
        if (!isMusicAllowed) {
            // The player may be null, in which case nothing is stopped. Providers are initialized
            // whether or not music is allowed.
            musicManager.musicPlayer?.stop(false)
        }
        musicManager.initProviders()
    }

    /**
     * Music is allowed when the user has music access, music isn't blocked and the current workout content
     * neither has its own music nor is educational.
     */
    fun isMusicAllowed(): Boolean {
        // The "!= true" checks treat missing workout content as having no music and not being
        // educational, so null content does not block music.
        return accessManager.hasMusicAccess &&
                !musicManager.isBlocked() &&
                workoutManager.workoutContent?.hasMusic != true &&
                workoutManager.workoutContent?.isEducational() != true
    }
}
