/*
 * Holds the state of a screen where the user picks entertainment for a workout: music services
 * from the music manager, route content grouped into sections from the content manager, and
 * streaming options from the streaming provider. These raw sources pass through LiveData
 * combinations that add access-based membership labels, pick a shuffled subset of routes and mark
 * which item is selected, so views only observe derived lists and flags. A streaming choice clears
 * music and route choices, while music and a route may be chosen together. Callers run initData
 * before showing the screen, attach a view for the delegated workout-start calls, and call
 * onStartClicked to either resume a running workout or start a new one with the gathered
 * selections.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import android.os.Looper
import androidx.annotation.RawRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.UserEntertainmentSelection
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.EntertainmentSelection.ExploreTheWorld
import com.quamelia.evritix.data.enums.EntertainmentSelection.StreamingEntertainment
import com.quamelia.evritix.data.enums.EntertainmentSelection.Music as MusicSelection
import com.quamelia.evritix.data.enums.StreamingVideoProvider
import com.quamelia.evritix.data.mapper.UiWorkoutMapper
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.StreamingEntertainmentProvider
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.music.players.common.MusicMapper
import com.quamelia.evritix.managers.music.players.common.RadioConnection
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessState
import com.quamelia.evritix.managers.workouts.WorkoutManager
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.ui.activeworkout.ContentHolderMixin
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.CombineThreeLiveData
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.viewmodel.channel.ContentUIData
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.TreeMap
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber

/**
 * Managed content for Entertainment Selection Screen,
 * including list of 'Music' & 'Explore the World' items.
 * Music - comes from Music Manager & Explore the World - comes from the content manager
 */
