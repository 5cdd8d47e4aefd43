/*
 * Runs the weights onboarding flow: it steps through exercise segments, plays a demo video for
 * each one, records the level picked per exercise, then posts those levels and starts the workout.
 * Player state from the video use cases is mirrored into LiveData for the view, and segment
 * changes go through next and skip. Selections are collected in exerciseLevels until saveUserInput
 * sends them. Only after that request completes does startWorkout call prepareWeightsContent, so
 * initData must run before then or nothing is prepared.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.StartingExerciseLevels
import com.quamelia.evritix.data.WeightsOnboardingVideos
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.WeightsExercise
import com.quamelia.evritix.data.enums.WeightsExercise.BENT_ROW
import com.quamelia.evritix.data.enums.WeightsExercise.FRONT_SQUAT
import com.quamelia.evritix.data.enums.WeightsExercise.PUSH_UP
import com.quamelia.evritix.data.enums.WeightsExercise.WEIGHTED_REVERSE_LUNGE
import com.quamelia.evritix.data.enums.WorkoutPreviewState
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SubscriptionAction
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessState
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.activeworkout.utils.ShowWarningsListener
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutData
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel.OnboardingSegment.THANK_YOU
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel.OnboardingSegment.WEIGHT_VALUES_ONE
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.errors.GenericErrorUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

import javax.inject.Inject

/**
 * Delegation to the injected helpers means getCookieSource comes from accessManager and
 * prepareWeightsContent comes from startWorkoutUtils, so these calls share state with the objects
 * cleared in onCleared.
 */
