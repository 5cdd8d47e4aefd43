/*
 * Drives the post-workout rating screen. initBundle loads the video view model, the feedback
 * action and an analytics name from screen arguments. saveSelectedRating stores the user's pick,
 * and onRatingSelected maps that pick to a response status, posts it, and then emits a navigation
 * event to the matching workout summary. Navigation happens whether the post succeeds or fails,
 * and happens at once when no workout id is known. Workout details are fetched from the workout
 * data service on each access.
 */
package com.quamelia.evritix.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.NpsResponse
import com.quamelia.evritix.data.enums.NpsResponseStatus
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class WorkoutNpsViewModel @Inject constructor(
    private val apiWrapper: ApiWrapper,
    private val adobeAnalyticsMgr: LegacyAnalyticsMgr,
    private val workoutDataService: IWorkoutDataService,
    private val interactionListenerManager: InteractionListenerManager
) : ViewModel(), UserInteractionConfigurator {

    private val compositeDisposable = CompositeDisposable()

    private val _navigateToWorkoutSummaryEvent = SingleLiveEvent<NavigationEvent>()
    val navigateToWorkoutSummaryEvent: LiveData<NavigationEvent?> =
        _navigateToWorkoutSummaryEvent

    /**
     * Both fields are set only by initBundle and stay null when their keys are absent. They are
     * passed on unchanged in OpenWorkoutSummaryEvent.
     */
    private var videoViewModel: VideoViewModel? = null
    private var analyticsStreamingEntertainmentName: String? = null

    private val _workoutContentFeedbackAction = MutableLiveData<HalAction>()
    val workoutContentFeedbackAction: LiveData<HalAction> = _workoutContentFeedbackAction


    private val _selectedRating = MutableLiveData<Int?>()
    val selectedRating: LiveData<Int?>
        get() = _selectedRating

    val workoutDetails: WorkoutDetailViewModel?
        get() = workoutDataService.workoutDetailViewModel

    /**
     * The weights summary needs no data, so it is a single object, while every other summary
     * carries the video view model and analytics name.
     */
    sealed class NavigationEvent {
        object OpenWeightsWorkoutSummaryEvent : NavigationEvent()
        class OpenWorkoutSummaryEvent(
            val videoViewModel: VideoViewModel?,
            val analyticsStreamingEntertainmentName: String?
        ) : NavigationEvent()
    }

    fun initBundle(bundle: Bundle?) {
        // A null bundle or a missing key leaves the current value as it was.
        bundle?.getParcelable<VideoViewModel>("view_model")
            ?.let { videoViewModel = it }
        bundle?.getParcelable<HalAction>("content_feedback_action")
            ?.let { _workoutContentFeedbackAction.postValue(it) }
        bundle?.getString("analytics_streaming_entertainment_name")
            ?.let { analyticsStreamingEntertainmentName = it }
    }

    fun configureUserInteractionListener(view: BaseView? = null) {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    fun saveSelectedRating(rating: Int?) {
        // postValue applies the value later on the main thread, so a read of _selectedRating.value
        // straight after this call can still return the previous rating.
        _selectedRating.postValue(rating)
    }

    fun onRatingSelected() {
        val workoutId = workoutDetails?.workoutId
        // For example, null maps to SKIPPED, -1 to NOT_APPLICABLE, and 7 or any other number to
        // RESPONDED.
        val npsResponseStatus = when (_selectedRating.value) {
            null -> {
                NpsResponseStatus.SKIPPED
            }
            // -1 marks a "not applicable" answer
            -1 -> {
                NpsResponseStatus.NOT_APPLICABLE
            }
            else -> {
                NpsResponseStatus.RESPONDED
            }
        }

        val selectedNpsRating =
            _selectedRating.value
        // Only a RESPONDED status sends the number. Skipped and not-applicable answers send a null
        // rating.
        val rating =
            if (npsResponseStatus == NpsResponseStatus.RESPONDED) selectedNpsRating else null

        // When workout details are null, the modality check fails and the general summary event is
        // chosen.
        val navigationEvent =
            if (workoutDetails?.modality == MipModality.WEIGHTS) {
                NavigationEvent.OpenWeightsWorkoutSummaryEvent
            } else {
                NavigationEvent.OpenWorkoutSummaryEvent(videoViewModel, analyticsStreamingEntertainmentName)
            }

        // With no workout id, nothing is posted and no analytics action is tracked; the user is
        // sent on right away.
        if (workoutId == null) {
            Timber.w("Save nps error, workoutId: $workoutId")
            _navigateToWorkoutSummaryEvent.postValue(navigationEvent)
        } else {
            val npsResponseCompletable = apiWrapper.postNpsResponse(
                NpsResponse(
                    workoutId,
                    rating,
                    npsResponseStatus,

                    )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doFinally {
                    // doFinally runs after either completion or error, so the summary screen opens
                    // on the main thread whatever the request outcome.
                    _navigateToWorkoutSummaryEvent.postValue(
                        navigationEvent
                    )
                }

            // Subscribing starts the request; a failure is only logged and never shown to the
            // user.
            npsResponseCompletable.subscribeBy(
                onError = {
                    Timber.e(it, "Failed to post nps response")
                },
                onComplete = {
                    Timber.d("Successfully posted nps response")
                }
            )
            // Analytics gets the raw selection, including -1 or null, unlike the API payload. This
            // call runs right after subscribing, without waiting for the post to finish.
            adobeAnalyticsMgr.trackActionRecommendApp(workoutId, _selectedRating.value)
        }
    }

    fun trackStateRecommendApp() {
        // Records that the recommend-app question screen was shown.
        adobeAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.WorkoutCompleteQuestionRecommend,
            LegacyAnalyticsMgr.Screen.WorkoutCompleteQuestionRecommend
        )
    }


    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
