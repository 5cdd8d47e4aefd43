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
     * Reads only the current LiveData value. It is false when no value has been set yet, and for
     * every state other than PLAYING.
     */
    fun isPlaying() = getMusicState().value == PlaybackState.PLAYING

    fun getMusicState(): LiveData<PlaybackState>

    fun getPlaylists(): LiveData<PagedList<MusicPlaylist>>

    fun getSelectedPlaylist(): LiveData<MusicPlaylist>

    fun getCurrentTrack(): LiveData<Song>

    fun getPlaybackProgress(): LiveData<PlaybackProgress>

    fun getControlsState(): LiveData<ControlsState>

    fun getError(): LiveData<Event<PlayerError>>

    fun getTrackPopup(): LiveData<Event<Song>>

    fun clearState()

    fun invalidatePlayList()

    fun startObserve(playerState: PlayerState)

    fun stopObserve(playerState: PlayerState)
}
