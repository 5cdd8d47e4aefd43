/*
 * Drives spoken workout coaching. It downloads a coaching script, pre-loads its text-to-speech
 * prompts, then feeds workout metrics to an AudioCoach, whose prompts are spoken through
 * VoiceSupportManager. downloadCoachingScript reports progress on a BehaviorSubject in two halves:
 * a one-second timer fills the first 50 percent while the script is generated, and each finished
 * required prompt load fills the rest. onDownloadComplete closes that stream and makes
 * isReadyToCoach true. configureCoachingEngine must run after the script has arrived, because it
 * builds the AudioCoach from the script; advanceInterval, advanceStreamData and advanceEngineData
 * then supply its metrics. clear resets all of this so the same instance can start another
 * workout.
 */
package com.quamelia.evritix.managers.coachingengine

import android.content.Context
import android.widget.Toast

import com.google.gson.GsonBuilder
import com.quamelia.evritix.R
import com.quamelia.evritix.data.CoachingScript
import com.quamelia.evritix.data.CoachingScriptDownloadState
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.extensions.toCoachingAudioEvent
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.voicesupport.VoiceSupportManager
import com.quamelia.evritix.voicesupport.data.TtsPromptTracker
import com.quamelia.coaching.engine.library.engine.AudioCoach
import com.quamelia.coaching.engine.library.engine.AudioCoachHandler
import com.quamelia.coaching.engine.library.metrics.MetricState
import com.quamelia.coaching.engine.library.prompts.Prompt

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import korlibs.time.DateTime

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import kotlin.coroutines.EmptyCoroutineContext

import timber.log.Timber

