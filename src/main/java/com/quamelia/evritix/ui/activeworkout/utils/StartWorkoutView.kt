/*
 * Routes a selected workout content item to the screen that runs it and shows that screen in the
 * host activity's modal container. startOrResumeWorkout either builds and shows the fragment at
 * once or, when a virtual-coach script is still needed, stores the fragment and any streaming app
 * choice in the two pending properties and opens a download dialog. The download callbacks at the
 * end then show the stored fragment or report the error. Pre-workout education videos are chained
 * through a listener that plays each remaining video and then moves on to the targets explanation,
 * the entertainment picker or the workout itself. Every error path clears the pending state and
 * re-enables the start button.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import android.widget.Toast
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.EntertainmentSelection.StreamingEntertainment
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.ui.activeworkout.cbikeworkout.CBikeWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.MaxTrainerTachometerFragment
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutContainerFragment
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingWelcomeFragment
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.targets.TargetsExplanationFragment
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptFragment
import com.quamelia.evritix.ui.view.fragments.DownloadCoachingScriptListener
import com.quamelia.evritix.ui.view.fragments.ExploreTheWorldVideoFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.runOnUiThread
import timber.log.Timber

/**
 * Implementers supply the host activity, the error helper and the two pending properties; every
 * other method here has a default body built on those.
 */
interface StartWorkoutView : BaseView, DownloadCoachingScriptListener {

    /**
     * Set on the coaching-script path before the download dialog opens and read by
     * downloadComplete; the streaming selection below is also read by
     * standardWorkoutFragmentForProgramAdaptiveContent while that fragment is being built.
     */
    var pendingWorkoutFragment: ModalView?
    var pendingStreamingEntertainmentSelection: StreamingEntertainment?

    fun reEnableStartButton()
    /**
     * Called by launch3rdPartyAppIfNotNull before the overlay service starts, even if the launch
     * then returns early.
     */
    fun blockPauseMusic()
    fun onMachineConnectionChanged()
    /**
     * When this is null, most methods below do nothing at all, since they run inside
     * fromActivity?.let.
     */
    val fromActivity: BaseActivity?
    val genericErrorUtil: GenericErrorUtil

    fun closeView() {
        fromActivity?.closeRootFragmentModalContainer()
    }

    /**
     * Empty hook that the pre-workout education listener calls after it has shown whatever follows
     * a finished video; overriding it lets an implementer react to that step.
     */
    fun onVideoStopped(
        jrnyContentData: JrnyContentData,
        nextStep: StartWorkoutUtils.StartWorkoutStep,
        requiresTargetExplanation: Boolean
    ) {
    }

