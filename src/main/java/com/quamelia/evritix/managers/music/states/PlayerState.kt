/*
 * Observable player state as LiveData streams for playback, playlists, current track, progress,
 * controls, errors and track popups. It also has calls to reset state and to start or stop
 * observing another PlayerState.
 */
package com.quamelia.evritix.managers.music.states

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.PlaybackProgress
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.managers.music.states.enums.PlayerError
import com.quamelia.evritix.util.Event

interface PlayerState {
    /**
     * Reads the current LiveData value, so it is false until a playback state has been posted.
     */
    val isPlaying: Boolean get() = musicState.value == PlaybackState.PLAYING

    val musicState: LiveData<PlaybackState>

    val playlists: LiveData<PagedList<MusicPlaylist>>

    val selectedPlaylist: LiveData<MusicPlaylist?>

    val currentTrack: LiveData<Song?>

    val playbackProgress: LiveData<PlaybackProgress?>

    val controlsState: LiveData<ControlsState>

    val error: LiveData<Event<PlayerError>>

    val trackPopup: LiveData<Event<Song>>

    fun clearState()

    fun invalidatePlayList()

    fun startObserve(playerState: PlayerState?)

    fun stopObserve(playerState: PlayerState?)
}