class CoachingEngineImpl(
    private val sessionStore: SessionStore,
    private val voiceSupportManager: VoiceSupportManager,
    private val audioCoachFactory: AudioCoachFactory,
    private val coachingScriptRepository: CoachingScriptRepository,
    private val buildUtils: BuildUtils,
    private val context: Context,
    //IO coroutine scope that can live beyond the workout being generated
    private val externalScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
):
    CoachingEngine {

    /**
     * Built by configureCoachingEngine and dropped by clear; while null, metric updates are
     * skipped through the safe calls.
     */
    private var audioCoach: AudioCoach? = null
    private var script: CoachingScript? = null
    /**
     * Kept so that a repeat downloadCoachingScript call for the same id can return the download
     * already in progress.
     */
    private var scriptId: String? = null
    /**
     * clearDownloading replaces this with a new instance, because a disposed CompositeDisposable
     * immediately disposes anything added to it later.
     */
    private var downloadDisposables = CompositeDisposable()

    /**
     * Set to null on error or cancel but kept after a successful completion; a completed
     * BehaviorSubject gives later subscribers only onComplete, not its last state.
     */
    private var downloadSubject: Subject<CoachingScriptDownloadState>? = null

    private var ttsLogging = buildUtils.isQAorDevelopmentBuild
    /**
     * Multiplied by 1000 in loadTTS and passed to TtsPromptTracker.prioritizedPrompts; the prompts
     * it returns are then split by requiredToProceed.
     */
    private val waitForOffsetTimeSecRequired = 42
    private var requiredPrompts = mutableListOf<TtsPromptTracker>()
    private var laterPrompts = mutableListOf<TtsPromptTracker>()
    /**
     * Set once every required prompt load has returned, even if some of them reported failure.
     */
    private var downloadSuccessfullyComplete = false
    /**
     * Parent job for all prompt loads, so cancelling it in clearDownloading stops both the
     * required and the later batch.
     */
    private var globalScopeTtsReporter: Job? = null
    /**
     * Grows by speedFactor - 1 on each advanceEngineData call; at speed 3 it gains 2 per call.
     */
    override var timeOffsetDueToVariableSpeedModeSeconds = 0
    private var _speedFactor = 1 // Default to no change. Values of 2 or more fast forward the workout
    private var lastWorkoutState: AppWorkoutState? = null


    /**
     * Protect the audio coach handler from being read consumed externally, as well as for
     * encapsulating a single concern.
     */
    private val audioCoachHandler = object: AudioCoachHandler {
        // Only prompts with displayText are logged, but spokenText is spoken whether or not
        // displayText is present.
        override fun handlePromptPlayback(prompt: Prompt) {
            // Log the prompt type and text so playback can be followed
            prompt.displayText?.let {
                val gilded = prompt.isGilded
                val dynamic = prompt.promptType == Prompt.PromptType.DYNAMIC

                // A gilded prompt of type DYNAMIC logs as "Dynamic Gilded"; a prompt that is
                // neither logs as "Unknown".
                val lifecycle = when {
                    gilded && dynamic -> "Dynamic Gilded"
                    gilded -> "Gilded"
                    dynamic -> "Dynamic"
                    else ->"Unknown"
                }

                Timber.d("Handle prompt; type: $lifecycle; display text: $it")
            }
            prompt.spokenText?.let(::playTextToSpeech)
        }
        override fun onTargetZoneChanged(zone: Int) {
            Timber.d("Target Zone Changed: $zone")
        }
    }
    private var currentInterval: WorkoutInterval? = null
    private var lastStreamData: WorkoutStreamData? = null
    /**
     * Seconds assumed for script generation; it sets both the timer length and the divisor of its
     * progress.
     */
    private val averageLengthOfScriptGeneration = 25.0

    override var isCoachingEnabled = false


    /**
     * A script without a finished download means the required prompts are still loading.
     */
    override fun isReadyToCoach(): Boolean = script != null && downloadSuccessfullyComplete

    override fun setLeanGoal(goalInSec: Int) {
    }

    override fun isAudioEnabled() = isCoachingEnabled

    override fun getAudioEvents(): Observable<CoachingEngine.CoachingAudioEvent> = voiceSupportManager.ttsState.map { it.toCoachingAudioEvent() }

    override var speedFactor: Int
        get() = _speedFactor
        set(factor) {
            // Zero and negative factors are ignored, so speedFactor - 1 never goes below zero in
            // the offset and fast-forward arithmetic.
            if (factor > 0) {
                _speedFactor = factor
            }
        }

    override fun setVolume(volume: Float) {
        voiceSupportManager.setVolume(volume)
    }


    /**
     * Stops speech first, then drops the coach, so no queued prompt plays against a reset voice
     * configuration.
     */
    override fun clear() {
        voiceSupportManager.stopTextToSpeech()
        voiceSupportManager.resetSessionVoiceConfig()
        audioCoach = null

        // Make sure to clear all out so when we re-open the engine, it's in a good state to restart.
        isCoachingEnabled = false
        clearDownloading()
        script = null
        scriptId = null
        _speedFactor = 1
        timeOffsetDueToVariableSpeedModeSeconds = 0
        lastWorkoutState = null
    }

    override fun configureCoachingEngine(modality: MipModality) {
        // Gson turns a null script into the text "null", not a blank string, so the script == null
        // check is what catches a missing script.
        val scriptJson = GsonBuilder().serializeNulls().create().toJson(script)
        if (scriptJson.isNullOrBlank() || script == null) {
            Timber.e("No script available for coaching engine")
        } else {
            val userDetails = sessionStore.currentUserDetails
            // Without user details no coach is built, and audioCoach keeps whatever value it had
            // before.
            userDetails?.let {
                audioCoach = audioCoachFactory.createAudioCoach(audioCoachHandler, scriptJson, userDetails)
            }
        }
    }

    /**
     * Calling again with the same id while a subject exists returns that subject. A different id
     * cancels the old download, which emits Canceled if it had not completed, and then starts a
     * new one.
     */
    override fun downloadCoachingScript(scriptId: String): Observable<CoachingScriptDownloadState>  {
        val subject = downloadSubject
        return if (this.scriptId == scriptId && subject != null) {
            subject
        } else {
            resetForDownloading()
            this.scriptId = scriptId
            fetchScript(scriptId)
        }
    }

    override fun enableCoaching(enableCoaching: Boolean) {
        isCoachingEnabled = enableCoaching
    }

    override fun startCoaching() {
    }

    override fun waitForCoachingCompletion(): Completable {
        return Completable.complete()
    }

    /**
     * The offset is raised after the update. At speed 2, the first call therefore takes the
     * single-update path while the offset is 0; later calls fast-forward.
     */
    override fun advanceEngineData(engineData: WorkoutEngineData) {
        if (lastWorkoutState == AppWorkoutState.NLS_WORKOUT_PAUSED) { // No updates when paused
            return
        }
        if (timeOffsetDueToVariableSpeedModeSeconds == 0) {
            audioCoach?.updateMetrics(getMetricState(engineData))
        } else {
            advanceFastForwardedWorkout(engineData)
        }
        timeOffsetDueToVariableSpeedModeSeconds += (speedFactor - 1)
    }

    override fun onWorkoutCompleted() {
    }

    /**
     * The progress value at which the download counts as finished; onDownloadComplete is the step
     * that ends the stream.
     */
    override fun getDownloadThreshold() = 100

    override fun advanceInterval(interval: WorkoutInterval) {
        currentInterval = interval
    }

    override fun advanceStreamData(streamData: WorkoutStreamData) {
        lastStreamData = streamData

    }

    /**
     * The resume sound plays only on a change from paused to running. The pause sound plays on
     * every paused report, including repeated ones. The state is stored last so the next call can
     * compare against it.
     */
    override fun handleWorkoutStateChange(workoutState: AppWorkoutState, isWorkoutStarted: Boolean) {
        if (lastWorkoutState == AppWorkoutState.NLS_WORKOUT_PAUSED && workoutState == AppWorkoutState.NLS_WORKOUT_RUNNING) {
            voiceSupportManager.playResId(R.raw.coaching_workout_resumed)
        } else if (workoutState == AppWorkoutState.NLS_WORKOUT_PAUSED) {
            voiceSupportManager.playResId(R.raw.coaching_workout_paused)
        }
        lastWorkoutState = workoutState
    }

    /**
     * Pausing runs the full clear, so the script and its download state are discarded.
     */
    override fun pauseCoaching() {
        clear()
    }

    override fun onWorkoutCanceled() {
        clear()
    }

    override fun postCompletedWorkoutData() {
    }

    private fun playTextToSpeech(prompt: String) {
        voiceSupportManager.playTextAsSpeech(prompt)
    }

    /**
     * Sends one update per second skipped. With elapsedWorkoutTime 10 and speedFactor 3, it sends
     * times 8, 9 and 10, each using the same latest stream data.
     */
    private fun advanceFastForwardedWorkout(engineData: WorkoutEngineData) {
        var nextUpdateTime = (engineData.elapsedWorkoutTime - (speedFactor - 1)) // For speed factor 2, inject the midpoint stream data so that the coaching engine doesn't miss any prompts

        while (nextUpdateTime <= engineData.elapsedWorkoutTime) { // One update per second covered, the current one included
            val metricState = getMetricState(engineData, nextUpdateTime)
            audioCoach?.updateMetrics(metricState)

            nextUpdateTime++
        }
    }

    /**
     * time replaces elapsedWorkoutTime for fast-forward steps. Stream fields stay null until
     * advanceStreamData has been called, and the target range stays null until advanceInterval has
     * been called.
     */
    private fun getMetricState(engineData: WorkoutEngineData, time: Int? = null): MetricState {
        return MetricState(
            time ?: engineData.elapsedWorkoutTime,
            lastStreamData?.burnRate,
            lastStreamData?.cadence?.toInt(),
            lastStreamData?.calories,
            lastStreamData?.distance,
            engineData.heartRate,
            lastStreamData?.incline,
            lastStreamData?.power?.toInt(),
            lastStreamData?.resistanceLevel,
            lastStreamData?.rpm,
            lastStreamData?.actualSpeedMPH?.toDouble(),
            null,
            currentInterval?.displayTargetRangeMin,
            currentInterval?.displayTargetRangeMax,
        )
    }

    /**
     * Disposing stops both the progress timer and the script fetch. A subject that has not
     * completed receives Canceled and onComplete and is then set to null; a completed subject is
     * left in place.
     */
    private fun clearDownloading() {
        downloadDisposables.dispose()
        downloadDisposables.clear()
        downloadDisposables = CompositeDisposable()
        downloadSubject?.let {
            if (!it.hasComplete()) {
                downloadSubject?.onNext(CoachingScriptDownloadState.Canceled)
                downloadSubject?.onComplete()
                downloadSubject = null
            }
        }
        downloadSuccessfullyComplete = false
        // Cancelling stops this job before it reaches onDownloadComplete. Prompt loads started by
        // asyncLoadPrompt while this job is active are its children and are cancelled with it.
        globalScopeTtsReporter?.cancel()
        globalScopeTtsReporter = null
    }

    /**
     * Also forgets the script, so isReadyToCoach stays false until a new download finishes.
     */
    private fun resetForDownloading() {
        clearDownloading()
        script = null
        scriptId = null
    }

    private fun fetchScript(scriptId: String): Observable<CoachingScriptDownloadState> {
        // The BehaviorSubject starts with NotDownloading, so a caller sees a state as soon as it
        // subscribes.
        val subject: Subject<CoachingScriptDownloadState> = BehaviorSubject.createDefault<CoachingScriptDownloadState>(CoachingScriptDownloadState.NotDownloading)
        downloadSubject = subject
        startScriptDownloadingCountDown()
        coachingScriptRepository.getCoachingScript(scriptId)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { result ->
                script = result
                if (buildUtils.isQAorDevelopmentBuild) {
                    result.logScript()
                }
                // Jumps to the 50 percent mark when the script arrives, whatever the timer has
                // reached.
                subject.onNext(CoachingScriptDownloadState.Downloading(getPercentOfDownloadAsScriptGeneration()))
                loadTTS(result)
            }
            .doOnError { err ->
                Timber.e("Coaching Script Download failed: $err")
                showQaToast("Script Loading Failed ${err.localizedMessage}")
                downloadSubject?.onNext(CoachingScriptDownloadState.Error(err))
                downloadSubject?.onComplete()
                downloadSubject = null
            }
            .subscribe()
            .addTo(downloadDisposables)
        return subject
    }

    /**
     * interval emits 0, 1, 2 and so on, and takeUntil also passes the tick that matches, so ticks
     * 0 to 25 arrive. At tick 10, progress is 10 / 25 × 50 = 20.
     */
    private fun startScriptDownloadingCountDown() {
        Observable.interval(1, TimeUnit.SECONDS)
            .takeUntil { it >= averageLengthOfScriptGeneration.toLong() }
            .observeOn(Schedulers.io())
            .doOnNext {
                // When the subject is null, the comparison with false fails, so nothing is emitted
                // after a cancel or an error.
                if (script == null && downloadSubject?.hasComplete() == false) {
                    val progress =
                        (it.toDouble() / averageLengthOfScriptGeneration) * getPercentOfDownloadAsScriptGeneration()
                    downloadSubject?.onNext(CoachingScriptDownloadState.Downloading(progress.toInt()))
                }
            }
            .subscribe()
            .addTo(downloadDisposables)
    }

    /**
     * The share of the progress bar given to script generation; required prompt loads fill the
     * remaining 50.
     */
    private fun getPercentOfDownloadAsScriptGeneration() = 50


    /**
     * While the reporter job is active it becomes the parent of each load. The load runs on
     * ioDispatcher and records its start and end times around the speech load.
     */
    override fun asyncLoadPrompt(promptTracker: TtsPromptTracker): Deferred<TtsPromptTracker> =
        externalScope.async (ioDispatcher + (globalScopeTtsReporter?.takeIf { it.isActive } ?: EmptyCoroutineContext)) {
            promptTracker.startDownloadTime = DateTime.nowUnixMillisLong()
            promptTracker.success = voiceSupportManager.asyncLoadTextAsSpeech(promptTracker.prompt)
            promptTracker.endDownloadTime = DateTime.nowUnixMillisLong()
            if (promptTracker.requiredToProceed) {
                updateRequiredProgress(promptTracker)
            } else {
                logNotRequiredProgress(promptTracker)
            }
            promptTracker
        }


    /**
     * With 3 of 6 required prompts loaded, the progress is 50 + 3/6 × 50 = 75. All required
     * prompts are counted, not just this one, so loads may finish in any order. The update is
     * posted to the UI thread.
     */
    internal fun updateRequiredProgress(promptTracker: TtsPromptTracker) {
        val requiredDownloaded = requiredPrompts.filter { it.isDownloaded() && it.requiredToProceed }.size
        val modifiedPercent = getPercentOfDownloadAsScriptGeneration() + ((requiredDownloaded.toDouble() / requiredPrompts.size.toDouble()) * (100 - getPercentOfDownloadAsScriptGeneration()))
        if (ttsLogging) {
            if (promptTracker.isDownloaded()) {
                Timber.d("TTS asyncLoadPrompt required - ($requiredDownloaded/${requiredPrompts.size}) ${promptTracker.getDownloadTimeMilliseconds()}ms: ${promptTracker.debugTag}")
            } else {
                val failedCount = requiredPrompts.filter { it.isFailedDownload() }.size
                Timber.e("TTS asyncLoadPrompt required FAILED:$failedCount good:($requiredDownloaded/${requiredPrompts.size}) ${promptTracker.getDownloadTimeMilliseconds()}ms: ${promptTracker.debugTag}")
            }
        }
        runOnUiThread {
            downloadSubject?.onNext(CoachingScriptDownloadState.Downloading(modifiedPercent.toInt()))
        }
    }


    /**
     * Logging only; later prompts do not affect the download progress.
     */
    internal fun logNotRequiredProgress(promptTracker: TtsPromptTracker) {
        val deferredDownloaded = laterPrompts.filter { it.isDownloaded() }.size
        if (ttsLogging) {
            if (promptTracker.isDownloaded()) {
                Timber.d("TTS asyncLoadPrompt deferred SUCCESS:($deferredDownloaded/${laterPrompts.size}) ${promptTracker.getDownloadTimeMilliseconds()}ms: ${promptTracker.debugTag}")
            } else {
                val failedCount = laterPrompts.filter { it.isFailedDownload() }.size
                Timber.w("TTS asyncLoadPrompt deferred FAILED:$failedCount good:($deferredDownloaded/${laterPrompts.size}) ${promptTracker.getDownloadTimeMilliseconds()}ms: ${promptTracker.debugTag}")
            }
        }
    }
    private fun loadTTS(script: CoachingScript) {
        val promptList = TtsPromptTracker.prioritizedPrompts( script, waitForOffsetTimeSecRequired * 1000)

        // Called before any prompt loads start, so they all belong to the new session.
        voiceSupportManager.prepareForNewSession()

        requiredPrompts = mutableListOf()
        laterPrompts = mutableListOf()
        for (prompt in promptList) {
            if (prompt.requiredToProceed) {
                requiredPrompts.add(prompt)
            } else {
                laterPrompts.add(prompt)
            }
        }

        // A lazy start means the job is stored in globalScopeTtsReporter before its body runs.
        // That lets asyncLoadPrompt find it active and attach each load as a child.
        globalScopeTtsReporter = externalScope.launch (ioDispatcher, start = CoroutineStart.LAZY) {
            requiredPrompts.map { asyncLoadPrompt(it) }.awaitAll()
            val requiredDownloaded =
                requiredPrompts.filter { it.isDownloaded() && it.requiredToProceed }.size
            Timber.v("TTS downloaded required: $requiredDownloaded/${requiredPrompts.size}  deferred: ${laterPrompts.size}    <-----------<<<")


            // Reached only after all required loads have returned, so coaching can begin while the
            // later prompts are still loading.
            onDownloadComplete()

            // The later loads are not awaited, but as children they keep the job active until they
            // finish.
            laterPrompts.map { asyncLoadPrompt(it) }
        }
        globalScopeTtsReporter?.start()
    }

    /**
     * The subject is completed but kept. A repeat request for the same id then gets a stream that
     * completes at once.
     */
    private fun onDownloadComplete() {
        downloadSuccessfullyComplete = true
        downloadSubject?.onNext(CoachingScriptDownloadState.DownloadingComplete)
        downloadSubject?.onComplete()
    }

    /**
     * On other builds the failure is only written to the log.
     */
    private fun showQaToast(text: String) {
        if (buildUtils.isQAorDevelopmentBuild) {
            runOnUiThread {
                Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            }
        }
    }

}