class EntertainmentSelectionViewModel @Inject constructor(
    private val context: Context,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val musicManager: MusicManager,
    private val musicMapper: MusicMapper,
    private val connectionManager: MachineConnectionWrapper,
    private val accessManager: AccessManager,
    private val workoutService: ConsoleConnectionWrapper,
    private val coachingEngine: CoachingEngine,
    private val jrnyContentManager: JrnyContentManager,
    private val streamingEntertainmentProvider: StreamingEntertainmentProvider,
    private val workoutManager: WorkoutManager,
    private val workoutMapper: UiWorkoutMapper,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val eventTracker: JrnyEventTracker,
    private val startWorkoutUtils: StartWorkoutUtils,
    private val allowedToProceedUtils: AllowedToProceedUtils,
    private val genericErrorUtil: GenericErrorUtil,
    private val buildUtils: BuildUtils,
) : ViewModel(), StartWorkoutUtils by startWorkoutUtils, GenericErrorUtil by genericErrorUtil,
    AllowedToProceedUtils by allowedToProceedUtils {

    /**
     * Constants and the card loader live here because pickETWContent needs them without any
     * instance state beyond the passed context.
     */
    companion object {
        /**
         * Local asset path that replaces the buy-now card's thumbnail on builds that are not the
         * USB connection type.
         */
        private const val ENTERTAINMENT_BYOD_CARD_URL = "file:///android_asset/cards/get_entertainment_byod_card.png"

        /** Total Explore The World cards for unsubscribed users */
        private const val ENTERTAINMENT_ETW_CONTENT_COUNT = 3

        /** Total Explore The World cards for subscribed users */
        private const val ENTERTAINMENT_ETW_CONTENT_COUNT_SUBSCRIBED = 8

        /**
         * This function loads a single card json data and returns JrnyContentData.
         */
        @Suppress("TooGenericExceptionCaught")
        private fun loadSingleCardContent(context: Context, @RawRes jsonResourceId: Int): JrnyContentData? {
            // Kept outside the try so the finally block can close it whether parsing succeeds,
            // throws, or never starts.
            var reader: BufferedReader? = null
            try {
                // If resources is null, reader stays null, the let below is skipped and the method
                // falls through to return null.
                reader = context.resources?.openRawResource(jsonResourceId)
                    ?.let { InputStreamReader(it, Charsets.UTF_8).buffered() }
                reader?.let {
                    // The anonymous TypeToken subclass captures JrnyContentData as a runtime Type
                    // for Gson.
                    val itemType = object : TypeToken<JrnyContentData>() {

                    }
                        .type
                    // Returning inside let still runs the finally block, so the reader is closed
                    // after a successful parse.
                    return Gson().fromJson(it, itemType)
                }
            } catch (ex: Exception) {
                // Any failure while opening or parsing is logged and turned into a placeholder
                // card instead of propagating.
                Timber.e(ex, "Unable to parse single JrnyContentData json")
                // The placeholder is named with the error string, typed UNKNOWN and carries the
                // exception message (or an empty string) as its description, so the failure shows
                // up as a visible card.
                return JrnyContentData(
                    favoriteStatus = "",
                    completionStatus = "",
                    content = JrnyContent(
                        contentName = context.getString(R.string.error),
                        contentType = ContentType.UNKNOWN.toString(),
                        description = ex.localizedMessage ?: ""
                    ),
                    hasAutoAdjustOption = false,
                    recommendationCategoryId = null
                )
            } finally {
                // Runs on every path out of the try, including the early return from the parse.
                reader?.close()
            }
            // Reached only when no reader could be opened.
            return null
        }
    }

    /**
     * Captured in initData before any selection changes; cancel uses it to leave music running
     * when it was already playing as the screen opened, and selectMusicSource passes it to
     * changeService.
     */
    private var isAnyAlreadyPlayed = false

    /**
     * Set by initData; decides in onStartClicked whether to resume the current workout or start a
     * new one, and gates the screen-opened and screen-closed analytics.
     */
    var workoutInProgress = false
    /**
     * Optional view that receives the content id and type when Start is pressed during a workout.
     */
    var contentHolderView: ContentHolderMixin.View? = null

    /**
     * The workout content the screen was opened for; drives which categories are shown and whether
     * a machine connection is needed.
     */
    private val _displayContent = MutableLiveData<JrnyContentData?>(null)

    /**
     * Wraps each music service from the manager in a MusicSelection, re-mapping whenever the
     * manager's list changes.
     */
    private val _baseMusicServicesList = Transformations.map(musicManager.musicServices) { providers ->
        providers.map { service ->
            MusicSelection(service)
        }
    }
    private val _musicServiceSelection = MutableLiveData<MusicSelection?>(null)

    // Music Services List shows the list of Music Services with 1 selected according to musicServiceSelection
    val musicServices = CombineLiveData(_baseMusicServicesList, _musicServiceSelection) { services, service ->
        services?.map {
            // Rebuilt for each emission so that exactly the entries equal to the current selection
            // are flagged; with no selection none is flagged.
            MusicSelection(it.musicService, it == service)
        } ?: emptyList()
    }

    /**
     * Route options grouped by section label, filled by reloadEtwList.
     */
    private val _allEtwRawOptions = MutableLiveData<Map<String, List<ExploreTheWorld>>>()
    /**
     * Mutates the items in place, setting each membership-only route's label to the current access
     * label and clearing it on the others, then passes the same map on.
     */
    private val _allEtwOptions = CombineLiveData(_allEtwRawOptions, accessManager.accessStateData) { allEtwList, access ->
        allEtwList?.forEach {
            it.value.forEach { etwItem ->
                etwItem.membershipLabel = if (etwItem.etwContent.requiresMembership) access?.labelId else null
            }
        }
        allEtwList
    }

    /**
     * Also depends on access directly, so the subset is picked again (and reshuffled) whenever the
     * access state changes, not only when the options do.
     */
    private val _etwList = CombineLiveData(_allEtwOptions, accessManager.accessStateData) { allEtwList, access ->
        pickETWContent(allEtwList ?: mapOf(), access)
    }
    /**
     * Holds the chosen route; null means no route is chosen.
     */
    private val _etwSelection = MutableLiveData<ExploreTheWorld?>(null)
    val etwSelection: LiveData<ExploreTheWorld?> = _etwSelection

    /**
     * The last route picked from the See All screen, kept so it can be surfaced in the short list.
     */
    private val _etwLastSelectionFromAll = MutableLiveData<ExploreTheWorld?>(null)
    val etwLastSelectionFromAll: LiveData<ExploreTheWorld?> = _etwLastSelectionFromAll

    // If User opened the "See All" and selected an option that isn't in list of 3 selections, show only 3 items with
    // the last one selection
    val etwList = CombineThreeLiveData(_etwList, etwLastSelectionFromAll, etwSelection) { etwList, lastSelection, etwSelection ->
        val newList =
            etwList?.toMutableList() ?: mutableListOf<ExploreTheWorld>()
        // Example: the picked list is [A, B, C, card] and X was chosen from See All; X is absent,
        // so the list becomes [X, B, C, card] and A is dropped from view.
        if (etwList?.find { it.etwContent.jrnyId == lastSelection?.etwContent?.jrnyId } == null &&
            lastSelection != null
        ) {
            newList[0] = lastSelection
        }
        // Copies each item so the selected flag is set only where its jrnyId matches the current
        // route selection, leaving the source items unchanged.
        newList.map {
            ExploreTheWorld(
                etwContent = it.etwContent,
                membershipLabel = it.membershipLabel,
                selected = it.etwContent.jrnyId == etwSelection?.etwContent?.jrnyId
            )
        }
    }

    /**
     * The full sectioned list for the See All screen, with the same selection flag applied per
     * item.
     */
    val allEtwList = CombineLiveData(_allEtwOptions, etwSelection) { allEtwList, etwSelection ->
        allEtwList?.mapValues {
            it.value.map { etwItem ->
                ExploreTheWorld(
                    etwContent = etwItem.etwContent,
                    membershipLabel = etwItem.membershipLabel,
                    selected = etwItem.etwContent.jrnyId == etwSelection?.etwContent?.jrnyId
                )
            }
        } ?: mapOf()
    }

    /**
     * Each visibility flag is recomputed whenever access or the displayed content changes; missing
     * access counts as no full access.
     */
    val showMusic = CombineLiveData(accessManager.accessStateData, _displayContent) { access, content ->
        shouldShowMusic(content, access?.hasFullAccess ?: false)
    }
    val showEtw = CombineLiveData(accessManager.accessStateData, _displayContent) { access, content ->
        shouldShowETW(content, access?.hasFullAccess ?: false)
    }
    val showStreaming = CombineLiveData(accessManager.accessStateData, _displayContent) { access, content ->
        shouldShowStreaming(content, access?.hasFullAccess ?: false)
    }

    /**
     * Switches between the default view and the See All route view.
     */
    private val _screenState = MutableLiveData<ScreenState>(ScreenState.Default)
    val screenState: LiveData<ScreenState> = _screenState

    /**
     * Streaming selection is owned by the provider, so the provider's select and clearSelections
     * calls are what change this value.
     */
    private val streamingSelection = streamingEntertainmentProvider.selectedOption

    val streaming = streamingEntertainmentProvider.streaming

    /**
     * True when any one of the three categories has a selection; feeds the Start state.
     */
    private val isAnySelected = CombineThreeLiveData(
        _musicServiceSelection,
        streamingSelection,
        etwSelection
    ) { musicService, selectedStreaming, selectedEtw ->
        (musicService != null || selectedStreaming != null || selectedEtw != null)
    }
    /**
     * Streaming can only be chosen while neither music nor a route is chosen.
     */
    val isStreamingEnabled = CombineLiveData(_musicServiceSelection, etwSelection) { musicService, etwSelection ->
        (musicService == null && etwSelection == null)
    }

    /**
     * Music and routes can only be chosen while no streaming option is chosen.
     */
    val isEtwAndRadioEnabled = Transformations.map(streamingSelection) { selection ->
        (selection == null)
    }

    /**
     * Read once at construction; updateMachineConnectionState refreshes it.
     */
    private val _isMachineConnected = MutableLiveData(connectionManager.isMachineConnected())
    private val _startEnable = MutableLiveData(true)
    val startEnable: LiveData<Boolean> = _startEnable

    /**
     * Posted by pickETWContent: shown for subscribed users, hidden otherwise.
     */
    private val _shouldDisplaySeeAllButton = MutableLiveData(true)
    val shouldDisplaySeeAllButton: LiveData<Boolean> = _shouldDisplaySeeAllButton

    /**
     * Example: with no machine connected and content whose type does not require a connection, the
     * second value is true; with no content at all it is false because null does not equal false.
     */
    val selectedEntertainment =
        CombineThreeLiveData(_isMachineConnected, isAnySelected, _displayContent) { isConnected, hasAnySelected, content ->
            val isMachineConnected = if (isConnected == true) {
                true
            } else {
                content?.contentType?.requiresMachineConnection() == false
            }
            UserEntertainmentSelection(hasAnySelected ?: false, isMachineConnected)
        }

    /**
     * When music becomes hidden, any music choice is dropped so it cannot be started unseen.
     */
    private val showMusicObserver = Observer<Boolean> { isShown ->
        if (!isShown) {
            _musicServiceSelection.value = null
        }
    }
    /**
     * Same rule for routes; the value is posted, so it lands on a later main-thread pass.
     */
    private val showEtwObserver = Observer<Boolean> { isShown ->
        if (!isShown) {
            _etwSelection.postValue(null)
        }
    }
    /**
     * Same rule for streaming, applied through the provider.
     */
    private val showStreamingObserver = Observer<Boolean> { isShown ->
        if (!isShown) {
            streamingEntertainmentProvider.select(null)
        }
    }
    /**
     * A new service list may contain a playing service, so the selection is re-derived from it.
     */
    private val musicServicesObserver = Observer<List<MusicSelection>> {
        selectPlayingStation()
    }

    /**
     * observeForever keeps these combined values active for the view model's whole lifetime, so
     * hiding a category clears its choice even if no screen observes it; onCleared removes the
     * same observers.
     */
    init {
        musicManager.initProviders(false)
        showMusic.observeForever(showMusicObserver)
        showEtw.observeForever(showEtwObserver)
        showStreaming.observeForever(showStreamingObserver)
        _baseMusicServicesList.observeForever(musicServicesObserver)
    }

    /**
     * Must run each time the screen opens: it records whether music was already playing before
     * anything changes, resets selections, then reloads routes and streaming options and reselects
     * a playing music service.
     */
    fun initData(
        contentData: JrnyContentData?,
        workoutInProgress: Boolean
    ) {
        isAnyAlreadyPlayed = isAnyMusicPlaying()
        _displayContent.postValue(contentData)

        this.workoutInProgress = workoutInProgress

        clearSelection()

        reloadEtwList()
        streamingEntertainmentProvider.fetchStreamingOptions()

        selectPlayingStation()
    }

    /**
     * Clears the options, then builds one entry per non-empty section; the TreeMap orders sections
     * by label in natural string order.
     */
    private fun reloadEtwList() {
        _allEtwRawOptions.postValue(mapOf<String, List<ExploreTheWorld>>())
        val jrnyContent: TabContentConfiguration = jrnyContentManager.getTabContent(JrnyContentCategory.ENTERTAINMENT)
        val uiContent = ContentUIData(jrnyContent, workoutMapper, jrnyContentSorterFactory)

        val entries = TreeMap<String, List<ExploreTheWorld>>()
        uiContent.sections.forEach { section ->
            val entry = section.workouts.map { etwContent ->
                ExploreTheWorld(etwContent.jrnyContentData)
            }
            // Sections without workouts are left out so the See All screen shows no empty headers.
            if (entry.isNotEmpty()) {
                entries[section.sectionLabel] = entry
            }
        }

        _allEtwRawOptions.postValue(entries)
    }

    /**
     * Start-workout calls delegated to startWorkoutUtils need this view attached first.
     */
    fun attachView(view: EntertainmentSelectionContract.View) {
        startWorkoutUtils.attachView(view)
    }

    fun detachView(view: EntertainmentSelectionContract.View) {
        startWorkoutUtils.detachView(view)
    }

    /**
     * Call when the connection changes so selectedEntertainment reflects it.
     */
    fun updateMachineConnectionState() {
        _isMachineConnected.postValue(connectionManager.isMachineConnected())
    }

    // region Determine which options are shown in UI's
    // and which should be selected
    private fun shouldShowStreaming(displayContent: JrnyContentData?, hasFullAccess: Boolean): Boolean {
        // Starts from the build's capability; null content leaves it unchanged.
        val supportsStreaming = buildUtils.buildFeatureCapabilities.supportsThirdPartyEntertainment
        var showStreaming = supportsStreaming

        // The content may only turn streaming off, never on.
        val content = displayContent
            ?.entertainmentOptions(hasFullAccess, supportsStreaming)

        if (content?.showExternalVideo == false) {
            showStreaming = false
        }

        return showStreaming
    }

    /**
     * Music starts from full access and the content may only turn it off.
     */
    private fun shouldShowMusic(displayContent: JrnyContentData?, hasFullAccess: Boolean): Boolean {
        val supportsStreaming = buildUtils.buildFeatureCapabilities.supportsThirdPartyEntertainment
        var showMusic = hasFullAccess

        val content = displayContent
            ?.entertainmentOptions(hasFullAccess, supportsStreaming)

        if (content?.showMusic == false) {
            showMusic = false
        }
        return showMusic
    }

    /**
     * Routes are shown by default, including when there is no content; only the content can hide
     * them.
     */
    private fun shouldShowETW(displayContent: JrnyContentData?, hasFullAccess: Boolean): Boolean {
        val supportsStreaming = buildUtils.buildFeatureCapabilities.supportsThirdPartyEntertainment

        val content = displayContent
            ?.entertainmentOptions(hasFullAccess, supportsStreaming)

        return content?.showEtw ?: true
    }
    // endregion

    /*
       Gather the list of routs from the provided routes map.
       Shuffle routes and add the requested count to the final set.
     */
    private fun pickETWContent(
        allRoutes: Map<String, List<ExploreTheWorld>>,
        accessData: AccessState?
    ): List<ExploreTheWorld> {
        // Flattens all sections into one list, then picks from it.
        val result = mutableListOf<ExploreTheWorld>()
        val routList = mutableListOf<ExploreTheWorld>()
        val pickFrom: List<ExploreTheWorld>
        val isSubscribed = accessData?.hasFullAccess ?: false
        val etwContentCount = if (isSubscribed) {
            ENTERTAINMENT_ETW_CONTENT_COUNT_SUBSCRIBED
        } else {
            ENTERTAINMENT_ETW_CONTENT_COUNT
        }

        allRoutes.forEach { routes ->
            routes.value.forEach { route ->
                routList.add(route)
            }
        }
        // Example with ten routes, four of them membership-only: a subscribed user gets eight
        // shuffled routes from all ten, while an unsubscribed user gets three from the six open
        // routes plus the buy-now card, four items in total.
        if (isSubscribed) {
            pickFrom = routList.shuffled().take(etwContentCount)
            _shouldDisplaySeeAllButton.postValue(true)
        } else {
            // Hide the 'See All' button for unsubscribed users
            _shouldDisplaySeeAllButton.postValue(false)
            // Membership-only routes are removed before shuffling, so unsubscribed users never see
            // them in the short list.
            pickFrom = routList.filterNot { it.etwContent.requiresMembership }.shuffled().take(etwContentCount)
        }

        result.addAll(pickFrom)
        // Unsubscribed users always get a buy-now card at the end, unless loading the card returns
        // null.
        if (!isSubscribed) {
            // Add ETW Buy now card
            val buyNowCard = loadSingleCardContent(context, R.raw.card_get_entertainment)?.apply {
                // Force to local asset
                if (!buildUtils.isUsbConnectionTypeBuild) {
                    // The card's thumbnail is replaced with the bundled asset on builds that are
                    // not the USB connection type.
                    content.previewThumbnailUrl = ENTERTAINMENT_BYOD_CARD_URL
                }
            }
            buyNowCard?.let { buyNowCardData ->
                result.add(ExploreTheWorld(buyNowCardData, accessData?.labelId))
            }
        }
        return result
    }

    /**
     * Picks the first service that reports playing; if none plays, the current selection is left
     * as it is.
     */
    private fun selectPlayingStation() {
        _baseMusicServicesList.value
            ?.find { musicService -> musicService.musicService.isPlaying }
            ?.let { musicService ->
                _musicServiceSelection.postValue(musicService)
            }
    }

    /**
     * Entry point for tapping a route, used both from the short list and from the See All screen.
     */
    fun selectRout(displayData: JrnyContentData) {
        val etwRout = ExploreTheWorld(displayData, selected = true)
        onUserSelectedEntertainmentOption(etwRout)

        // Save selection if user has chosen from all ETW routs
        if (screenState.value == ScreenState.AllEtw &&
            etwLastSelectionFromAll.value?.etwContent?.jrnyId != displayData.jrnyId
        ) {
            // Only choices made on the See All screen and differing from the one already saved
            // replace it, which lets etwList put the route into the short list.
            saveSelectionFromAllEtw(etwRout)
        }
    }

    /**
     * Enforces the exclusivity rules: streaming clears music and routes, while music or a route
     * clears streaming and leaves the other one alone.
     */
    fun onUserSelectedEntertainmentOption(selection: EntertainmentSelection) {
        when (selection) {
            is StreamingEntertainment -> {
                streamingEntertainmentProvider.select(selection)

                _musicServiceSelection.value = null
                _etwSelection.postValue(null)
            }
            is MusicSelection -> {
                // Switches or stops the player before the selection is published.
                selectMusicSource(selection)

                // Set synchronously, unlike the posted route value, so later reads in the same
                // pass already see the new music choice.
                _musicServiceSelection.value = selection
                streamingEntertainmentProvider.select(null)
            }
            is ExploreTheWorld -> {

                _etwSelection.postValue(selection)
                streamingEntertainmentProvider.select(null)
            }
        }
    }

    /**
     * Unselecting music also stops the player; the other categories only clear their selection.
     */
    fun onUserUnselectedEntertainmentOption(selection: EntertainmentSelection) {
        when (selection) {
            is StreamingEntertainment -> {
                streamingEntertainmentProvider.select(null)
            }
            is MusicSelection -> {
                musicManager.musicPlayer?.stop(true)
                _musicServiceSelection.postValue(null)
            }
            is ExploreTheWorld -> {
                _etwSelection.postValue(null)
            }
        }
    }

    private fun isAnyMusicPlaying() = musicManager.playerState.isPlaying

    /**
     * A connected provider becomes the active service; otherwise any current playback stops, so
     * nothing from a different service keeps playing.
     */
    private fun selectMusicSource(selection: MusicSelection) {
        val connection = musicManager.getPlayerConnection(selection.musicService)
        // Check if provider is connected
        if (connection.isConnected()) {
            // Change service, we are connected and ready to go
            musicManager.changeService(selection.musicService, isAnyAlreadyPlayed)
        } else {
            // Stop anything already playing
            musicManager.musicPlayer?.stop(true)
            // Log if FeedFM is stale
            if (connection is RadioConnection) {
                // Logged only for radio connections that are not connected.
                Timber.v(
                    "RadioManager FeedFM is stale in Entertainment selectMusicSource()"
                )
            }
        }
    }

    /**
     * Delegates to the music manager's block-and-pause.
     */
    fun blockPauseMusic() {
        musicManager.blockAndPause()
    }

    /**
     * Used when Start is pressed during a workout that is not paused.
     */
    fun resumeWorkout() {
        workoutManager.resumeWorkout()
    }

    /**
     * Sends one analytics action per current selection: each known streaming provider maps to its
     * own action type, other providers are only logged, music records the active station and
     * routes send nothing.
     */
    private fun trackEntertainmentSelectionAction() {
        val screen = LegacyAnalyticsMgr.Screen.EntertainmentMenu
        getEntertainmentSelectionList()?.forEach { selection ->
            when (selection) {
                is StreamingEntertainment -> {
                    when (selection.streamingService) {
                        StreamingVideoProvider.PRIME -> {
                            legacyAnalyticsMgr.trackActionCommon(
                                LegacyAnalyticsMgr.ActionType.EntertainmentMenuAmazonPrime,
                                screen
                            )
                        }
                        StreamingVideoProvider.HULU -> {
                            legacyAnalyticsMgr.trackActionCommon(LegacyAnalyticsMgr.ActionType.EntertainmentMenuHulu, screen)
                        }
                        StreamingVideoProvider.NETFLIX -> {
                            legacyAnalyticsMgr.trackActionCommon(
                                LegacyAnalyticsMgr.ActionType.EntertainmentMenuNetflix,
                                screen
                            )
                        }
                        StreamingVideoProvider.DISNEYPLUS -> {
                            legacyAnalyticsMgr.trackActionCommon(
                                LegacyAnalyticsMgr.ActionType.EntertainmentMenuDisneyPlus,
                                screen
                            )
                        }
                        else -> {
                            Timber.d("streamingService ${selection.streamingService}")
                        }
                    }
                }
                is MusicSelection -> {
                    legacyAnalyticsMgr.trackWorkoutRadioStationAction(
                        LegacyAnalyticsMgr.ActionType.RadioWorkoutPlay, musicManager.musicPlayer?.getActiveStationForAnalytic()
                    )
                }
                is ExploreTheWorld -> Unit
            }
        }
    }

    /**
     * Tells the provider to put the chosen streaming option first.
     */
    private fun saveStreamingEntertainment() {
        streamingSelection.value?.let { streamingEntertainment ->
            streamingEntertainmentProvider.setFirst(streamingEntertainment)
        }
    }

    /**
     * Does nothing without display content, for treadmills with the safety key removed, or when
     * allowedToProceed refuses.
     */
    fun onStartClicked(activityContext: BaseActivity?) {
        val currentContent = _displayContent.value ?: return

        if (currentContent.isTreadmill() && isSafetyKeyRemoved()) return

        if (allowedToProceed(true, currentContent, activityContext)) {
            // Start is disabled while the workout is being started and enabled again afterwards.
            // setValue is seen before the re-enable posted below. It throws off the main thread,
            // where a console's START key calls this, so there the disable is left out.
            if (Looper.myLooper() == Looper.getMainLooper()) _startEnable.value = false
            saveStreamingEntertainment()
            // Recorded on the workout service before the workout is resumed or started.
            workoutService.isStreamingSelected = streamingSelection.value != null
            // Streaming replaces music, so music stops; during a workout coaching is also cleared.
            if (streamingSelection.value != null) {
                if (workoutInProgress) {
                    coachingEngine.clear()
                }
                musicManager.musicPlayer?.stop(true)
            }
            // During a workout: with only music or nothing chosen, music plays, the workout
            // resumes if it was running and the modal closes; with streaming or a route chosen,
            // the workout is started directly with those selections.
            if (workoutInProgress) {
                contentHolderView?.setContentType(Pair(currentContent.jrnyId, currentContent.contentType))
                trackEntertainmentSelectionAction()
                // If there are no streaming apps or ETW... just resume the workout.
                if (streamingSelection.value == null && etwSelection.value == null) {
                    playSelection()

                    if (!workoutManager.isWorkoutPaused) {
                        resumeWorkout()
                    }
                    activityContext?.closeFragmentModalContainer()
                } else {
                    startWorkoutDirectly(currentContent, workoutInProgress, getEntertainmentSelectionList(), null)
                }
            } else {
                trackEntertainmentSelectionAction()
                // Entertainment is the final screen before starting a workout
                startWorkoutDirectly(
                    contentData = currentContent,
                    workoutInProgress = workoutInProgress,
                    entertainmentSelectionList = getEntertainmentSelectionList(),
                    parentScreen = LegacyAnalyticsMgr.Screen.EntertainmentMenu
                )
            }

            // Posted so it is applied after the synchronous disable above.
            _startEnable.postValue(true)
        }
    }

    /**
     * Plays only when a music service is chosen and nothing is already playing, so current
     * playback is not restarted.
     */
    fun playSelection() {
        if (_musicServiceSelection.value != null && !isAnyMusicPlaying()) {
            musicManager.musicPlayer?.play()
        }
    }

    /**
     * Removes the observers added in init, which would otherwise stay attached after the view
     * model is gone, then resets selections and the playing flag.
     */
    override fun onCleared() {
        super.onCleared()
        showMusic.removeObserver(showMusicObserver)
        showEtw.removeObserver(showEtwObserver)
        showStreaming.removeObserver(showStreamingObserver)
        _baseMusicServicesList.removeObserver(musicServicesObserver)
        clearSelection()
        isAnyAlreadyPlayed = false
    }

    /**
     * Order is streaming, music, route; returns null rather than an empty list when nothing is
     * chosen.
     */
    private fun getEntertainmentSelectionList(): MutableList<EntertainmentSelection>? {
        val selection = mutableListOf<EntertainmentSelection>()
        streamingSelection.value?.let {
            selection.add(it)
        }
        _musicServiceSelection.value?.let {
            selection.add(it)
        }
        etwSelection.value?.let {
            selection.add(it)
        }
        return if (selection.isEmpty()) null else selection
    }

    /**
     * Returns to the default view.
     */
    fun showDefault() {
        _screenState.postValue(ScreenState.Default)
    }

    /**
     * Opens the See All route view.
     */
    fun showAllEtw() {
        _screenState.postValue(ScreenState.AllEtw)
    }

    /**
     * Null clears the saved choice, as clearSelection does.
     */
    fun saveSelectionFromAllEtw(displayData: ExploreTheWorld?) {
        _etwLastSelectionFromAll.postValue(displayData)
    }

    // Clear all selections
    fun clearSelection() {
        // Music is cleared synchronously and the rest is posted, so the route selection, screen
        // state and saved See All choice change on a later main-thread pass.
        streamingEntertainmentProvider.clearSelections()
        _musicServiceSelection.value = null
        _etwSelection.postValue(null)

        _screenState.postValue(ScreenState.Default)
        _etwLastSelectionFromAll.postValue(null)
    }

    /**
     * Cancel and back both take the same path.
     */
    fun onCancel() {
        cancel()
    }

    fun onBackPressed() {
        cancel()
    }

    /**
     * Stops music only if it was not already playing when the screen opened, and always clears
     * coaching.
     */
    fun cancel() {
        if (!isAnyAlreadyPlayed) {
            musicManager.musicPlayer?.stop(true)
        }
        coachingEngine.clear()
    }

    /**
     * Tracked only during a workout that has an active snapshot; otherwise nothing is sent.
     */
    fun trackEntertainmentScreenOpened() {
        if (workoutInProgress) {
            val workoutAnalyticSnapshot = workoutManager.activeWorkoutSnapshot ?: return
            eventTracker.trackEvent(
                JrnyAnalyticEvent.Auxiliary.EntertainmentSettingsOpened(
                    activeWorkoutSnapshot = workoutAnalyticSnapshot
                )
            )
        }
    }

    /**
     * Mirrors the opened event under the same conditions.
     */
    fun trackEntertainmentScreenClosed() {
        if (workoutInProgress) {
            val workoutAnalyticSnapshot = workoutManager.activeWorkoutSnapshot ?: return
            eventTracker.trackEvent(
                JrnyAnalyticEvent.Auxiliary.EntertainmentSettingsClosed(
                    activeWorkoutSnapshot = workoutAnalyticSnapshot
                )
            )
        }
    }
}
