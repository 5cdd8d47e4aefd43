package com.quamelia.evritix.managers.music

import androidx.lifecycle.LiveData
import com.quamelia.evritix.managers.music.data.MusicService
import com.quamelia.evritix.managers.music.players.common.MusicPlayer
import com.quamelia.evritix.managers.music.players.common.PlayerConnection
import com.quamelia.evritix.managers.music.states.PlayerState

/**
 * Selects the music service (the Feed.fm stations) and holds the state of the player that plays it.
 */
interface MusicManager {

    /** Aggregate state that follows the player of the selected service. */
    val playerState: PlayerState

    val selectedService: LiveData<MusicService?>

    val musicServices: LiveData<List<MusicService>>

    /** Player of the selected service, null while none is selected. */
    val musicPlayer: MusicPlayer?

    fun setMusicNotificationIntent(targetActivity: Class<*>)

    fun getPlayerConnection(musicService: MusicService): PlayerConnection

    fun changeService(service: MusicService, autoPlay: Boolean = true)

    fun configureMusicServiceForWorkout()

    fun initProviders(alwaysUpdateServices: Boolean = true)

    fun clearCache()

    fun blockAndPause()

    /** Lifts the block; playback resumes only with [enableResume] when it played before the block. */
    fun unblock(enableResume: Boolean = false, stopMusic: Boolean = false)

    fun isBlocked(): Boolean
}