    @Suppress("LongParameterList")
    fun startOrResumeWorkout(
        jrnyContentData: JrnyContentData,
        reshowPreviewListener: ReshowPreviewListener? = null,
        entertainmentSelectionList: List<EntertainmentSelection>? = null,
        cookie: String? = null,
        workoutInProgress: Boolean = false,
        isCoachingEngineReady: Boolean? = null,
        parentScreen: LegacyAnalyticsMgr.Screen?,
        workoutDifficulty: String? = null,
        programConfig: WorkoutProgramConfig? = null,
        connectedProductId: ProductId? = null
    ) {
        // One-entry map from the item's id to its content type, passed to every content fragment
        // built below.
        val specificContentTypes = hashMapOf(jrnyContentData.jrnyId to jrnyContentData.contentType)
        // Only the first StreamingEntertainment in the list counts, so later entries of that kind
        // are ignored; a null list gives null.
        val streamingEntertainmentSelection =
            entertainmentSelectionList?.firstOrNull { it is StreamingEntertainment } as? StreamingEntertainment
        val etwEntertainmentSelection =
            entertainmentSelectionList?.firstOrNull { it is EntertainmentSelection.ExploreTheWorld } as? EntertainmentSelection.ExploreTheWorld
        val coachHasAccompaniedVideo = jrnyContentData.hasVirtualCoach
        // The script download is skipped when the content has no virtual coach, the engine is
        // ready or a workout is already running. A null isCoachingEngineReady counts as not ready,
        // so hasVirtualCoach = true, isCoachingEngineReady = null, workoutInProgress = false goes
        // to the download branch.
        if (!coachHasAccompaniedVideo || isCoachingEngineReady == true || workoutInProgress) {
            when {
                // Explore-the-world content is checked before the content type switch, and the
                // return keeps the switch below from showing a second fragment.
                jrnyContentData.isEtw() -> {
                    val etwFragment = ExploreTheWorldVideoFragment.newInstance(
                        jrnyContentData.convertToVideoViewModel(),
                        specificContentTypes,
                        workoutInProgress,
                        parentScreen,
                        jrnyContentData
                    )
                    etwFragment.reshowPreviewListener = reshowPreviewListener
                    showContentFragment(etwFragment)
                    return
                }

                // An explore-the-world entertainment choice plays that selection's video while the
                // workout's own data is still passed along. No reshow listener is attached in this
                // branch.
                etwEntertainmentSelection != null -> {
                    val etwFragment = ExploreTheWorldVideoFragment.newInstance(
                        etwEntertainmentSelection.etwContent.convertToVideoViewModel(),
                        specificContentTypes,
                        workoutInProgress,
                        parentScreen,
                        jrnyContentData
                    )
                    showContentFragment(etwFragment)
                    return
                }
            }

            // Video and third-party types need a cookie, weights get their own container, and the
            // script, adaptive, canned, manual and assessment types are split by machine family;
            // any other type only logs and shows a toast.
            when (jrnyContentData.contentType) {
                ContentType.VIDEO,
                ContentType.VIDEO_TRAINER_BIKE,
                ContentType.VIDEO_TRAINER_UPRIGHT_BIKE,
                ContentType.VIDEO_TRAINER_RECUMBENT_BIKE,
                ContentType.VIDEO_TRAINER_BIKE_LEAN,
                ContentType.VIDEO_TRAINER_BIKE_NON_FLYWHEEL,
                ContentType.VIDEO_TRAINER_TREAD,
                ContentType.VIDEO_TRAINER_ELLIPTICAL,
                ContentType.THIRD_PARTY_APP_MAX,
                ContentType.THIRD_PARTY_APP_TREAD,
                ContentType.THIRD_PARTY_APP_BIKE,
                ContentType.THIRD_PARTY_APP_ELLIPTICAL -> {
                    // Nothing is shown for these types when cookie is null.
                    cookie?.let { actualCookie ->
                        showContentFragment(
                            WorkoutVideoFragment.newInstance(actualCookie, specificContentTypes, jrnyContentData, connectedProductId)
                        )
                        hideSpinner()
                    }
                }

                ContentType.VIDEO_TRAINER_WEIGHTS -> {
                    // Any modal already shown under the in-workout root tag is closed before the
                    // weights container opens.
                    fromActivity?.closeRootFragmentModalContainer(TAG_IN_WORKOUT_FRAGMENT)
                    showContentFragment(
                        WeightsWorkoutContainerFragment.newInstance(
                            cookie,
                            jrnyContentData,
                            jrnyContentData.contentUrl,
                            programConfig,
                            specificContentTypes
                        )
                    )
                }

                ContentType.VI_SCRIPT_MAX,
                ContentType.ADAPTIVE_MAX,
                ContentType.CONSOLE_CANNED_MAX,
                ContentType.FITNESS_ASSESSMENT_MAX,
                ContentType.CONSOLE_MANUAL_MAX -> {
                    // When a streaming app was chosen, auto-start is turned off and the app is
                    // launched right after the fragment is shown.
                    showContentFragment(
                        MaxTrainerTachometerFragment.newInstance(
                            parentScreen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                            recommendedProgramConfig = null,
                            contentTypeToAdd = specificContentTypes,
                            jrnyContentData = jrnyContentData,
                            shouldAutoStartWorkout = (streamingEntertainmentSelection == null),
                            difficulty = workoutDifficulty,
                            streamingEntertainmentAnalyticsName = streamingEntertainmentSelection?.streamingService?.name,
                        )
                    )
                    // Does nothing when no streaming service was selected.
                    launch3rdPartyAppIfNotNull(streamingEntertainmentSelection)
                }

                ContentType.VI_SCRIPT_TREAD,
                ContentType.ADAPTIVE_TREAD,
                ContentType.CONSOLE_CANNED_TREAD,
                ContentType.CONSOLE_MANUAL_TREAD -> {
                    showContentFragment(
                        SbcTreadmillWorkoutFragment.newInstance(
                            screen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                            contentTypes = specificContentTypes,
                            jrnyContentData = jrnyContentData,
                            shouldAutoStartWorkout = (streamingEntertainmentSelection == null),
                            workoutDifficulty = workoutDifficulty,
                            streamingEntertainment = streamingEntertainmentSelection?.streamingService?.name,
                        )
                    )
                    launch3rdPartyAppIfNotNull(streamingEntertainmentSelection)
                }

                ContentType.VI_SCRIPT_BIKE,
                ContentType.VI_SCRIPT_BIKE_LEAN,
                ContentType.VI_SCRIPT_BIKE_NON_FLYWHEEL,
                ContentType.VI_SCRIPT_ELLIPTICAL,
                ContentType.ADAPTIVE_BIKE,
                ContentType.ADAPTIVE_ELLIPTICAL,
                ContentType.CONSOLE_MANUAL_BIKE,
                ContentType.CONSOLE_MANUAL_ELLIPTICAL,
                ContentType.CONSOLE_CANNED_BIKE,
                ContentType.CONSOLE_CANNED_BIKE_NON_FLYWHEEL,
                ContentType.CONSOLE_CANNED_ELLIPTICAL,
                ContentType.FITNESS_ASSESSMENT_BIKE,
                ContentType.FITNESS_ASSESSMENT_ELLIPTICAL -> {
                    // Bikes, lean and non-flywheel bikes and ellipticals all share this fragment.
                    showContentFragment(
                        CBikeWorkoutFragment.newInstance(
                            screen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                            contentTypes = specificContentTypes,
                            jrnyContentData = jrnyContentData,
                            shouldAutoStartWorkout = (streamingEntertainmentSelection == null),
                            workoutDifficulty = workoutDifficulty,
                            streamingEntertainment = streamingEntertainmentSelection?.streamingService?.name,
                        )
                    )
                    launch3rdPartyAppIfNotNull(streamingEntertainmentSelection)
                }

                else -> {
                    // The toast takes fromActivity as its context, so it is built here even when
                    // the activity is null.
                    Timber.e("Sorry, content type ${jrnyContentData.contentType} not handled yet ")
                    Toast.makeText(
                        fromActivity,
                        "Sorry, ${jrnyContentData.contentType} content type not handled yet",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else {
            // The coaching script has to be downloaded first; the workout starts once the download completes
            fromActivity?.let {
                // The selection must be stored before the fragment is built, because
                // standardWorkoutFragmentForProgramAdaptiveContent reads the analytics name from
                // this property.
                pendingStreamingEntertainmentSelection = streamingEntertainmentSelection
                // Choice order: an explore-the-world selection first, then bundled content played
                // as an explore-the-world video, and otherwise a machine fragment chosen by
                // content type.
                pendingWorkoutFragment = etwEntertainmentSelection?.let { etwSelection ->
                    ExploreTheWorldVideoFragment.newInstance(
                        etwSelection.etwContent.convertToVideoViewModel(),
                        specificContentTypes,
                        workoutInProgress,
                        parentScreen,
                        jrnyContentData
                    )
                } ?: run {
                    if (jrnyContentData.isBundledContent()) {
                        ExploreTheWorldVideoFragment.newInstance(
                            jrnyContentData.convertToVideoViewModel(),
                            specificContentTypes,
                            workoutInProgress,
                            parentScreen,
                            jrnyContentData
                        )
                    } else {
                        // A missing difficulty becomes "RECOMMENDED", and auto-start is off when a
                        // streaming app was selected.
                        standardWorkoutFragmentForProgramAdaptiveContent(
                            jrnyContentData,
                            (streamingEntertainmentSelection != null),
                            workoutDifficulty ?: "RECOMMENDED",
                            connectedProductId
                        )
                    }
                }

                pendingStreamingEntertainmentSelection = streamingEntertainmentSelection

                // The dialog's result arrives through downloadComplete, downloadError or
                // userCanceledDownload further down.
                showDownloadCoachingScriptFragment(jrnyContentData)
            }
        }
    }

    /**
     * The dialog is given the item's id, its isIfa flag and its title.
     */
    private fun showDownloadCoachingScriptFragment(jrnyContentData: JrnyContentData) {
        fromActivity?.let {
            val dialog = DownloadCoachingScriptFragment.newInstance(
                jrnyContentData.jrnyId,
                jrnyContentData.isIfa(),
                jrnyContentData.title
            )
            // The implementing view registers itself, so the dialog's callbacks reach the
            // pending-fragment handling in this interface.
            dialog.downloadCoachingScriptListener = this
            dialog.show(it.supportFragmentManager, null)
        }
    }

    @Suppress("LongParameterList")
    private fun standardWorkoutFragmentForProgramAdaptiveContent(
        jrnyContentData: JrnyContentData,
        streamingEntertainment: Boolean,
        workoutDifficulty: String,
        connectedProductId: ProductId?
    ): ModalView {
        val specificContentTypes = hashMapOf(jrnyContentData.jrnyId to jrnyContentData.contentType)
        // Read from the pending property instead of a parameter, so it is null unless the caller
        // stored a selection first.
        val musicService = pendingStreamingEntertainmentSelection?.streamingService?.name
        return when (jrnyContentData.contentType) {
            ContentType.VI_SCRIPT_MAX,
            ContentType.ADAPTIVE_MAX -> {
                MaxTrainerTachometerFragment.newInstance(
                    parentScreen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                    recommendedProgramConfig = null,
                    contentTypeToAdd = specificContentTypes,
                    jrnyContentData = jrnyContentData,
                    shouldAutoStartWorkout = !streamingEntertainment,
                    difficulty = workoutDifficulty,
                    streamingEntertainmentAnalyticsName = musicService,
                )
            }

            ContentType.VI_SCRIPT_BIKE,
            ContentType.VI_SCRIPT_BIKE_LEAN,
            ContentType.VI_SCRIPT_BIKE_NON_FLYWHEEL,
            ContentType.VI_SCRIPT_ELLIPTICAL,
            ContentType.ADAPTIVE_BIKE,
            ContentType.ADAPTIVE_ELLIPTICAL -> {
                CBikeWorkoutFragment.newInstance(
                    screen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                    contentTypes = specificContentTypes,
                    jrnyContentData = jrnyContentData,
                    shouldAutoStartWorkout = !streamingEntertainment,
                    workoutDifficulty = workoutDifficulty,
                    streamingEntertainment = musicService,
                )
            }

            ContentType.VI_SCRIPT_TREAD,
            ContentType.ADAPTIVE_TREAD -> {
                SbcTreadmillWorkoutFragment.newInstance(
                    screen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                    contentTypes = specificContentTypes,
                    jrnyContentData = jrnyContentData,
                    shouldAutoStartWorkout = !streamingEntertainment,
                    workoutDifficulty = workoutDifficulty,
                    streamingEntertainment = musicService,
                )
            }

            else -> {
                SbcTreadmillWorkoutFragment.newInstance(
                    screen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms,
                    contentTypes = specificContentTypes,
                    jrnyContentData = jrnyContentData,
                    shouldAutoStartWorkout = !streamingEntertainment,
                    workoutDifficulty = workoutDifficulty,
                    streamingEntertainment = musicService,
                )
            }
        }
    }

    /**
     * Clearing both pending values keeps a later downloadComplete from showing a workout that has
     * already failed. A null resource id is passed on to genericErrorUtil unchanged.
     */
    fun showWorkoutConfigError(optionalMessageResId: Int? = null) {
        pendingWorkoutFragment = null
        pendingStreamingEntertainmentSelection = null
        reEnableStartButton()

        fromActivity?.let {
            it.showErrorModal(
                it.getString(R.string.error),
                genericErrorUtil.getOptionalDescriptionOrGenericError(it, optionalMessageResId),
                it.getString(R.string.error_generic_ok)
            )
        }
    }

    /**
     * Same reset as above, but this modal uses the generic title and description and shows the
     * given error code.
     */
    fun showWorkoutConfigErrorWithErrorCode(errorCode: String) {
        pendingWorkoutFragment = null
        pendingStreamingEntertainmentSelection = null
        reEnableStartButton()

        fromActivity?.let {
            it.showErrorModal(
                title = it.getString(R.string.generic_error_title),
                message = genericErrorUtil.getGenericErrorDescription(it),
                button = it.getString(R.string.error_generic_ok),
                errorCode = errorCode
            )
        }
    }

    /**
     * Same reset, then the no-connection modal instead of an error text.
     */
    fun showWorkoutConfigErrorNoNetwork() {
        pendingWorkoutFragment = null
        pendingStreamingEntertainmentSelection = null
        reEnableStartButton()

        fromActivity?.showNoConnection2Modal(null)
    }

    /**
     * The `?: return` inside the argument list leaves the whole method when the service has no
     * packageId, so the overlay never starts. The interaction state is set to THIRD_APP_LAUNCH
     * only when startOverlayService returns true.
     */
    private fun launch3rdPartyAppIfNotNull(streamingEntertainmentSelection: StreamingEntertainment?) {
        streamingEntertainmentSelection?.let {
            blockPauseMusic()
            fromActivity?.let { baseActivity ->
                if (baseActivity.startOverlayService(
                        streamingEntertainmentSelection,
                        streamingEntertainmentSelection.streamingService?.packageId ?: return
                    )
                ) {
                    baseActivity.interactionListenerManager.provideAppInteractionState(
                        InteractionHandler.AppInteractionsState.THIRD_APP_LAUNCH
                    )
                }
            }
        }
    }

    /**
     * Plays the item's contentUrl in a plain video player, passing the preview flag, third-party
     * flag, difficulty and program config along.
     */
    fun playNonWorkoutVideo(
        jrnyContentData: JrnyContentData,
        cookie: String,
        workoutDifficulty: String?,
        programConfig: WorkoutProgramConfig?,
        previewingVideo: Boolean
    ) {
        showContentFragment(
            VideoPlayerFragment.newInstance(
                cookie,
                jrnyContentData.contentUrl,
                previewingVideo,
                jrnyContentData.jrnyId,
                jrnyContentData.isThirdParty(),
                workoutDifficulty,
                jrnyContentData,
                programConfig,
            )
        )
    }

    @Suppress("LongParameterList")
    fun playPreWorkoutEduVideo(
        videoUrl: String?,
        jrnyContentData: JrnyContentData,
        reshowPreviewListener: ReshowPreviewListener? = null,
        entertainmentSelectionList: List<EntertainmentSelection>? = null,
        cookie: String? = null,
        workoutDifficulty: String?,
        startWorkoutData: StartWorkoutData,
        nextStep: StartWorkoutUtils.StartWorkoutStep,
    ) {
        // The elvis below fires only for a missing URL, since both inner branches return a
        // non-null value.
        videoUrl?.takeIf { it.isNotBlank() }?.let {
            if (cookie?.isNotBlank() == true) {
                (
                    VideoPlayerFragment.newInstance(
                        cookie,
                        videoUrl,
                        false,
                        null,
                        false,
                        workoutDifficulty,
                        jrnyContentData,
                        null,
                        true,
                        true
                    )
                    ).also {
                    // The player keeps the entertainment list and hands it back to the listener
                    // when the video stops.
                    it.entertainmentSelectionList = entertainmentSelectionList
                    it.preWorkoutEduListener =
                        createWorkoutEduListener(
                            jrnyContentData = jrnyContentData,
                            reshowPreviewListener = reshowPreviewListener,
                            entertainmentSelectionList = entertainmentSelectionList,
                            cookie = cookie,
                            workoutDifficulty = workoutDifficulty,
                            startWorkoutData = startWorkoutData,
                            nextStep = nextStep
                        )
                    // Shown under the activity's own root tag with a fade, not under the
                    // in-workout tag used for content fragments.
                    fromActivity?.displayModalView(
                        fragment = it,
                        rootTag = fromActivity?.rootTag,
                        animationType = AnimationType.FADE_IN
                    )
                }
            } else {
                showWorkoutConfigError()
            }
        } ?: showWorkoutConfigError(R.string.video_url_missing)
    }

    @Suppress("LongParameterList")
    fun createWorkoutEduListener(
        jrnyContentData: JrnyContentData,
        reshowPreviewListener: ReshowPreviewListener? = null,
        entertainmentSelectionList: List<EntertainmentSelection>? = null,
        cookie: String? = null,
        workoutDifficulty: String?,
        startWorkoutData: StartWorkoutData,
        nextStep: StartWorkoutUtils.StartWorkoutStep
    ): PreWorkoutEduListener {
        return object : PreWorkoutEduListener {
            override fun videoHasStopped(
                jrnyContentData: JrnyContentData,
                reshowPreviewListener: ReshowPreviewListener?,
                entertainmentSelectionList: List<EntertainmentSelection>?,
                cookie: String?,
                workoutDifficulty: String?,
                productId: ProductId?,
            ) {
                // Read before the branch so the same value reaches onVideoStopped at the end.
                val requiresTargetExplanation = startWorkoutData.defaultTargetsRequired
                // Each stop plays the URL from consumeEduVideo, using the bundle's own content
                // data and cookie, for as long as hasEduVideos reports more. The return skips
                // onVideoStopped until the last video ends.
                if (startWorkoutData.workoutBundle.hasEduVideos()) {
                    playPreWorkoutEduVideo(
                        videoUrl = startWorkoutData.workoutBundle.consumeEduVideo(),
                        jrnyContentData = startWorkoutData.contentData,
                        reshowPreviewListener = null,
                        entertainmentSelectionList = entertainmentSelectionList,
                        cookie = startWorkoutData.workoutBundle.cookie,
                        workoutDifficulty = workoutDifficulty,
                        startWorkoutData = startWorkoutData,
                        nextStep = nextStep,
                    )
                    return
                } else if (requiresTargetExplanation) {
                    // The targets screen receives nextStep, so what comes after the explanation is
                    // decided there.
                    showTargetExplanation(
                        startWorkoutData = startWorkoutData,
                        nextStep = nextStep
                    )
                } else {
                    // Any step other than ENTERTAINMENT_SELECTION starts the workout at once as a
                    // new one, with no parent screen and the product id that the player reported.
                    if (nextStep == StartWorkoutUtils.StartWorkoutStep.ENTERTAINMENT_SELECTION) {
                        fromActivity?.let {
                            it.displayModalView(
                                EntertainmentSelectionFragment.newInstance(jrnyContentData),
                                "EntertainmentSelectionFragmentTag"
                            )
                        }
                    } else {
                        startOrResumeWorkout(
                            jrnyContentData = jrnyContentData,
                            reshowPreviewListener = reshowPreviewListener,
                            entertainmentSelectionList = entertainmentSelectionList,
                            cookie = cookie,
                            workoutInProgress = false,
                            parentScreen = null,
                            workoutDifficulty = workoutDifficulty,
                            connectedProductId = productId
                        )
                    }
                }
                // Reached after the targets screen, the picker or the workout start, never after
                // another education video.
                onVideoStopped(jrnyContentData, nextStep, requiresTargetExplanation)
            }
        }
    }

    fun showTargetExplanation(startWorkoutData: StartWorkoutData, nextStep: StartWorkoutUtils.StartWorkoutStep) {
        // The fragment class name serves as the modal tag.
        val fragment = TargetsExplanationFragment.newInstance(startWorkoutData, nextStep)
        fromActivity?.displayModalView(fragment, TargetsExplanationFragment::class.java.name)
    }

    fun showEntertainmentSelection(jrnyContentData: JrnyContentData) {
        fromActivity?.let {
            // The open modal container is closed before the picker appears; the listener above
            // opens the same picker without closing anything first.
            closeView()
            it.displayModalView(
                EntertainmentSelectionFragment.newInstance(jrnyContentData),
                "EntertainmentSelectionFragmentTag"
            )
        }
    }

    /**
     * Each content fragment is shown with a progress indicator during the transition under
     * TAG_IN_WORKOUT_FRAGMENT, which the weights branch uses to close a previous one.
     */
    fun showContentFragment(fragment: ModalView, closeModalContainer: Boolean = true) {
        fromActivity?.let {
            it.displayModalViewWithProgressOnTransition(
                modalView = fragment,
                rootTag = TAG_IN_WORKOUT_FRAGMENT
            )
        }
    }

    fun showWeightsOnboarding(jrnyContentData: JrnyContentData) {
        // Moves the fragment transaction to the UI thread, so this method can be called from any
        // thread.
        runOnUiThread {
            showContentFragment(WeightsOnboardingWelcomeFragment.newInstance(jrnyContentData))
        }
    }

    /**
     * Shows the fragment built before the download and then launches the stored streaming app, if
     * one was chosen. Without a stored fragment it logs and shows the config error, which also
     * clears both pending values.
     */
    override fun downloadComplete() {
        pendingWorkoutFragment?.let {
            showContentFragment(it)
            launch3rdPartyAppIfNotNull(pendingStreamingEntertainmentSelection)
        } ?: run {
            Timber.e("download complete but no pending workout fragment to launch")
            showWorkoutConfigError()
        }
        // Cleared after either branch, so a repeated callback cannot show the same fragment twice.
        pendingWorkoutFragment = null
    }

    override fun downloadError(err: Throwable, errorCode: String) {
        // The error code goes to the modal, while the log gets only the throwable's message.
        Timber.e("Vi script download error: ${err.message}")
        showWorkoutConfigErrorWithErrorCode(errorCode)
    }

    /**
     * Clears both pending values so that a later download starts from an empty state.
     */
    override fun userCanceledDownload() {
        pendingWorkoutFragment = null
        pendingStreamingEntertainmentSelection = null
    }

    fun showGuestModeDemoPreviewVideo(jrnyContentData: JrnyContentData, parentScreen: LegacyAnalyticsMgr.Screen?) {
        // Built from the content URL alone, with none of the cookie, difficulty or program data
        // used by the other players.
        val fragment = VideoPlayerFragment.newInstance(jrnyContentData.contentUrl)
        showContentFragment(fragment, parentScreen != LegacyAnalyticsMgr.Screen.WorkoutsJustForYou)
    }

    companion object {
        /**
         * Root tag shared by every content fragment shown through showContentFragment.
         */
        const val TAG_IN_WORKOUT_FRAGMENT = "back_stack_tag_in_workout"
    }
}
