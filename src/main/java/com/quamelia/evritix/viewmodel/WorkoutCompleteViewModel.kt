/*
 * Drives the workout-complete screen by posting a chain of AnimationState values that the view
 * observes: title fade-in, trophy burst with celebration audio, ratings fade-in, then a closing
 * fade. The view reports when each stage ends through completeTitleAnimation and
 * completeTrophyAnimation, and these post the next stage. The rating callbacks store the choice on
 * the workout detail data and save it through ratingsRepository before posting the closing stage
 * with a delay. Celebration audio plays coaching snippets when there are any, and otherwise a
 * chime on the sound-effects channel. Workout data is read again from workoutDataService on every
 * access rather than being cached here.
 */
package com.quamelia.evritix.viewmodel

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.RelativeLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioSource
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.RateIntensityContext
import com.quamelia.evritix.data.RateWorkoutContext
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.user.AccessData
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.repository.RatingsRepository
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.model.UiRating
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

/**
 * Acts as halManager's celebration listener and as an audio stream listener. All AccessData
 * members are delegated to accessManager.
 */
class WorkoutCompleteViewModel @Inject constructor(
    private val interactionListenerManager: InteractionListenerManager,
    private val halManager: HalManager,
    private val accessManager: AccessManager,
    private val ifaCoachingManager: SprintBasedIfaCoachingManager,
    private val analyticsMgr: LegacyAnalyticsMgr,
    private val audioPlaybackManager: AudioPlaybackManager,
    private val workoutDataService: IWorkoutDataService,
    private val ratingsRepository: RatingsRepository
) :
    ViewModel(),
    HalManager.WorkoutCompleteCelebrationListener,
    AudioPlaybackManager.AudioListener,
    AccessData by accessManager {

    /**
     * Cleared in onCleared, so any subscriptions held here end when the view model is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _navigationEvent = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent?> = _navigationEvent

    /**
     * A getter, so each read asks workoutDataService again and may return null; navigateNextScreen
     * reads it twice.
     */
    private val workoutCompleteData get() = workoutDataService.workoutCompleteViewModel

    private val _animationState = MutableLiveData<AnimationState>()
    val animationState: LiveData<AnimationState> = _animationState

    val workoutDetailsData get() = workoutDataService.workoutDetailViewModel

    /**
     * Set from outside and handed unchanged into whichever NavigationEvent is posted.
     */
    var videoViewModel: VideoViewModel? = null
    var isOrientationChanged = false

    /**
     * Posting TitleAnimation starts the animation chain; postValue delivers it on the main thread
     * later rather than immediately.
     */
    fun onCreate(interactionObservable: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>?) {
        interactionObservable?.let { interactionListenerManager.setUpInteractionObservable(it) }
        _animationState.postValue(AnimationState.TitleAnimation())
    }

    fun trackNoGoogleFitAccess() {
        analyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFitStatusInvalidToken,
            LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesGoogleFit
        )
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun navigateNextScreen() {
        // For example, a non-null workoutContentFeedbackAction in the end-workout response opens
        // the NPS screen with that action, while a null response or null action opens the summary.
        val event = if (workoutCompleteData?.halEndWorkoutResponse?.workoutContentFeedbackAction != null) {
            NavigationEvent.OpenNpsWorkoutEvent(
                workoutCompleteData?.halEndWorkoutResponse?.workoutContentFeedbackAction,
                videoViewModel
            )
        } else {
            NavigationEvent.OpenWorkoutSummaryEvent(videoViewModel)
        }
        _navigationEvent.postValue(event)
    }

    /**
     * Audio starts before the trophy stage is posted, so the celebration sound accompanies the
     * burst.
     */
    fun completeTitleAnimation() {
        playCelebrationSnippet()
        _animationState.postValue(AnimationState.TrophyAnimation())
    }

    fun completeTrophyAnimation() {
        _animationState.postValue(AnimationState.RatingsAnimation())
    }

    fun configureHal(container: RelativeLayout, baseActivity: BaseActivity?) {
        halManager.attachContainer(container, HalPosition.APPBAR)
        // A null activity sets a null handler; a non-null activity that is not a
        // PermissionsHandlerMixin throws ClassCastException.
        halManager.permissionsHandler = baseActivity as PermissionsHandlerMixin?
    }

    /**
     * Stops any current HAL speech and registers this as the celebration listener before starting
     * playback. The first-run snippet check is independent of the two branches below. Coaching
     * snippets and the chime exclude each other, and snippets take priority.
     */
    private fun playCelebrationSnippet() {
        halManager.stopHalSpeaking()
        halManager.workoutCompleteCelebrationListener = this
        if (halManager.needLongerFirstRunSnippet != null) {
            halManager.playNeedLongerFirstRunSnippet()
            Timber.d("WorkoutComplete playing NeedLongerFirstRunSnippet")
        }
        if (!ifaCoachingManager.isEndOfFitnessAssessmentSnippetEmpty()) {
            // First audio link of each snippet mapped to its duration, in snippet order
            val snippetMap = ifaCoachingManager.endOfFitnessAssessmentSnippet
                .associate {
                    // Snippets whose audioLinks is null or empty all map to a null key. When two snippets
                    // share a first link, the later duration replaces the earlier one but the key
                    // keeps its first position.
                    it.data.audioLinks?.firstOrNull() to it.data.duration
                }
            // The map keeps snippet order, so the order of the coaching snippets decides the
            // playback order.
            halManager.playCoachingAudio(snippetMap, true)
            Timber.d("WorkoutComplete playing snippets $snippetMap")
        } else if (!getCelebrationChime().isNullOrEmpty()) {
            playCelebrationChime()
            Timber.d("WorkoutComplete playing CelebrationChime")
        }
    }

    override fun onAudioStarted() {
    }

    /**
     * Undoes the setStreamListener call in playCelebrationChime, so the listener is dropped after
     * any sound-effects clip finishes.
     */
    override fun onAudioComplete(audioSource: AudioSource) {
        audioPlaybackManager.clearStreamListeners(AudioChannel.SOUND_EFFECTS)
    }

    /**
     * Clears the celebration listener first so halManager no longer holds this view model. The
     * stream listener is then registered before playback, so completion reaches onAudioComplete.
     * When getCelebrationChime returns null, no sound plays and the listener stays registered.
     */
    override fun playCelebrationChime() {
        halManager.workoutCompleteCelebrationListener = null
        audioPlaybackManager.setStreamListener(this, AudioChannel.SOUND_EFFECTS)
        getCelebrationChime()?.let { url ->
            audioPlaybackManager.playAudioSampleFromUrl(url, AudioChannel.SOUND_EFFECTS)
        }
    }

    /**
     * Returns the first audio link of the end-of-workout chime, or null when any step of the chain
     * is null or the link list is empty.
     */
    private fun getCelebrationChime() = workoutDataService.workoutCompleteViewModel
        ?.endOfWorkoutChime
        ?.data?.audioLinks
        ?.firstOrNull()

    /**
     * Converts the UI choice, stores it on the detail data and saves it, then fades out after
     * CLOSE_ANIMATION_OFFSET. Because shouldShowDifficultyQuestion returns false, the close branch
     * is the one taken.
     */
    fun onWorkoutRatingChanged(userRating: UiRating) {
        val rating = Rating.WorkoutContentRating.fromUiRating(userRating)
        workoutDetailsData?.rating = rating
        saveWorkoutRating(rating)

        if (shouldShowDifficultyQuestion()) {
            onHideWorkoutRatings(CLOSE_ANIMATION_OFFSET)
        } else {
            onCloseScreen(CLOSE_ANIMATION_OFFSET)
        }
    }

    /**
     * Intensity is the last question, so after saving, the screen always closes with the same 1400
     * ms delay.
     */
    fun onIntensityRatingChanged(userRating: UiRating) {
        val rating = Rating.WorkoutIntensityRating.fromUiRating(userRating)
        workoutDetailsData?.intensityRating = rating
        saveIntensityRatings(rating)
        onCloseScreen(CLOSE_ANIMATION_OFFSET)
    }

    /**
     * When workoutDetailViewModel is null, the context is still built and saved, with a null id
     * and null content.
     */
    private fun saveWorkoutRating(rating: Rating) {
        val data = RateWorkoutContext(
            workoutDataService.workoutDetailViewModel?.workoutId,
            workoutDataService.workoutDetailViewModel?.primaryContentData,
            rating
        )
        ratingsRepository.saveWorkoutRating(data)
    }

    private fun saveIntensityRatings(rating: Rating) {
        val data = RateIntensityContext(
            workoutDataService.workoutDetailViewModel?.workoutId,
            rating
        )
        ratingsRepository.saveIntensityRating(data)
    }

    /**
     * The delay becomes the startOffset of a 1000 ms fade. After a rating, for example, the fade
     * starts at 1400 ms and the screen is fully transparent at 2400 ms.
     */
    fun onCloseScreen(delay: Long = 0L) {
        _animationState.postValue(AnimationState.CloseAnimation(delay = delay))
    }

    fun onHideWorkoutRatings(delay: Long) {
        _animationState.postValue(AnimationState.WorkoutRatingsFadeOutAnimation(delay = delay))
    }

    /**
     * Fades the intensity question in over FADE_RATING_ANIMATION_DURATION (150 ms), mirroring
     * WorkoutRatingsFadeOutAnimation.
     */
    fun onShowIntensityRatings() {
        _animationState.postValue(AnimationState.IntensityRatingsFadeInAnimation())
    }

    fun shouldShowDifficultyQuestion() = false

    /**
     * Both events carry videoViewModel, so the destination screen gets it either way.
     */
    sealed class NavigationEvent(val videoViewModel: VideoViewModel?) {
        class OpenWorkoutSummaryEvent(videoViewModel: VideoViewModel?) : NavigationEvent(videoViewModel)
        class OpenNpsWorkoutEvent(
            val workoutContentFeedbackAction: HalAction?,
            videoViewModel: VideoViewModel?
        ) : NavigationEvent(videoViewModel)
    }

    /**
     * Each state builds its Animation lazily on first access. A state object that is delivered
     * again, for example to a re-attached observer, hands back the same Animation instance.
     */
    sealed class AnimationState {
        class TitleAnimation : AnimationState() {
            val animation by lazy {
                val fadeInAnimation = createFadeInAnimation(FADE_SCREEN_ANIMATION_DURATION)
                fadeInAnimation
            }
        }

        class TrophyAnimation : AnimationState() {
            val burstAnimation by lazy {
                createAnimation()
            }

            /**
             * Combines three animations around the view's centre: a scale from 0.5 to 1 and a
             * fade-in, both over 1000 ms, plus one full turn over 45 s. AnimationSet(true) makes
             * all three share the LinearInterpolator.
             */
            private fun createAnimation(): Animation {
                val burstAnimation = ScaleAnimation(
                    HALF_SCALE, WHOLE_SCALE,
                    HALF_SCALE, WHOLE_SCALE,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = BURST_ANIMATION_DURATION
                }

                val burstFadeInAnimation = createFadeInAnimation(BURST_ANIMATION_DURATION)
                val burstRotationAnimation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    duration = BURST_ROTATION_DURATION
                    repeatMode = Animation.RESTART
                }

                return AnimationSet(true).apply {
                    interpolator = LinearInterpolator()
                    addAnimation(burstAnimation)
                    addAnimation(burstFadeInAnimation)
                    addAnimation(burstRotationAnimation)
                }
            }
        }

        class RatingsAnimation : AnimationState() {
            val animation by lazy {
                val fadeInAnimation = createFadeInAnimation(FADE_CONTENT_ANIMATION_DURATION)
                fadeInAnimation
            }
        }

        /**
         * Fades the whole screen from opaque to transparent over 1000 ms, waiting for delay ms
         * first.
         */
        class CloseAnimation(delay: Long) : AnimationState() {
            val animation by lazy {
                createAlphaAnimation(
                    1.0f,
                    0.0f,
                    FADE_SCREEN_ANIMATION_DURATION,
                    delay
                )
            }
        }

        /**
         * Same fade as CloseAnimation but over 150 ms, hiding only the workout ratings.
         */
        class WorkoutRatingsFadeOutAnimation(delay: Long) : AnimationState() {
            val animation by lazy {
                createAlphaAnimation(
                    1.0f,
                    0.0f,
                    FADE_RATING_ANIMATION_DURATION,
                    delay
                )
            }
        }

        class IntensityRatingsFadeInAnimation : AnimationState() {
            val animation by lazy {
                createFadeInAnimation(FADE_RATING_ANIMATION_DURATION)
            }
        }
    }

    companion object {
        /**
         * An alpha animation from 0 to 1; startOffset defaults to starting at once.
         */
        private fun createFadeInAnimation(duration: Long, startOffset: Long = 0L) = createAlphaAnimation(
            from = 0.0f,
            to = 1.0f,
            duration = duration,
            startOffset = startOffset
        )

        /**
         * Public so other code can build the same alpha animation. startOffset is the wait in ms
         * before the fade begins.
         */
        fun createAlphaAnimation(from: Float, to: Float, duration: Long, startOffset: Long = 0L) = AlphaAnimation(
            from,
            to
        ).apply {
            this.duration = duration
            this.startOffset = startOffset
        }

        private const val FADE_SCREEN_ANIMATION_DURATION = 1000L
        private const val BURST_ANIMATION_DURATION = 1000L
        private const val FADE_CONTENT_ANIMATION_DURATION = 500L
        private const val FADE_RATING_ANIMATION_DURATION = 150L
        /**
         * Delay, in ms, before the closing or fade-out stage that follows a rating.
         */
        private const val CLOSE_ANIMATION_OFFSET = 1400L

        private const val HALF_SCALE = 0.5f
        private const val WHOLE_SCALE = 1.0f

        /**
         * One full turn in 45 s, which is 8 degrees per second, so the burst turns slowly while it
         * scales in for only one second.
         */
        private const val BURST_ROTATION_DURATION = 45_000L
    }
}
