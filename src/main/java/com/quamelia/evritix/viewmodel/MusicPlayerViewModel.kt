/*
 * Bridges the music manager to the music screens by exposing the player state, the selected
 * service, a paged list of sources, the current UI mode, a skip-enabled flag, a network-error flag
 * and a one-shot image invalidation event. The source list is filled by one of two forever
 * observers, one for services and one for playlists, and showing either list swaps which one is
 * attached so only one posts at a time. Callers set the workout flag with initIsWorkoutState and
 * call initState to attach the services observer and pick the first UI mode. Playback commands go
 * to musicManager.musicPlayer when there is one, and most are followed by an analytics event whose
 * type depends on the workout flag. onCleared removes the network listener and both observers.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.MusicService
import com.quamelia.evritix.managers.music.data.MusicServiceType
import com.quamelia.evritix.managers.music.data.MusicSource
import com.quamelia.evritix.managers.music.players.common.MusicMapper
import com.quamelia.evritix.managers.music.players.common.RadioConnection
import com.quamelia.evritix.managers.music.states.PlayerState
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.managers.music.states.enums.UiPlayerState
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.paging.pagedListOf

import javax.inject.Inject

import timber.log.Timber

/**
 * A view model for various music UI displays that need a bridge to the manager
 */
@Suppress("TooManyFunctions")
class MusicPlayerViewModel @Inject constructor(
    private val musicManager: MusicManager,
    private val musicMapper: MusicMapper,
    private val networkStateManager: NetworkStateManager,
    val analyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager
) : ViewModel() {

    // Controls state
    val playerState: PlayerState = musicManager.playerState
    /**
     * Read straight from the manager; its current value at call time decides the UI mode in
     * showServiceUI.
     */
    val musicService: LiveData<MusicService?> = musicManager.selectedService

    /**
     * Receives either services or playlists, whichever observer is attached at the moment.
     */
    private val _sourceListData = MutableLiveData<PagedList<MusicSource>>()
    val sourceListData: LiveData<PagedList<MusicSource>>
        get() = _sourceListData

    /**
     * Set with postValue, so observers get the new mode on a later main-thread pass, not during
     * the calling method.
     */
    private val _playerStateData = MutableLiveData<UiPlayerState>()
    val playerStateData: LiveData<UiPlayerState>
        get() = _playerStateData

    /**
     * Example: with no controls state yet and playback LOADING, the result is false; with controls
     * whose nextEnabled is true and playback not LOADING, it is true.
     */
    val skipEnabled = CombineLiveData(
        playerState.controlsState,
        playerState.musicState
    ) { controlsState, playbackState ->
        (controlsState == null || controlsState.nextEnabled) && playbackState != PlaybackState.LOADING
    }

    /**
     * True for any status other than ONLINE, including null.
     */
    private val _showNetworkError = MutableLiveData<Boolean>()
    val showNetworkError: LiveData<Boolean>
        get() = _showNetworkError

    /**
     * Fired when a selected playlist's icon differs from the selected service's icon.
     */
    private val _invalidateImage = SingleLiveEvent<Unit>()
    val invalidateImage: LiveData<Unit?>
        get() = _invalidateImage

    /**
     * The status argument is not used; the listener reads networkStateManager.networkStatus again
     * instead.
     */
    private val networkListener = object : NetworkStateManager.OnNetworkConnectionChangedListener {
        override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
            _showNetworkError.postValue(networkStateManager.networkStatus != MipNetworkStatus.ONLINE)
        }
    }

    /**
     * The cast only changes the element type, which works because MusicPlaylist is handled as a
     * MusicSource in onSourceSelected.
     */
    @Suppress("UNCHECKED_CAST")
    private val playlistsObserver = Observer<PagedList<MusicPlaylist>> { _sourceListData.postValue(it as PagedList<MusicSource>) }

    /**
     * Wraps the plain service list in a PagedList so both observers feed the same LiveData type.
     */
    private val servicesObserver = Observer<List<MusicService>> { _sourceListData.postValue(pagedListOf(it)) }

    /**
     * Chooses between workout and playlist analytics types in the tracking methods; set through
     * initIsWorkoutState.
     */
    private var isWorkout = false

    /**
     * The listener added here stays registered until onCleared removes it.
     */
    init {
        // Get the current status and register for status changes
        _showNetworkError.postValue(networkStateManager.networkStatus != MipNetworkStatus.ONLINE)
        networkStateManager.addNetworkStateListeners(networkListener)

        // Send the initial event to the analytics logger
        trackWorkoutRadioState()
    }

    /**
     * Attaches the services observer, detaching the playlists one, then shows the mode for the
     * currently selected service.
     */
    fun initState() {
        observeServices()
        showServiceUI()
    }

    private fun showServiceUI() {
        // No selected service gives SHOW_SERVICES.
        _playerStateData.postValue(convertSourceToUiState(musicService.value))
    }

    fun initDimmingManager(interactionObservable: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>) {
        interactionListenerManager.setUpInteractionObservable(interactionObservable)
    }

    /**
     * Only changes which analytics types later calls report.
     */
    fun initIsWorkoutState(isWorkout: Boolean) {
        this@MusicPlayerViewModel.isWorkout = isWorkout
    }

    /**
     * A null service or a null serviceType maps to SHOW_SERVICES, and FEED_FM maps to
     * SHOW_RADIO_PLAYER.
     */
    private fun convertSourceToUiState(service: MusicService?): UiPlayerState {
        return when (service?.serviceType) {
            null -> UiPlayerState.SHOW_SERVICES
            MusicServiceType.FEED_FM -> UiPlayerState.SHOW_RADIO_PLAYER
        }
    }

    fun onShowServicesList() {
        observeServices()
        _playerStateData.postValue(UiPlayerState.SHOW_SERVICES)
    }

    fun onShowPlaylist() {
        observePlaylists()
        _playerStateData.postValue(UiPlayerState.SHOW_PLAYLIST)
    }

    /**
     * Removes the services observer first so the playlists observer is the only one posting into
     * the source list. Adding the same observer again with observeForever is ignored by LiveData,
     * so repeated calls are harmless.
     */
    private fun observePlaylists() {
        musicManager.musicServices.removeObserver(servicesObserver)
        musicManager.playerState.playlists.observeForever(playlistsObserver)
    }

    /**
     * Calls initProviders(false) before attaching, then drops the playlists observer so only
     * services reach the source list.
     */
    private fun observeServices() {
        musicManager.initProviders(false)
        musicManager.musicServices.observeForever(servicesObserver)
        musicManager.playerState.playlists.removeObserver(playlistsObserver)
    }

    fun onShowPlayer() {
        showServiceUI()
    }

    /**
     * A service is started only if its connection is up, and then the UI mode follows it; a
     * playlist is selected on the current player and the mode is taken from the already selected
     * service.
     */
    fun onSourceSelected(source: MusicSource) {
        when (source) {
            is MusicService -> checkConnection(source, true)
            is MusicPlaylist -> {
                invalidateStationImageSourceChanged(source)
                musicManager.musicPlayer?.selectPlaylist(source)
                showServiceUI()
            }
        }
    }

    /**
     * A playing source is paused. Otherwise a service is started without changing the UI mode, and
     * a playlist is selected.
     */
    fun onPreview(source: MusicSource) {
        if (source.isPlaying) {
            musicManager.musicPlayer?.pause()
        } else {
            when (source) {
                is MusicService -> checkConnection(source, false)
                is MusicPlaylist -> musicManager.musicPlayer?.selectPlaylist(source)
            }
        }
    }

    // RADIO
    private fun checkConnection(
        service: MusicService,
        changeState: Boolean
    ) {
        // Only a connected service is played. A disconnected RadioConnection is logged, and any
        // other disconnected connection is ignored.
        val connection = musicManager.getPlayerConnection(service)
        // If the connection is good, play the service
        if (connection.isConnected()) {
            playService(service, changeState)
        } else if (connection is RadioConnection) {
            Timber.v("RadioManager FeedFM is stale on checkConnection()")
        }
    }

    // RADIO cleanup when changing source
    private fun invalidateStationImageSourceChanged(source: MusicSource) {
        // Same icon as the selected service means no event; two null icons also count as the same.
        if (source.iconUri == musicService.value?.iconUri) return
        _invalidateImage.value = Unit
    }

    private fun playService(service: MusicService, changeState: Boolean) {
        // The service changes before the mode is posted, and the mode is taken from the passed
        // service rather than from musicService.
        musicManager.changeService(service)
        if (changeState) _playerStateData.postValue(convertSourceToUiState(service))
    }

    // RADIO
    fun skipTrack() {
        // With no player the skip is skipped, but the analytics event is still sent.
        musicManager.musicPlayer?.nextTrack()
        trackWorkoutNextSongAction()
    }

    // RADIO
    fun dislikeTrack(isSelect: Boolean) {
        // Like and dislike always report workout action types, whatever isWorkout holds.
        musicManager.musicPlayer?.dislikeTrack(isSelect)
        trackWorkoutDislikeAction()
    }

    // RADIO
    fun likeTrack(isSelect: Boolean) {
        musicManager.musicPlayer?.likeTrack(isSelect)
        trackWorkoutLikeAction()
    }

    // RADIO
    fun toggleLike() {
        // Does nothing until a controls state exists; otherwise it sends the inverse of the
        // current isLiked to likeTrack.
        val state = playerState.controlsState.value
        state?.let {
            likeTrack(!it.isLiked)
        }
    }

    fun pause() {
        musicManager.musicPlayer?.pause()
        trackWorkoutPauseAction()
    }

    /**
     * Delegates entirely to the manager.
     */
    fun configMusicServiceForWorkout() {
        musicManager.configureMusicServiceForWorkout()
    }

    //RADIO
    fun play() {
        musicManager.musicPlayer?.play()
        trackWorkoutPlayAction()
    }

    //RADIO
    fun nextStation() {
        // Like prevStation, this sends no analytics event.
        musicManager.musicPlayer?.nextPlaylist()
    }

    //RADIO
    fun prevStation() {
        musicManager.musicPlayer?.prevPlaylist()
    }
    /**
     * Passes true as the third argument, unlike trackPlaylistState and trackControlsState, which
     * use the two-argument call.
     */
    private fun trackWorkoutRadioState() {
        if (isWorkout) {
            analyticsMgr.trackStateCommon(
                LegacyAnalyticsMgr.StateType.RadioWorkout,
                LegacyAnalyticsMgr.Screen.RadioWorkout, true
            )
        } else {
            analyticsMgr.trackStateCommon(
                LegacyAnalyticsMgr.StateType.RadioPlaylist,
                LegacyAnalyticsMgr.Screen.RadioPlaylist, true
            )
        }
    }

    /**
     * isWorkout picks RadioWorkoutPlay or RadioPlaylistPlay, and the active station is null when
     * there is no player.
     */
    private fun trackWorkoutPlayAction() {
        if (isWorkout) {
            analyticsMgr.trackWorkoutRadioStationAction(
                LegacyAnalyticsMgr.ActionType.RadioWorkoutPlay,
                musicManager.musicPlayer?.getActiveStationForAnalytic()
            )
        } else {
            analyticsMgr.trackWorkoutRadioStationAction(
                LegacyAnalyticsMgr.ActionType.RadioPlaylistPlay,
                musicManager.musicPlayer?.getActiveStationForAnalytic()
            )
        }
    }

    /**
     * Same choice as the play event, with the pause action types.
     */
    private fun trackWorkoutPauseAction() {
        if (isWorkout) {
            analyticsMgr.trackWorkoutRadioStationAction(
                LegacyAnalyticsMgr.ActionType.RadioWorkoutPause,
                musicManager.musicPlayer?.getActiveStationForAnalytic()
            )
        } else {
            analyticsMgr.trackWorkoutRadioStationAction(
                LegacyAnalyticsMgr.ActionType.RadioPlaylistPause,
                musicManager.musicPlayer?.getActiveStationForAnalytic()
            )
        }
    }

    private fun trackWorkoutLikeAction() {
        analyticsMgr.trackWorkoutRadioStationAction(
            LegacyAnalyticsMgr.ActionType.RadioWorkoutLike,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    private fun trackWorkoutDislikeAction() {
        analyticsMgr.trackWorkoutRadioStationAction(
            LegacyAnalyticsMgr.ActionType.RadioWorkoutDislike,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    private fun trackWorkoutNextSongAction() {
        analyticsMgr.trackWorkoutRadioStationAction(
            LegacyAnalyticsMgr.ActionType.RadioWorkoutNextSong,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    /**
     * Reports RadioWorkoutNextSong, the same action type as trackWorkoutNextSongAction.
     */
    private fun trackShuffleAction() {
        analyticsMgr.trackWorkoutRadioStationAction(
            LegacyAnalyticsMgr.ActionType.RadioWorkoutNextSong,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    /**
     * Also reports RadioWorkoutNextSong.
     */
    private fun trackChangeServiceAction() {
        analyticsMgr.trackWorkoutRadioStationAction(
            LegacyAnalyticsMgr.ActionType.RadioWorkoutNextSong,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    /**
     * Also reports RadioWorkoutNextSong.
     */
    private fun trackBrowsePlaylistsAction() {
        analyticsMgr.trackWorkoutRadioStationAction(
            LegacyAnalyticsMgr.ActionType.RadioWorkoutNextSong,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    fun trackPlaylistState() {
        analyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.RadioPlaylist,
            LegacyAnalyticsMgr.Screen.RadioPlaylist
        )
    }

    fun trackControlsState() {
        analyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.RadioStation,
            LegacyAnalyticsMgr.Screen.RadioStation
        )
    }

    /**
     * Goes through trackRadioPlaylistStationAction rather than the workout station call, with the
     * playlist play type.
     */
    fun trackPreviewStationAction() {
        analyticsMgr.trackRadioPlaylistStationAction(
            LegacyAnalyticsMgr.ActionType.RadioPlaylistPlay,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    /**
     * Counterpart of the preview event, using the playlist pause type.
     */
    fun trackStopPreviewStationAction() {
        analyticsMgr.trackRadioPlaylistStationAction(
            LegacyAnalyticsMgr.ActionType.RadioPlaylistPause,
            musicManager.musicPlayer?.getActiveStationForAnalytic()
        )
    }

    /**
     * A common action with no station attached.
     */
    fun trackPlayListClose() {
        analyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.RadioPlaylistClose,
            LegacyAnalyticsMgr.Screen.RadioPlaylist
        )
    }

    // RADIO shutdown service
    fun stopMusic() {
        // Calls unblock on the manager, not a stop on the player.
        musicManager.unblock()
    }

    /**
     * Forever observers are not tied to a lifecycle, so without these removals the manager's
     * LiveData would keep this view model reachable and keep posting to it.
     */
    override fun onCleared() {
        networkStateManager.removeNetworkStateListeners(networkListener)
        musicManager.musicServices.removeObserver(servicesObserver)
        musicManager.playerState.playlists.removeObserver(playlistsObserver)
        super.onCleared()
    }
}
