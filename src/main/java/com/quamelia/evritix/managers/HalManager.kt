/*
 * Runs an on-screen voice character that plays queued audio clips one at a time and fetches and
 * caches coaching and end-of-workout actions from the API. playAudioList or playCoachingAudio fill
 * audioQueue and start an intro animation. onAnimationComplete then posts the first playAudio
 * after a delay. Each onAudioComplete removes the head of the queue and calls
 * handlePlayingHalAudio, which schedules the next clip or falls back to a waiting animation. The
 * flags audioQueue, isHalPlaying, audioPausedFlag and isLastAudio are shared across these
 * callbacks, and no delayed step is posted until attachContainer has created the two Handlers.
 */
package com.quamelia.evritix.managers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioSource
import com.quamelia.evritix.audio.SampleHistoryTreeMap
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.AudioSample
import com.quamelia.evritix.data.enums.HalActionId
import com.quamelia.evritix.data.enums.HalActionType
import com.quamelia.evritix.data.enums.HalPostWorkoutScreen
import com.quamelia.evritix.data.enums.HalTriggerType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.extensions.random
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.view.components.Hal
import com.quamelia.evritix.ui.view.components.HalListener
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.Single

import timber.log.Timber

/**
 * Acts both as the Hal's listener (onAnimationComplete) and as the audio manager's listener
 * (onAudioStarted, onAudioComplete), so animation and playback callbacks all drive the same queue
 * state.
 */