class WeightsOnboardingViewModel @Inject constructor(
        private val weightsWorkoutVideoUseCases: WeightsWorkoutVideoUseCases,
        private val musicManager: MusicManager,
        private val apiWrapper: ApiWrapper,
        private val sessionStore: SessionStore,
        private val accessManager: AccessManager,
        private val workoutPreviewUtils: WorkoutPreviewUtils,

        private val startWorkoutUtils: StartWorkoutUtils,
        private val allowedToProceedUtils: AllowedToProceedUtils,
        private val appConfigStorage: AppConfigStorage,
        private val genericErrorUtil: GenericErrorUtil,
        firebaseConfigRepository: FirebaseConfigRepository) :
        ViewModel(),
        StartWorkoutUtils by startWorkoutUtils,
        AllowedToProceedUtils by allowedToProceedUtils,
        GenericErrorUtil by genericErrorUtil,
        AccessData by accessManager {

    /**
     * Holds the player-state, cookie and save subscriptions, and is cleared in onCleared so none
     * outlive the ViewModel.
     */
    private val compositeDisposable = CompositeDisposable()

    private val initialSegment = WEIGHT_VALUES_ONE
    /**
     * Reads PREPARING until the use cases emit their first state.
     */
    private val _playerState = MutableLiveData(WeightsWorkoutVideoUseCases.PlayerState.PREPARING)
    val playerState: LiveData<WeightsWorkoutVideoUseCases.PlayerState> = _playerState

    private val _showSegment = MutableLiveData(initialSegment)
    val showSegment: LiveData<OnboardingSegment> = _showSegment

    /**
     * A single-shot event, so a save failure is delivered once rather than replayed to a view that
     * re-observes it.
     */
    private val _saveError = SingleLiveEvent<Throwable>()
    val saveError: LiveData<Throwable?> = _saveError

    private val segments = OnboardingSegment.values()
    /**
     * Has one key for each segment that has an exercise, which makes four: THANK_YOU is dropped by
     * mapNotNull. Every value starts as null. The keys never change, and recordSelection and
     * clearSelection only overwrite values.
     */
    private val exerciseLevels = segments.mapNotNull { it.exercise }.associateWith { null as Int? }.toMutableMap()
    /**
     * Set to true only by skip; next resets it to false.
     */
    var skipped = false
    var videoDuration: Long? = null

    private var contentData: JrnyContentData? = null

    /**
     * Re-read from storage on each access. If the config is null, every URL resolves to null and
     * no video plays.
     */
    private val onboardingVideos: WeightsOnboardingVideos?
        get() = appConfigStorage.getWeightsOnboardingVideos()

    val isMetric: Boolean
        get() = sessionStore.isUsingMetricsUnits


    companion object {
        const val VIDEO_START_POSITION = 1L
        const val VIDEO_PROGRESS_INTERVAL = 100L
    }

    /**
     * Declaration order is the screen order, because next moves to the following ordinal.
     * THANK_YOU must stay last.
     */
    enum class OnboardingSegment(val exercise: WeightsExercise? = null) {
        WEIGHT_VALUES_ONE(BENT_ROW),
        WEIGHT_VALUES_TWO(FRONT_SQUAT),
        WEIGHT_VALUES_THREE(WEIGHTED_REVERSE_LUNGE),
        WEIGHT_VALUES_FOUR(PUSH_UP),
        THANK_YOU,
    }

    init {
        observeUseCases()
        // Music stays blocked for the whole onboarding and is unblocked again only in
        // startWorkout.
        musicManager.blockAndPause()
    }

    override fun onCleared() {
        super.onCleared()
        weightsWorkoutVideoUseCases.clear()
        compositeDisposable.clear()
        startWorkoutUtils.clear()
    }

    fun initData(contentData: JrnyContentData?) {
        this.contentData = contentData
    }

    /**
     * The subscription runs on the io scheduler, so postValue is used instead of setting the value
     * directly.
     */
    private fun observeUseCases() {
        weightsWorkoutVideoUseCases
                .playerStateSubject
                .subscribeOn(Schedulers.io())
                .subscribeBy(onNext = {
                    _playerState.postValue(it)
                }).addTo(compositeDisposable)
    }

    fun configurePlayerView(playerView: StyledPlayerView, repeat: Boolean = false) {
        weightsWorkoutVideoUseCases.configureVideoPlayer(playerView, repeat)
    }

    fun playExerciseVideo(exercise: WeightsExercise) {
        // Any exercise outside the four onboarding ones maps to null, and playVideoUrl then does
        // nothing.
        val videoUrl = when (exercise) {
            BENT_ROW -> onboardingVideos?.bentRowUrl
            FRONT_SQUAT -> onboardingVideos?.frontSquatUrl
            WEIGHTED_REVERSE_LUNGE -> onboardingVideos?.reverseLungeUrl
            PUSH_UP -> onboardingVideos?.pushupUrl
            else -> null
        }

        playVideoUrl(videoUrl)
    }

    private fun playVideoUrl(videoUrl: String?) {
        // Returns before fetching the cookie, so a missing URL causes no network call.
        videoUrl ?: return

        // The cookie is fetched on io and handed to the player on the main thread.
        getCookieSource()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = { cookie ->
                    weightsWorkoutVideoUseCases.playWorkoutVideo(cookie, videoUrl)
                }).addTo(compositeDisposable)
    }

    fun togglePlayState() {
        // Every state except PAUSED, including PREPARING, leads to pauseVideo.
        if (playerState.value == WeightsWorkoutVideoUseCases.PlayerState.PAUSED) {
            resumeVideo()
        } else {
            pauseVideo()
        }
    }

    fun pauseVideo() {
        weightsWorkoutVideoUseCases.pauseVideo()
    }

    fun resumeVideo() {
        weightsWorkoutVideoUseCases.resumeVideo()
    }

    /**
     * Clears videoDuration so the next segment does not show the previous video's length.
     */
    fun stopVideo() {
        weightsWorkoutVideoUseCases.stopVideo()
        videoDuration = null
    }

    /**
     * Jumps straight to THANK_YOU from any segment. Levels already recorded stay in exerciseLevels
     * and are still sent by saveUserInput.
     */
    fun skip(currentSegment: OnboardingSegment) {
        skipped = true
        stopVideo()
        showSegment(THANK_YOU)
    }

    fun next(currentSegment: OnboardingSegment) {
        skipped = false
        stopVideo()
        // For example, WEIGHT_VALUES_TWO has ordinal 1, so this shows segments[2],
        // WEIGHT_VALUES_THREE. Calling this with THANK_YOU would index 5 in a five-entry array and
        // throw.
        showSegment(segments[currentSegment.ordinal + 1])
    }

    private fun showSegment(segment: OnboardingSegment) {
        // Assigns with setValue, so callers must be on the main thread.
        _showSegment.value = segment
    }

    /**
     * The selection is recorded before advancing, so the value is in the map even if the next
     * segment's video fails.
     */
    fun saveAndContinue(segment: OnboardingSegment, selectedValue: Int?) {
        recordSelection(segment.exercise, selectedValue)

        next(segment)
    }

    private fun recordSelection(exercise: WeightsExercise?, selectedValue: Int?) {
        if (exercise != null) {
            exerciseLevels[exercise] = selectedValue
        }
    }

    /**
     * Sets the value to null instead of removing the key, so the exercise stays in the map and is
     * simply left out on save.
     */
    fun clearSelection(exercise: WeightsExercise?) {
        if (exercise != null) {
            exerciseLevels[exercise]  = null
        }
    }

    /**
     * On failure the error is logged and posted to saveError, and the workout is not started.
     */
    fun saveUserInput() {
        // Exercises with no level selected are left out; the request body skips null values
        // anyway.
        val selectedLevels = exerciseLevels.entries
            .mapNotNull { (exercise, level) -> level?.let { exercise to it } }
            .toMap()
        // There is no observeOn, so both callbacks run on the io scheduler. That is why the error
        // uses postValue and why startWorkout runs off the main thread.
        apiWrapper.postStartingExerciseLevels(StartingExerciseLevels(selectedLevels))
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    _saveError.postValue(it)
                },
                onComplete = { startWorkout() },
            )
            .addTo(compositeDisposable)
    }

    /**
     * If contentData is null, music is unblocked but no workout content is prepared.
     */
    private fun startWorkout() {
        musicManager.unblock()
        contentData?.let { contentData ->
            prepareWeightsContent(
                contentData,
                workoutInProgress = false,
                parentScreen = null,
                workoutPreviewState = workoutPreviewUtils.getWorkoutPreviewState(
                    contentData,
                    true))
        }
    }
}
