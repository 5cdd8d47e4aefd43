/*
 * Backs a swipeable workout preview screen. The host passes a list of content ids and a start
 * index; the model turns them into content items, exposes the selected one, and derives its
 * preview details, action button state, header image size and header fade from it. previewDetails
 * is rebuilt whenever the selected item, the chosen difficulty, the access state, the cardio
 * targets state or a manual machine-connection signal changes. startOrGo checks the preview state
 * and whether the user may proceed, then hands off to StartWorkoutUtils or emits one-shot
 * navigation events. Call init before setPrograms, because the id lookup reads the recommendations
 * flag that init sets.
 */
package com.quamelia.evritix.viewmodel.preview

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.WorkoutPreviewState
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.StreamingEntertainmentProvider
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.preview.Difficulty
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.effort.CardioTargetsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessState
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.activeworkout.utils.ShowWarningsListener
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutView
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetail
import com.quamelia.evritix.ui.model.preview.WorkoutPreviewDetails
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.ui.view.modal.ProfileReminderModalFragment
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.CombineThreeLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.voicesupport.VoiceSupportCache
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jrny.analytics.CardInteraction
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber

class PreviewViewModel @Inject constructor(
    private val context: Context,
    override val apiWrapper: ApiWrapper,
    private val jrnyContentManager: JrnyContentManager,
    private val sessionStore: SessionStore,
    private val accessManager: AccessManager,
    override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val musicManager: MusicManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val eventTracker: JrnyEventTracker,
    private val pickerBarDataStore: PickerBarDataStore,
    override val contentUpdateNotifier: ContentUpdateNotifier,
    private val workoutPreviewUtils: WorkoutPreviewUtils,
    private val startWorkoutUtils: StartWorkoutUtils,
    private val allowedToProceedUtils: AllowedToProceedUtils,
    val genericErrorUtil: GenericErrorUtil,
    private val previewDetailsFactory: PreviewDetailsFactory,
    private val entertainmentProvider: StreamingEntertainmentProvider,
    private val cardioTargetsManager: CardioTargetsManager,
    private val voiceSupportCache: VoiceSupportCache,
    private val userSessionService: UserSessionService,
) : ViewModel(), UserInteractionConfigurator, FavoritesContract.Presenter {

    override var favoriteHostingView: FavoritesContract.View? = null
    /**
     * The cast throws ClassCastException at construction if the injected content manager does not
     * also implement FavoritesManager.
     */
    override val favoritesManager: FavoritesManager = jrnyContentManager as FavoritesManager

    /**
     * Kept apart from compositeDisposable so favorites subscriptions can be cleared on their own;
     * onCleared clears both.
     */
    override var favoritesCompositeDisposable: CompositeDisposable = CompositeDisposable()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Null until setPrograms posts a value. programItem maps a null index to -1, so no item is
     * selected.
     */
    private val _currentProgramIndex = MutableLiveData<Int?>()
    val currentProgramIndex: LiveData<Int?> = _currentProgramIndex

    private val _programsList = MutableLiveData<List<JrnyContentData>>(emptyList())
    val programsList: LiveData<List<JrnyContentData>> = _programsList

    /**
     * getOrNull returns null for an index outside the list, for example index 3 in a list of 3 or
     * the -1 that stands for a null index. Every consumer must therefore handle a null item.
     */
    val programItem: LiveData<JrnyContentData?> =
        CombineLiveData(_programsList, _currentProgramIndex) { list, index ->
            list?.getOrNull(index ?: -1)
        }

    private val _difficulty = MutableLiveData<Difficulty?>(DEFAULT_DIFFICULTY)
    /**
     * Holds the single PreviewUpdateCause value. LiveData notifies observers on every post, even
     * when the value is equal, so posting the same cause again still forces previewDetails to
     * recompute.
     */
    private val _manualPreviewUpdate = MutableLiveData<PreviewUpdateCause?>(null)
    /**
     * The combiner ignores its inputs and yields Unit. previewDetails ignores this value too and
     * uses it only as a recompute trigger.
     */
    private val updatePreviewCause =
        CombineThreeLiveData(
            _manualPreviewUpdate,
            accessManager.accessStateData,
            cardioTargetsManager.targetsState
        ) { _, _, _ -> }

    /**
     * Rebuilt from the selected item, the refresh trigger and the difficulty. A null item yields
     * null details, and a null difficulty falls back to DEFAULT_DIFFICULTY.
     */
    val previewDetails: LiveData<WorkoutPreviewDetails?> =
        CombineThreeLiveData(
            programItem,
            updatePreviewCause,
            _difficulty
        ) { data: JrnyContentData?, _: Unit?, difficulty: Difficulty? ->
            data?.let {
                // The preview state is read fresh on each recompute, so changes in connection or
                // access show up as soon as a trigger fires.
                val previewState = workoutPreviewUtils.getWorkoutPreviewState(it)
                getPreviewDetails(it, previewState, difficulty ?: DEFAULT_DIFFICULTY)
            }
        }

    /**
     * Fired after every left or right shift so the view can reset its scroll to the top of the
     * newly selected item.
     */
    private val _scrollToZero = SingleLiveEvent<Unit>()
    val scrollToZero: LiveData<Unit?> = _scrollToZero

    /**
     * Scroll distance, in pixels, over which the header fades in once the image has scrolled past;
     * headerAlpha divides by it.
     */
    private val animationDelta: Int =
        context.resources.getDimensionPixelSize(R.dimen.preview_animation_height)

    private val _scrollOffset = MutableLiveData(0)

    /**
     * Adaptive-category or standard content gets the small image height, unless it is IFA or
     * adaptive-weights content. With no item the size is null, and headerAlpha treats that as 0.
     */
    val imageSize = Transformations.map(programItem) { data ->
        when {
            data == null -> null
            (data.contentType.isAdaptiveCategory() || data.isStandard()) && !data.isIfa() && !data.isAdaptiveWeights() -> context.resources.getDimensionPixelSize(
                R.dimen.preview_image_height_small
            )
            else -> context.resources.getDimensionPixelSize(R.dimen.preview_image_height)
        }
    }

    /**
     * Header alpha comes from how far the scroll has passed the image height. value = imageHeight
     * - scrollOffset.
     */
    val headerAlpha = CombineLiveData(
        _scrollOffset, imageSize
    ) { scrollOffset, headerTop ->
        val value = (headerTop ?: 0) - (scrollOffset ?: 0).toFloat()
        // Worked example with image 300 and delta 100. Scroll 250 gives value 50, so alpha 0.
        // Scroll 350 gives -50, so alpha 0.5. Scroll 450 gives -150, so alpha 1. If the delta is
        // 0, every negative value takes the 1f branch and the division is never reached.
        when {
            value >= 0 -> 0f
            value < -animationDelta -> 1f
            else -> -value / animationDelta
        }
    }

    private val _navigate = MutableLiveData<Event<PreviewNavigationEvent>>()
    val navigate: LiveData<Event<PreviewNavigationEvent>> = _navigate

    private val _closePreview = MutableLiveData<Event<Unit>>()
    val closePreview: LiveData<Event<Unit>> = _closePreview

    /**
     * Turns the warning callbacks from allowedToProceed into navigation events, so the view, not
     * the model, shows the modals. It is passed only from startOrGo.
     */
    private val showWarningsListener = object : ShowWarningsListener {
        override fun showButtonStuckErrorModalIfNeeded(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?) {
            _navigate.sendEvent(
                PreviewNavigationEvent.ButtonStuckErrorModal(
                    firmwareStuckButtonInfo
                )
            )
        }

        override fun displayAlertView(fragment: BaseModalFragment, rootTag: String?) {
            _navigate.sendEvent(
                PreviewNavigationEvent.AlertView(
                    fragment,
                    rootTag
                )
            )
        }
    }

    private enum class PreviewUpdateCause {
        MACHINE_CONNECTION_STATE_CHANGED
    }

    /**
     * Stays Unset until init is called; every analytics call below reports this screen.
     */
    private var analyticsFromScreen: LegacyAnalyticsMgr.Screen = LegacyAnalyticsMgr.Screen.Unset

    /**
     * Set from the fromJFY flag in init and passed to every content lookup by id.
     */
    private var forceRecommendations = false
    private var isProfileComplete: Boolean? = null

    /**
     * On every index change, including the first post from setPrograms, the difficulty resets to
     * the default and cardio targets are requested without forcing, so each item starts from the
     * recommended difficulty.
     */
    init {
        _currentProgramIndex.observeForever {
            _difficulty.postValueIfChanged(DEFAULT_DIFFICULTY)
            cardioTargetsManager.requestTargets(force = false)
        }
    }

    /**
     * Disposes pending Rx work, such as the user-details request, before the model is destroyed.
     */
    override fun onCleared() {
        favoritesCompositeDisposable.clear()
        compositeDisposable.clear()
        super.onCleared()
    }

    private fun isGuestMode() = sessionStore.isGuestSession

    private fun getCurrentItem() = programItem.value

    /**
     * Both values are posted asynchronously, so neither programsList nor currentProgramIndex holds
     * them until the main thread runs the posts. Ids that are not found are dropped, which can
     * shift positions relative to currentIndex.
     */
    fun setPrograms(programIds: List<String>, currentIndex: Int) {
        _programsList.postValue(getProgramByIds(programIds))
        _currentProgramIndex.postValue(currentIndex)
    }

    /**
     * Attaches the view to StartWorkoutUtils, subscribes to content changes and sets up the
     * interaction listener. The view must also be a BaseView, or the cast throws.
     */
    fun initialize(view: StartWorkoutView) {
        startWorkoutUtils.attachView(view)
        watchContentChanges()
        configureUserInteractionListener(view as BaseView)
    }

    fun detachView(view: StartWorkoutView) {
        startWorkoutUtils.detachView(view)
    }

    /**
     * Content lookups honour forceRecommendations, so results depend on init having run first.
     */
    private fun getProgramByIds(programIds: List<String>): List<JrnyContentData> {
        return programIds.mapNotNull { id ->
            jrnyContentManager.getContentById(
                id,
                forceRecommendations
            )
        }
    }

    /**
     * Combines the factory's detail sections with flags for the action button, favorites and
     * preview. Favorites are hidden for guests and for free-trial promo content.
     */
    private fun getPreviewDetails(
        displayContent: JrnyContentData,
        previewState: WorkoutPreviewState,
        difficulty: Difficulty
    ): WorkoutPreviewDetails {
        val previewDetails =
            previewDetailsFactory.createPreviewDetails(displayContent, difficulty)
        return WorkoutPreviewDetails(
            previewActionState = getPreviewActionState(displayContent, previewState),
            isFavoritesAvailable = !displayContent.isMembershipFreeTrialPromo() && !isGuestMode(),
            isPreviewAvailable = displayContent.canPreviewContent(),
            isNew = displayContent.isNew(),
            details = previewDetails
        )
    }

    /**
     * The order of checks decides the result. Subscription states win first. After them, a blocked
     * start with a connect button shown becomes BleConnection, even if the state is LAUNCH or
     * START_EDU. Any state not listed falls through to StartWorkout.
     */
    private fun getPreviewActionState(
        displayContent: JrnyContentData,
        previewState: WorkoutPreviewState
    ): PreviewActionState {
        val shouldShowConnectButton = startWorkoutUtils.shouldShowConnectButton()
        // No warnings listener is passed here, so rendering the button never emits warning
        // navigation events; startOrGo passes showWarningsListener.
        val canProceed =
            allowedToProceedUtils.allowedToProceed(
                previewState.isStateRequiresConnection,
                displayContent,
                null
            )

        return when {
            // SUBSCRIPTION_REQUIRED reports the user's current access state from the workout card
            // source, while SUBSCRIBE always reports AccessState.NONE from the JFY source.
            previewState == WorkoutPreviewState.SUBSCRIPTION_REQUIRED -> PreviewActionState.UnlockMembership(
                accessManager.accessState,
                source = JrnyAnalyticsConstant.CtaSource.WORKOUT_CARD
            )
            previewState == WorkoutPreviewState.SUBSCRIBE -> PreviewActionState.UnlockMembership(
                AccessState.NONE,
                source = JrnyAnalyticsConstant.CtaSource.JFY
            )
            !canProceed && shouldShowConnectButton -> PreviewActionState.BleConnection
            previewState == WorkoutPreviewState.DISABLED_GUEST_WORKOUT -> PreviewActionState.DisabledGuest
            previewState == WorkoutPreviewState.START_EDU -> PreviewActionState.EDU
            previewState == WorkoutPreviewState.START_THIRD_PARTY_WORKOUT -> PreviewActionState.ThirdPartyWorkout
            previewState == WorkoutPreviewState.GUEST_PREVIEW -> PreviewActionState.GuestPreview
            previewState == WorkoutPreviewState.LAUNCH -> PreviewActionState.Launch
            else -> PreviewActionState.StartWorkout
        }
    }

    /**
     * Called by the host when the machine connection changes, so the action button and preview
     * state are recomputed.
     */
    fun onMachineConnectionStateChanged() {
        _manualPreviewUpdate.postValue(PreviewUpdateCause.MACHINE_CONNECTION_STATE_CHANGED)
    }

    /**
     * Wraps around the ends of the list. With 3 items, index 0 shifted by -1 gives (0 - 1 + 3) % 3
     * = 2, and index 2 shifted by +1 gives (2 + 1 + 3) % 3 = 0. Adding the size keeps the dividend
     * non-negative, since Kotlin's % keeps the dividend's sign. Shifts larger than the list size
     * are not used here.
     */
    private fun shiftCurrentIndex(shift: Int) {
        val currentPrograms = programsList.value
        val currentIndex = currentProgramIndex.value

        if (currentPrograms != null && currentIndex != null && currentPrograms.isNotEmpty()) {
            _currentProgramIndex.postValue((currentIndex + shift + currentPrograms.size) % currentPrograms.size)
        }
        // Fires even when the list or index is missing and no shift happened.
        _scrollToZero.call()
    }

    fun shiftLeft() {
        shiftCurrentIndex(-1)
    }

    fun shiftRight() {
        shiftCurrentIndex(1)
    }

    // Generic, updates list with new item if there is a match in the cache
    override fun refreshItem(id: String?) {
        // A null id returns at once. An id not found in the cache leaves the list untouched.
        val newItem = jrnyContentManager.getContentById(id ?: return, forceRecommendations)
        if (newItem != null) {
            val newList = programsList.value?.toMutableList()
            if(newList != null) {
                var updated = false
                // Every entry with a matching jrnyId is replaced, so duplicates in the list all
                // receive the new item.
                for (i in 0 until newList.size) {
                    if (newList[i].jrnyId == newItem.jrnyId) {
                        newList[i] = newItem
                        updated = true
                    }
                }

                // The list is posted only when something was replaced, which avoids a needless
                // recompute of previewDetails.
                if (updated) {
                    _programsList.postValue(newList)
                }
            }
        }
    }

    private fun blockRadioIfContentHasMusic(displayContent: JrnyContentData) {
        if (displayContent.hasMusic) {
            musicManager.blockAndPause()
        }
    }

    fun blockPauseMusic() {
        musicManager.blockAndPause()
    }

    /**
     * Plays the preview video for the selected item; the null and true arguments are passed as
     * they stand to prepareNonWorkoutVideo.
     */
    fun previewCurrentItem() {
        getCurrentItem()?.let {
            startWorkoutUtils.prepareNonWorkoutVideo(
                it,
                null,
                true
            )
        }
    }

    private fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * Flow: write the chosen difficulty into the item, stop on the safety-key check, coerce the
     * state for hardware starts, check permission (which may show warnings), clear entertainment
     * selections, then dispatch on the preview state. A missing current item only logs a warning.
     */
    fun startOrGo(isHardwareStart: Boolean) {
        getCurrentItem()?.let { displayContent ->
            updateDifficulty(displayContent)

            // Prevent hardware start when treadmill safety key is out
            val isTreadmillSafe =
                displayContent.isTreadmill() && startWorkoutUtils.isSafetyKeyRemoved()
            // Returns silently, with no event, for treadmill content whose safety key is removed,
            // but only when the start comes from hardware or the content is IFA.
            if ((displayContent.isIfa() || isHardwareStart) && isTreadmillSafe) {
                return
            }


            val previewState = workoutPreviewUtils.getWorkoutPreviewState(displayContent)
            // Example: a hardware button press while the state is GO takes the START branch. It
            // therefore goes straight to the workout and skips entertainment selection.
            val coercedState = if (isHardwareStart && previewState == WorkoutPreviewState.GO) {
                // For hardware start, prevent the GO view state by coercing into START view state
                WorkoutPreviewState.START
            } else {
                previewState
            }

            val isAllowedToProceed = allowedToProceedUtils.allowedToProceed(
                coercedState.isStateRequiresConnection,
                displayContent,
                showWarningsListener
            )

            // When the user may not proceed, the preview is closed after any warning events the
            // listener has already emitted.
            if (!isAllowedToProceed) {
                _closePreview.sendEvent(Unit)
                return
            }

            entertainmentProvider.clearSelections()

            if (displayContent.hasCoaching) {
                voiceSupportCache.enforceCacheSizeLimit()
            }

            // Adaptive-weights content in START or GO takes the weights path, with the coerced
            // state passed along; other states for such content fall through to the general
            // dispatch.
            if (displayContent.isAdaptiveWeights() &&
                (coercedState == WorkoutPreviewState.START || coercedState == WorkoutPreviewState.GO)
            ) {
                startWorkoutUtils.prepareWeightsContentOrOnboarding(
                    contentData = displayContent,
                    entertainmentSelectionList = null,
                    workoutInProgress = false,
                    analyticsFromScreen,
                    workoutPreviewState = coercedState
                )
            } else {
                // START-type states continue to the workout and block radio if the content has
                // music. GO continues to entertainment selection and leaves the music running.
                // GUEST_PREVIEW uses the default next step of preparedGettingStartedVideos.
                when (coercedState) {
                    WorkoutPreviewState.START,
                    WorkoutPreviewState.START_EDU,
                    WorkoutPreviewState.START_THIRD_PARTY_WORKOUT,
                    -> {
                        // trackActionWorkoutStart logs only non-workout content types; workout
                        // starts here send no legacy start event.
                        trackActionWorkoutStart(displayContent)
                        // Start downloading the coaching script for the selected content
                        if (displayContent.hasVirtualCoach) {
                            startWorkoutUtils.downloadCoachingScriptForContent(displayContent)
                        }

                        blockRadioIfContentHasMusic(displayContent)
                        startWorkoutUtils.preparedGettingStartedVideos(
                            displayContent,
                            workoutInProgress = false,
                            analyticsFromScreen,
                            nextStep = StartWorkoutUtils.StartWorkoutStep.WORKOUT
                        )
                    }
                    WorkoutPreviewState.GO -> {
                        trackActionWorkoutGo(displayContent)
                        if (displayContent.hasVirtualCoach) {
                            startWorkoutUtils.downloadCoachingScriptForContent(displayContent)
                        }
                        startWorkoutUtils.preparedGettingStartedVideos(
                            displayContent,
                            workoutInProgress = false,
                            analyticsFromScreen,
                            nextStep = StartWorkoutUtils.StartWorkoutStep.ENTERTAINMENT_SELECTION
                        )
                    }

                    WorkoutPreviewState.GUEST_PREVIEW -> {
                        startWorkoutUtils.preparedGettingStartedVideos(
                            displayContent,
                            workoutInProgress = false,
                            analyticsFromScreen
                        )
                    }

                    WorkoutPreviewState.WIRED_CONSOLE_DISCONNECTED -> _navigate.sendEvent(
                        PreviewNavigationEvent.UsbConnectionError
                    )

                    WorkoutPreviewState.LAUNCH -> _navigate.sendEvent(PreviewNavigationEvent.OpenMusic)

                    WorkoutPreviewState.PROFILE_COMPLETION_REQUIRED -> _navigate.sendEvent(
                        PreviewNavigationEvent.AlertView(
                            ProfileReminderModalFragment.newInstance(),
                            "ProfileReminder"
                        )
                    )

                    else -> Timber.w("Bad button state!")
                }
            }
        } ?: Timber.w("onStartOrGo getCurrentItem() unexpected null")
    }

    /**
     * Applies only when the current details show a difficulty section. A null selection writes
     * RECOMMENDED into the content's difficulty name, while selectedDifficulty stays null.
     */
    private fun updateDifficulty(displayContent: JrnyContentData) {
        if (hasDifficultySection()) {
            val difficulty = _difficulty.value
            displayContent.content.difficulty = (difficulty ?: Difficulty.RECOMMENDED).name
            displayContent.selectedDifficulty = difficulty
        }
    }

    private fun hasDifficultySection(): Boolean {
        // Reads the last computed details. If none have been computed yet, this returns false and
        // updateDifficulty changes nothing.
        return previewDetails.value?.details?.any { it is WorkoutPreviewDetail.Difficulty } ?: false
    }

    fun trackStateAnalytics(jrnyContentData: JrnyContentData) {
        legacyAnalyticsMgr.trackStateCard(jrnyContentData)
    }

    fun trackActionMembershipButton() {
        getCurrentItem()?.let {
            legacyAnalyticsMgr.trackActionSubscriptionFromCard(analyticsFromScreen, it)
        }
    }

    /**
     * The caller supplies the item category and the button name. Nothing is sent when no item is
     * selected.
     */
    fun trackEventItemSelected(
        buttonName: String,
        categoryProvider: (JrnyContentData) -> ItemDisplayCategory
    ) {
        getCurrentItem()?.let {
            eventTracker.trackEvent(
                CardInteraction.CardSelected(
                    workoutName = it.title,
                    workoutProductCategoryName = pickerBarDataStore.activeModality.name,
                    contentTypeName = it.contentType.name,
                    workoutContent = it.toWorkoutContent(),
                    tab = JrnyAnalyticsConstant.SelectedTab.from(analyticsFromScreen),
                    itemCategory = categoryProvider(it),
                    recommendationCategoryId = it.recommendationCategoryId,
                    previewPressedButtonName = buttonName
                )
            )
        }
    }

    fun trackEventItemClosed(categoryProvider: (JrnyContentData) -> ItemDisplayCategory) {
        val contentData = getCurrentItem() ?: return
        eventTracker.trackEvent(
            CardInteraction.CardClosed(
                workoutName = contentData.title,
                workoutProductCategoryName = pickerBarDataStore.activeModality.name,
                contentTypeName = contentData.contentType.name,
                workoutContent = contentData.toWorkoutContent(),
                tab = JrnyAnalyticsConstant.SelectedTab.from(analyticsFromScreen),
                itemCategory = categoryProvider(contentData),
                recommendationCategoryId = contentData.recommendationCategoryId,
            )
        )
    }

    /**
     * Sends both the new card-interaction event and the legacy tap event for the same preview
     * action.
     */
    fun trackPreviewCurrentItem(
        buttonLabel: String,
        categoryProvider: (JrnyContentData) -> ItemDisplayCategory
    ) {
        getCurrentItem()?.let {
            trackItemPreviewVideoStarted(contentData = it, itemCategory = categoryProvider(it))
            legacyAnalyticsMgr.trackActionCardItemTapped(
                LegacyAnalyticsMgr.ActionType.CardPreviewTapped,
                it,
                buttonLabel)
        }
    }

    fun trackActionFavorite(contentData: JrnyContentData, isFavorited: Boolean) {
        trackActionFavorite(contentData, isFavorited, analyticsFromScreen)
    }

    private fun trackItemPreviewVideoStarted(
        contentData: JrnyContentData,
        itemCategory: ItemDisplayCategory
    ) {
        eventTracker.trackEvent(
            CardInteraction.CardPreviewVideoStarted(
                workoutName = contentData.title,
                workoutProductCategoryName = pickerBarDataStore.activeModality.name,
                contentTypeName = contentData.contentType.name,
                workoutContent = contentData.toWorkoutContent(),
                tab = JrnyAnalyticsConstant.SelectedTab.from(analyticsFromScreen),
                itemCategory = itemCategory,
                recommendationCategoryId = contentData.recommendationCategoryId,
            )
        )
    }

    private fun trackActionWorkoutGo(contentData: JrnyContentData) {
        legacyAnalyticsMgr.trackActionWorkoutGo(analyticsFromScreen, contentData)
    }

    /**
     * Workout content types produce no event here; only non-workout starts are logged.
     */
    private fun trackActionWorkoutStart(contentData: JrnyContentData) {
        if (!contentData.contentType.isWorkoutContentType()) {
            legacyAnalyticsMgr.trackActionNonWorkoutStart(analyticsFromScreen, contentData)
        }
    }

    /**
     * Feeds headerAlpha. The value is posted, so the fade updates on the next main-thread pass.
     */
    fun setScrollPosition(scrollOffset: Int) {
        _scrollOffset.postValue(scrollOffset)
    }

    /**
     * Must run before setPrograms: fromJFY controls how ids are resolved there, and
     * analyticsFromScreen labels every later analytics event.
     */
    fun init(analyticsFromScreen: LegacyAnalyticsMgr.Screen, fromJFY: Boolean) {
        this.analyticsFromScreen = analyticsFromScreen
        this.forceRecommendations = fromJFY
    }

    /**
     * The difficulty feeds previewDetails. The selection is reset to the default whenever the
     * index changes.
     */
    fun changeDifficulty(uiDifficulty: UIDifficulty) {
        _difficulty.postValueIfChanged(uiDifficulty.value)
    }

    fun prepareForFutureMusicSelection() {
        musicManager.initProviders()
    }

    /**
     * Requests user details off the main thread and stores the profile flag on the main thread.
     * Errors are ignored, leaving isProfileComplete at its previous value, which starts as null.
     */
    fun getUserDetails() {
        userSessionService.getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { },
                onSuccess = { isProfileComplete = it.isProfileComplete }
            ).addTo(compositeDisposable)
    }

    companion object {
        /**
         * Used as the starting difficulty, the value restored on each index change, and the
         * fallback when the difficulty is null.
         */
        val DEFAULT_DIFFICULTY = Difficulty.RECOMMENDED
    }
}