@Suppress("UNUSED")
class HalManager(
    private val apiWrapper: ApiWrapper,
    private val machineConnectionManager: MachineConnectionWrapper,
    private val cacheManager: CacheManager,
    private val audioPlaybackManager: AudioPlaybackManager,
    context: Context,
    private val workoutService: WorkoutServiceWrapper,
    private val sessionStore: SessionStore,
    private val jrnyContentManager: JrnyContentManager,
    private val pickerBarDataStore: PickerBarDataStore,
    private val firebaseConfigRepository: FirebaseConfigRepository
) : HalListener, AudioPlaybackManager.AudioListener {
    /**
     * Hal is given this manager as its HalListener, which is how animation completions reach
     * onAnimationComplete.
     */
    private val hal = Hal(context, this)
    /**
     * playAudio returns at once while this is null, so nothing is spoken until a caller assigns a
     * handler.
     */
    var permissionsHandler: PermissionsHandlerMixin? = null
    /**
     * Created in attachContainer and nulled in detachContainer; while it is null, every
     * postDelayed made through ?. is skipped, so no queued clip gets scheduled.
     */
    private var audioHandler: Handler? = null
    /**
     * The head is the URL currently playing or next to play; it is removed only in
     * onAudioComplete, after that clip ends.
     */
    private var audioQueue: List<String> = listOf()
    var shouldShowIFAButtonListener: HalIntervalSnippetsCompletedListener? = null
    var workoutCompleteCelebrationListener: WorkoutCompleteCelebrationListener? = null
    var halAudioListener: HalAudioListener? = null
    private var animationHandler: Handler? = null
    /**
     * Seconds from timeStart to the end of a clip, recorded only for NLS_UPPER_BODY while
     * isLastAudio is true; handlePlayingHalAudio subtracts it from the next custom delay.
     */
    private var audioElapsedSeconds = 0.0
    private var isWorkoutRunning: Boolean = false
    private var timeStart: Long = 0
    var halEntertainmentSnippet: HalAction? = null
    var needLongerFirstRunSnippet: HalAction? = null
    var halStartingInstructionsByodTreadmill: HalAction? = null
    /**
     * Guards against overlapping speech: set in playAudio and cleared on completion, in
     * stopHalSpeaking and in detachContainer.
     */
    var isHalPlaying = false

    /**
     * When true, the gap before each clip comes from audioLinkAndDurationMap (in seconds) instead
     * of the current audioDelay.
     */
    private var useCustomDelays = false
    private var audioLinkAndDurationMap: Map<String?, Int?> = mutableMapOf()
    /**
     * Milliseconds; resumeAnimations picks a random value in this range, so the idle animation
     * returns after 14 to 20 seconds.
     */
    private val waitingAnimationDelayRange = 14000..20000
    private val initialWaitDelay = 5000L
    private var audioDelay = 2000L // default buffer time 2s if no custom delay is set
    /**
     * True when no sequence is in progress. onAnimationComplete starts playback only while it is
     * true, so its initial value lets the first intro start audio.
     */
    var isLastAudio = true

    // Tracks which samples have been played.
    private val sampleHistoryTreeMap: SampleHistoryTreeMap = SampleHistoryTreeMap()

    /**
     * Notified from playAudio just before a clip starts playing.
     */
    interface HalAudioListener {
        fun onAudioStarted()
    }

    /**
     * Called from handlePlayingHalAudio when a completion leaves the queue empty and no clip is
     * playing.
     */
    interface HalIntervalSnippetsCompletedListener {
        fun onIntervalSnippetsComplete()
    }

    /**
     * Called on every speech completion that is not a volume sample or the mixer sample, not only
     * at the end of a workout.
     */
    interface WorkoutCompleteCelebrationListener {
        fun playCelebrationChime()
    }

    /**
     * Must be called before any playback, because both Handlers are created here; the optional
     * waiting animation fires after initialWaitDelay (5 s) unless speech has started by then.
     */
    fun attachContainer(
        halContainer: RelativeLayout?,
        halPosition: HalPosition,
        playInitialWaitingAnimation: Boolean = true
    ) {
        hal.configureHal(halContainer, halPosition)
        // Looper.myLooper() is null on a thread without a looper, so the main looper is used
        // instead.
        audioHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
        animationHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())

        if (playInitialWaitingAnimation) {
            animationHandler?.postDelayed({
                if (!isHalPlaying) {
                    hal.playWaitingAnimation()
                }
            }, initialWaitDelay)
        }
    }

    /**
     * Resets all playback state and cancels pending posts. A clip that is already playing is
     * stopped only when forceStopAudio is true, although isHalPlaying is cleared either way.
     */
    fun detachContainer(forceStopAudio: Boolean = false) {
        if (forceStopAudio) {
            audioPlaybackManager.stopHalSpeaking()
        }
        useCustomDelays = false
        isWorkoutRunning = false
        resetAudioAllowanceFlag()
        isHalPlaying = false
        hal.halContainer = null
        hal.tearDown()
        stopAnimations()
        audioQueue = listOf()
        // Callbacks are removed before the handler is dropped, so a delayed playAudio or waiting
        // animation cannot run after detach.
        audioHandler?.removeCallbacksAndMessages(null)
        audioHandler = null
        animationHandler?.removeCallbacksAndMessages(null)
        animationHandler = null
        audioElapsedSeconds = 0.0
        isLastAudio = true
    }

    /**
     * Returns without effect when no permissions handler is set, the URL is null, the workout is
     * active but paused, or a clip is already playing; the queue is left untouched in each of
     * these cases.
     */
    private fun playAudio(url: String?) {
        if (permissionsHandler == null) return

        log("playAudio($url), workout is active and workoutService.isWorkoutPaused: ${workoutService.isWorkoutActive && workoutService.isWorkoutPaused}, isHalPlaying: $isHalPlaying ")

        // If the url is missing, a workout is active and paused, or Hal is already playing, return early
        if (url == null
            || (workoutService.isWorkoutActive && workoutService.isWorkoutPaused)
            || isHalPlaying) return

        // Registers this manager on the HAL_SPEECH channel so onAudioComplete fires when the clip
        // ends.
        audioPlaybackManager.setStreamListener(this, AudioChannel.HAL_SPEECH)

        hal.showVisual = true
        // Set before playback starts so any other playAudio call, including a delayed one, returns
        // early until completion.
        isHalPlaying = true

        Timber.d("Play audio $url")

        // Hal should always attempt to play audio from cache first, and then fall back to
        // streaming live content. This also reduces the likelihood of re-downloading the
        // same content.
        val fileResource = cacheManager.getCachedFile(url)

        logCachedState(url)

        // Cancels any pending waiting animation so it cannot start over the speech.
        stopAnimations()

        onAudioStarted()

        audioPlaybackManager.enableVisualizer(
            waveformListener = hal,
            channel = AudioChannel.HAL_SPEECH
        )

        // Play the audio from the specified url
        audioPlaybackManager.playAudioSampleFromUrl(fileResource, AudioChannel.HAL_SPEECH)

        hal.startHalVoiceAnimation()
    }

    fun animateCoachingAudio() {
        hal.playRandomPulsingAnimation()
    }

    fun stopAnimatingCoachingAudio() {
        hal.stopRandomPulsingAnimation()
    }

    fun clearAudioQueue() {
        audioQueue = listOf()
    }

    fun stopHalSpeaking() {
        audioPlaybackManager.stopHalSpeaking()
        isHalPlaying = false
    }

    private var audioPausedFlag = false

    /**
     * Only sets the flag that makes shouldPlayHal return false. The current clip keeps playing,
     * but no next clip is scheduled when it ends, and the queue is kept.
     */
    fun pauseAudio(stopAnimations: Boolean = false) {
        audioPausedFlag = true

        if (stopAnimations) this@HalManager.stopAnimations()
    }

    /**
     * Passes skipAnimation = true, so if nothing can play, no waiting animation is posted and the
     * snippets-complete listener is not called.
     */
    fun allowResumeAudio(resumeAnimations: Boolean = false) {
        audioPausedFlag = false

        // Continue playing the audio if there are files queued
        handlePlayingHalAudio(true)

        // Restart the waiting animation if requested
        if (resumeAnimations) {
            this@HalManager.resumeAnimations()
        }
    }

    fun resetAudioAllowanceFlag() {
        audioPausedFlag = false
    }

    override fun onAudioStarted() {
        halAudioListener?.onAudioStarted()
    }

    /**
     * Volume-channel samples and the mixer sample also report completion here; they are ignored
     * because they are not queued speech.
     */
    override fun onAudioComplete(audioSource: AudioSource) {
        if (audioSource is AudioSource.VolumeChannelSample) return

        if ((audioSource as? AudioSource.LocalHalSample)?.audioSample == AudioSample.SAMPLE_HAL_MIXER) return

        log("On audio complete $audioQueue")
        // Example: with timeStart 1000 ms before now, audioElapsedSeconds becomes 1.0.
        if (workoutService.selectedProgramConfig?.programId == WorkoutProgramId.NLS_UPPER_BODY && isLastAudio) {
            audioElapsedSeconds = (System.currentTimeMillis() - timeStart) / 1000.0
        }

        workoutCompleteCelebrationListener?.playCelebrationChime()

        // List.minus removes only the first equal element, so a URL queued twice remains once for
        // a later play.
        if (audioQueue.isNotEmpty()) {
            val audioString = audioQueue.first()

            sampleHistoryTreeMap.trackSamplePlayed(audioString)

            audioQueue = audioQueue.minus(audioString)
        }

        // Becomes false while clips remain, which keeps onAnimationComplete from starting a second
        // sequence in parallel.
        isLastAudio = audioQueue.isEmpty()

        isHalPlaying = false
        hal.isRunning = false

        handlePlayingHalAudio(false)
    }

    /**
     * Schedules the next queued clip when shouldPlayHal allows it; otherwise, unless skipAnimation
     * is set, it posts a waiting animation and reports an empty queue.
     */
    private fun handlePlayingHalAudio(skipAnimation: Boolean) {
        log("handlePlayingHalAudio($skipAnimation)")
        if (shouldPlayHal()) {

            if (useCustomDelays) {
                // there are custom audio delays which are in seconds
                val delaySeconds = audioLinkAndDurationMap[audioQueue.first()]?.toLong() ?: 2L
                // Example: a map value of 10 with audioElapsedSeconds 3.5 gives (10 − 3.5) × 1000
                // = 6500 ms; with no elapsed time it is 10 000 ms, and a missing key counts as 2
                // s.
                audioDelay = if (audioElapsedSeconds > 0.0) {
                    ((delaySeconds - audioElapsedSeconds) * 1_000L).toLong()
                } else {
                    delaySeconds * 1_000L
                }
            }

            // The runnable reads the queue head when it runs, not when it is posted, so a queue
            // replaced in between plays its new head.
            audioHandler?.postDelayed({
                // The audio queue is not empty and onAudioComplete was called
                log("Queue not empty, playing next audio file $audioQueue")
                playAudio(url = audioQueue.firstOrNull())
            }, audioDelay)
        } else {
            // The waiting animation is posted only while nothing plays, and the runnable checks
            // again after its one-second delay.
            if (!isHalPlaying && !skipAnimation) {
                if (audioQueue.isEmpty()) {
                    shouldShowIFAButtonListener?.onIntervalSnippetsComplete()
                }
                animationHandler?.postDelayed({
                    if (!isHalPlaying)
                        hal.playWaitingAnimation()
                }, 1000)
            }
        }
    }


    /**
     * Replaces the queue rather than appending to it. Nothing here starts playback: it begins from
     * onAnimationComplete, and the intro animation is skipped when the Hal is already animating.
     */
    fun playAudioList(urls: List<String>) {
        if (urls.isEmpty()) return
        Timber.d("Play audio list $urls")
        audioQueue = listOf()
        audioQueue = audioQueue.plus(urls)

        if (!hal.isAnimating) {
            Timber.d("Play intro animation. $audioQueue")
            hal.playIntroAnimation()
        } else {
            Timber.d("Hal was animating, skipping intro animation")
        }
    }

    /**
     * Example: two queued URLs, not paused and not playing give true; a pause or an active clip
     * gives false whatever the queue size.
     */
    private fun shouldPlayHal(): Boolean {
        val result = audioQueue.isNotEmpty() && !audioPausedFlag && !isHalPlaying
        log("shouldPlayHal()-> ${result}: audioQueue ${audioQueue.size}, pauseAudio $audioPausedFlag, isHalPlaying $isHalPlaying")
        return result
    }

    /**
     * Map keys become the queue in the map's own iteration order, and null keys are skipped.
     * Durations are stored only when isWorkoutRunning is true; otherwise any earlier custom-delay
     * state is kept.
     */
    fun playCoachingAudio(audioLinkAndDurationMap: Map<String?, Int?>, isWorkoutRunning: Boolean = false) {
        if (audioLinkAndDurationMap.isEmpty()) return

        if (isWorkoutRunning) {
            this.isWorkoutRunning = isWorkoutRunning
            useCustomDelays = true
            this.audioLinkAndDurationMap = audioLinkAndDurationMap
        }

        audioQueue = listOf()
        if (audioLinkAndDurationMap.isNotEmpty()) {
            for (entry in audioLinkAndDurationMap.entries) {
                entry.key?.let {
                    audioQueue = audioQueue.plus(it)
                }
            }
        }

        if (!hal.isAnimating) {
            Timber.d("Play intro animation. $audioQueue")
            hal.playIntroAnimation()
        } else {
            Timber.d("Hal was animating, skipping intro animation")
        }
    }

    /**
     * Only cancels pending animation posts; an animation already running on the Hal is not stopped
     * here.
     */
    fun stopAnimations() {
        animationHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Schedules the idle animation after a random 14–20 s delay and skips it if speech has started
     * by then.
     */
    fun resumeAnimations() {
        animationHandler?.postDelayed(
            {
                if (!isHalPlaying)
                    hal.playWaitingAnimation()
            },
            waitingAnimationDelayRange.random().toLong()
        )
    }

    /**
     * Starts the first clip only when shouldPlayHal allows it and no sequence is in progress. Here
     * the custom delay is the full map value, with no elapsed-time subtraction and 0 for a missing
     * key, so a value of 4 gives 4000 ms.
     */
    override fun onAnimationComplete() {
        log("onAnimationComplete()")
        if (shouldPlayHal() && isLastAudio) {
            if (useCustomDelays) {
                audioDelay = (audioLinkAndDurationMap[audioQueue.first()]?.toLong() ?: 0L) * 1_000L
            }
            // Start time for the audioElapsedSeconds measurement in onAudioComplete.
            timeStart = System.currentTimeMillis()
            audioHandler?.postDelayed({
                // The audio queue is not empty, there are active views attached and onAnimationComplete was called
                log("Queue not empty, playing next audio file $audioQueue")
                // Skips playback if the container was cleared while the delay ran.
                if (hal.halContainer != null) {
                    playAudio(url = audioQueue.firstOrNull())
                }
            }, audioDelay)
        } else {
            resumeAnimations()
        }
    }

    /**
     * Caches one link per action with audio, chosen through randomAudioLink, and skips links the
     * cache already holds.
     */
    private fun cacheActions(actions: List<HalAction>) {
        halAudioLinks(actions).forEach { audioUrl ->
            if (cacheManager.isCached(audioUrl).not()) {
                cacheManager.cacheAudioFile(audioUrl)
            }
        }
    }

    /**
     * Resolves the product id, fetches the trigger's actions and starts caching their audio as a
     * side effect before emitting them unchanged.
     */
    private fun getHalActionsForTrigger(trigger: HalTriggerType, modalityFilter: MipModality?): Single<List<HalAction>> {

        // Resolve the product id, then fetch the actions for the trigger
        return getActiveProductId(modalityFilter)
            .flatMap {
                apiWrapper.getHalActions(it, trigger)
            }
            .flatMap { actions ->

                // Cache the audio URLs proactively
                cacheActions(actions)

                Single.just(actions)
            }
    }

    /**
     * The picker bar's active product id wins; the connection's default for the given modality is
     * used only when it is null.
     */
    private fun getActiveProductId(modality: MipModality?): Single<String> {
        val activeProductId = pickerBarDataStore.activeProductId

        return Single.just(
            (activeProductId ?: machineConnectionManager.getDefaultProductId(modality)).toString()
        )
    }

    /**
     * Fetches and caches the journal actions, but the response always carries showBiometricConsent
     * = false whatever they contain.
     */
    fun getJournalHalActions(): Single<HalJournalResponse> {
        return getHalActionsForTrigger(HalTriggerType.TRIGGER_JOURNAL, ProductId.SELECT_552_DUMBBELLS.modality)
            .flatMap {
                val halJournalResponse = HalJournalResponse(
                    showBiometricConsent = false
                )

                Single.just(halJournalResponse)
            }
    }

    /**
     * Matches on the literal id and type strings and returns the first action that has both.
     */
    private fun getBiometricRequestAction(actions: List<HalAction>): HalAction? {
        return actions.firstOrNull {
            it.id == "ACTION_BIOMETRIC_CONSENT_REQUEST" && it.type == "ACTION_TYPE_BIOMETRIC_CONSENT"
        }
    }

    /**
     * Retrieves HAL coaching snippets or action based of the selected workout and the supplied [productId].
     */
    fun getHalCoachingSnippetsOrActions(
        workoutProgram: WorkoutProgramId,
        productId: ProductId,
        isIfa: Boolean
    ): Single<List<HalAction>> {
        // API errors are logged and turned into an empty list, so subscribers never receive an
        // error from this call.
        return apiWrapper.getCoachingSnippetsOrActions(
            productId.name,
            HalTriggerType.TRIGGER_WORKOUT_BEGIN,
            workoutProgram,
            isIfa
        ).onErrorReturn {
            Timber.e(it,
                "TRIGGER_WORKOUT_BEGIN could not retrieve hal coaching actions for $workoutProgram :  ${it.message}"
            )
            return@onErrorReturn emptyList()
        }.doOnSuccess { halAction ->
            if (halAction.isNotEmpty()) {
                // Cache the audio URLs proactively
                cacheActions(halAction)

                // Assigned only when the list is non-empty; on an empty result just the BYOD field
                // below is cleared, and halEntertainmentSnippet keeps any earlier value.
                halEntertainmentSnippet = halAction.firstOrNull { action ->
                    action.id == HalActionId.ACTION_PROMPT_ENTERTAINMENT_OPTIONS.toString()
                }

                halStartingInstructionsByodTreadmill = halAction.firstOrNull { action ->
                    action.id == HalActionId.ACTION_ADAPTIVE_WORKOUT_STARTING_INSTRUCTIONS_BYOD_TREADMILL.toString()
                }

                if (halStartingInstructionsByodTreadmill != null) {
                    Timber.d("TRIGGER_WORKOUT_BEGIN with a ACTION_ADAPTIVE_WORKOUT_STARTING_INSTRUCTIONS_BYOD_TREADMILL")
                } else {
                    Timber.d("TRIGGER_WORKOUT_BEGIN with actions does NOT have a ACTION_ADAPTIVE_WORKOUT_STARTING_INSTRUCTIONS_BYOD_TREADMILL")
                }
            } else {
                Timber.d("TRIGGER_WORKOUT_BEGIN does NOT have any actions")
                halStartingInstructionsByodTreadmill = null
            }
        }
    }

    /**
     * Guests get a fixed summary response with no audio, and the API is not called for them.
     */
    fun getEndOfWorkoutHalActions(): Single<HalEndWorkoutResponse> {
        // Guest sessions get the default workout summary response
        if (sessionStore.isGuestSession) {
            return Single.just(
                HalEndWorkoutResponse(
                    audioLinks = emptyList(),
                    endOfWorkoutChime = null,
                    postWorkoutScreen = HalPostWorkoutScreen.WORKOUT_SUMMARY,
                    showAppReviewPrompt = false,
                    workoutContentRatingAction = null,
                    workoutContentFeedbackAction = null
                )
            )
        }

        return getHalActionsForTrigger(
            HalTriggerType.TRIGGER_WORKOUT_COMPLETE,
            modalityFilter = null
        ).flatMap { actions ->
            val audioLinks = halAudioLinks(actions)
            // The first audio-file action is passed on as the end-of-workout chime.
            val badgeCollection =
                actionsForType(actions, HalActionType.ACTION_TYPE_AUDIO_FILE).firstOrNull()

            val feedback = actionsForType(actions, HalActionType.ACTION_TYPE_FEEDBACK).firstOrNull()

            // The NPS screen is chosen only when the first feedback action has the NPS id; any
            // other feedback falls back to the summary screen.
            val screenToShow =
                if (feedback != null && feedback.id == HalActionId.ACTION_FEEDBACK_NPS.toString()) {
                    HalPostWorkoutScreen.FEEDBACK_NPS
                } else {
                    HalPostWorkoutScreen.WORKOUT_SUMMARY
                }

            val showRateWorkoutDialog = actionsForType(actions, HalActionType.ACTION_TYPE_APP_REVIEW).isNotEmpty()

            val showNXCard =
                actionsForType(
                    actions,
                    HalActionType.ACTION_TYPE_WORKOUT_RATING
                ).firstOrNull()

            needLongerFirstRunSnippet = actions.find { action ->
                action.id == HalActionId.ACTION_NEED_LONGER_FIRST_RUN_HAL_SNIPPET.toString()
            }

            // Runs as a side effect on every successful non-guest fetch.
            jrnyContentManager.workoutUploadedRefresh()

            return@flatMap Single.just(
                HalEndWorkoutResponse(
                    audioLinks = audioLinks,
                    endOfWorkoutChime = badgeCollection,
                    postWorkoutScreen = screenToShow,
                    showAppReviewPrompt = showRateWorkoutDialog,
                    workoutContentRatingAction = showNXCard,
                    workoutContentFeedbackAction = feedback
                )
            )
        }
    }

    fun inWorkoutCoachingAudioLinks(audioLink: String) {
        Timber.d("Audio link to be played:  $audioLink ")
        // Replaces any queued clips with this single link.
        playAudioList(listOf(audioLink))
    }

    /**
     * The snippet is cleared after playAudio is called, even when playAudio returned early, so it
     * is offered only once.
     */
    fun playEntertainmentSnippet() {
        halEntertainmentSnippet?.data?.audioLinks?.firstOrNull()
            ?.let {
                playAudio(it)
                halEntertainmentSnippet = null
            }
    }

    /**
     * Unlike the entertainment snippet, this one is not cleared and can be played again.
     */
    fun playNeedLongerFirstRunSnippet() {
        needLongerFirstRunSnippet?.let {
            playAudio(it.data.audioLinks?.firstOrNull())
        }
    }

    fun playWorkoutIntro() {
        hal.playWorkoutAnimation()
    }

    /* Action filtering */
    internal fun actionsForType(
        actions: List<HalAction>,
        type: HalActionType
    ) = actions.filter { it.type == type.toString() }

    /**
     * Keeps only actions whose data has at least one audio link.
     */
    internal fun actionsWithAudio(actions: List<HalAction>) =
        actions.filter { !it.data.audioLinks.isNullOrEmpty() }

    /**
     * Takes each action's randomAudioLink and drops nulls, so the result can be shorter than the
     * list of actions with audio.
     */
    internal fun halAudioLinks(
        actions: List<HalAction>
    ) = actionsWithAudio(actions).mapNotNull { it.data.randomAudioLink }

    /* Action prioritizing */
    private fun precedenceOrderActionsWithAudio(actions: List<HalAction>) =
        actionsWithAudio(actions).filter { it.precedenceOrder != null }

    /**
     * Among actions with audio and a non-null precedenceOrder, picks the lowest order (minByOrNull
     * keeps the first on ties) and returns all of its links, or null if there is no such action.
     */
    fun precedenceOrderHalAudioLinks(
        actions: List<HalAction>
    ): List<String>? {
        val minActionBasedOnPrecedenceOrder =
            precedenceOrderActionsWithAudio(actions).minByOrNull { it.precedenceOrder ?: 0 }

        return minActionBasedOnPrecedenceOrder?.data?.audioLinks
    }

    /**
     * Resets the played sample history when the user changes
     */
    fun changeUserCleanup() {
        sampleHistoryTreeMap.reset()
    }

    /**
     * Calls getCachedFile a second time only to log the path; the file actually played is the one
     * taken in playAudio.
     */
    private fun logCachedState(url: String) {
        if (cacheManager.isCached(url)) {
            Timber.d("*** PULLING ${cacheManager.getCachedFile(url)} FROM CACHE ***")
        } else
            Timber.d("*** $url NOT IN CACHE, ADDING. ***")
    }

    fun log(string: String) {
        Timber.d(string)
    }

    /**
     * Compares names exactly (case-sensitive) against every constant of the reified enum type.
     */
    private inline fun <reified T : Enum<T>> enumContains(name: String): Boolean {
        return enumValues<T>().any { it.name == name }
    }
}
