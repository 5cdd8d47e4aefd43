/*
 * Mirrors another PlayerState into this one so that callers can watch a single set of LiveData.
 * Each MutableLiveData is exposed read-only through its interface property, and a matching
 * Observer reposts every value the source emits. startObserve attaches all eight observers with
 * observeForever, and stopObserve detaches the same instances, so a source must be stopped before
 * another is started or both keep writing here. clearState resets values to defaults and consumes
 * pending events. Every write uses postValue, so updates reach the main thread later, and only the
 * last value posted before dispatch is delivered.
 */
package com.quamelia.evritix.managers.music.states

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.PlaybackProgress
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.managers.music.states.enums.PlayerError
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.util.paging.pagedListOf

class PlayerStateImpl : PlayerState {

    var _currentTrack = MutableLiveData(null as Song?)
    override val currentTrack: LiveData<Song?> = _currentTrack
    var _musicState = MutableLiveData(PlaybackState.PAUSED)
    override val musicState: LiveData<PlaybackState> = _musicState
    var _playingProgress = MutableLiveData(null as PlaybackProgress?)
    override val playbackProgress: LiveData<PlaybackProgress?> = _playingProgress
    var _controlsState = MutableLiveData(ControlsState())
    override val controlsState: LiveData<ControlsState> = _controlsState
    var _selectedPlaylist = MutableLiveData(null as MusicPlaylist?)
    override val selectedPlaylist: LiveData<MusicPlaylist?> = _selectedPlaylist
    var _playlists = MutableLiveData<PagedList<MusicPlaylist>>()
    override val playlists: LiveData<PagedList<MusicPlaylist>> = _playlists
    var _trackPopup = MutableLiveData<Event<Song>>()
    override val trackPopup: LiveData<Event<Song>> = _trackPopup
    var _error = MutableLiveData<Event<PlayerError>>()
    override val error: LiveData<Event<PlayerError>> = _error

    /**
     * Observers are held in fields so that the same instances passed to observeForever can later
     * be passed to removeObserver; fresh lambdas would never match and would stay attached.
     */
    val musicStateObserver: Observer<PlaybackState> = Observer {
        _musicState.postValue(it)
    }

    val currentTrackObserver: Observer<Song?> = Observer {
       // Null tracks from the source are ignored, so the last non-null track stays visible; only
       // clearState sets it back to null.
       it ?: return@Observer
        _currentTrack.postValue(it)
    }

    val playingProgressObserver: Observer<PlaybackProgress?> = Observer {
        _playingProgress.postValue(it)
    }
    val controlsStateObserver: Observer<ControlsState?> = Observer {
        _controlsState.postValue(it)
    }

    val selectedPlaylistObserver: Observer<MusicPlaylist?> = Observer {
        _selectedPlaylist.postValue(it)
    }

    val playlistsObserver: Observer<PagedList<MusicPlaylist>> = Observer {
        _playlists.postValue(it)
    }

    val trackPopupObserver: Observer<Event<Song>> = Observer {
        _trackPopup.postValue(it)
    }

    val errorObserver: Observer<Event<PlayerError>> = Observer {
        _error.postValue(it)
    }

    override fun clearState() {
        _currentTrack.postValue(null)
        _musicState.postValue(PlaybackState.PAUSED)
        _playingProgress.postValue(null)
        _controlsState.postValue(ControlsState())
        // Playlists reset to an empty paged list rather than null.
        _playlists.postValue(pagedListOf(emptyList()))
        _selectedPlaylist.postValue(null)
        // Mark any pending events as handled
        _trackPopup.value?.forceGetContent()
        _error.value?.forceGetContent()
    }

    override fun stopObserve(playerState: PlayerState?) {
        // removeObserver must run on the main thread, hence the wrapper; a null playerState does
        // nothing.
        runOnUiThread {
            playerState?.let {
                it.currentTrack.removeObserver(currentTrackObserver)
                it.musicState.removeObserver(musicStateObserver)
                it.playbackProgress.removeObserver(playingProgressObserver)
                it.controlsState.removeObserver(controlsStateObserver)
                it.playlists.removeObserver(playlistsObserver)
                it.selectedPlaylist.removeObserver(selectedPlaylistObserver)
                it.trackPopup.removeObserver(trackPopupObserver)
                it.error.removeObserver(errorObserver)
            }
        }
    }

    /**
     * Clears only the selection; the playlists list is kept, and the selectedPlaylistObserver can
     * post a new selection from the source afterwards.
     */
    override fun invalidatePlayList() {
        _selectedPlaylist.postValue(null)
    }

    /**
     * Unlike stopObserve this is not moved to the UI thread, and observeForever requires the main
     * thread, so callers must already be on it.
     */
    override fun startObserve(playerState: PlayerState?) {
        playerState?.let {
            it.currentTrack.observeForever(currentTrackObserver)
            it.musicState.observeForever(musicStateObserver)
            it.playbackProgress.observeForever(playingProgressObserver)
            it.controlsState.observeForever(controlsStateObserver)
            it.playlists.observeForever(playlistsObserver)
            it.selectedPlaylist.observeForever(selectedPlaylistObserver)
            it.trackPopup.observeForever(trackPopupObserver)
            it.error.observeForever(errorObserver)
        }
    }
}
