/*
 * Coordinates music playback across service types (only FEED_FM radio is handled) and publishes
 * the selected service and the list of available services as LiveData. Selecting a service stops
 * the previous player and its state observation, applies the radio channel volume to the new
 * stream, makes the shared playerState observe that player's state, and hands the radio a
 * playlist. Any change to music state or to the selection rebuilds the service list with isActive
 * and isPlaying flags. blockAndPause and unblock bracket an interruption, remembering whether
 * music was playing so it can be resumed or torn down afterwards.
 */
package com.quamelia.evritix.managers.music

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioStream
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.MusicService
import com.quamelia.evritix.managers.music.data.MusicServiceType
import com.quamelia.evritix.managers.music.players.common.MusicMapper
import com.quamelia.evritix.managers.music.players.common.MusicPlayer
import com.quamelia.evritix.managers.music.players.common.PlayerConnection
import com.quamelia.evritix.managers.music.players.radio.RadioManager
import com.quamelia.evritix.managers.music.states.PlayerState
import com.quamelia.evritix.managers.music.states.PlayerStateImpl

class MusicMangerImpl(
    private val audioPlaybackManager: AudioPlaybackManager,
    private val radioManager: RadioManager,
    private val musicMapper: MusicMapper,
    override val playerState: PlayerStateImpl
) : MusicManager {

    private val _selectedService = MutableLiveData<MusicService?>(null)
    override val selectedService: LiveData<MusicService?> = _selectedService
    private val _musicServices = MutableLiveData<List<MusicService>>()
    override val musicServices: LiveData<List<MusicService>> = _musicServices

    /**
     * Set by blockAndPause and cleared by unblock; isPlayingBefore holds the playing state
     * captured at block time.
     */
    private var blocked = false
    private var isPlayingBefore = false

    init {
        // Radio channel volume is forwarded to the streams of every service type
        audioPlaybackManager.addStream(AudioChannel.EVRITIX_RADIO, object : AudioStream {
            override fun setVolume(volume: Float) {
                MusicServiceType.values().forEach {
                    getAudioStream(it).setVolume(volume)
                }
            }
        })

        // Both observers rebuild musicServices, so the active and playing flags follow playback
        // changes and selection changes alike.
        playerState.musicState.observeForever {
            updateServices()
        }

        selectedService.observeForever {
            updateServices()
        }
    }

    override fun setMusicNotificationIntent(targetActivity: Class<*>) {
        radioManager.setRadioNotificationIntent(targetActivity)
    }

    /**
     * Defaults to the current selection; with no selection there is no player, which makes the
     * play, pause and stop calls below no-ops.
     */
    private fun getMusicPlayer(service: MusicService? = selectedService.value): MusicPlayer? {
        return when (service?.serviceType) {
            MusicServiceType.FEED_FM -> radioManager
            null -> null
        }
    }

    private fun getPlayerState(service: MusicService): PlayerState {
        return when (service.serviceType) {
            MusicServiceType.FEED_FM -> radioManager.playerState
        }
    }

    private fun getAudioStream(serviceType: MusicServiceType): AudioStream {
        return when (serviceType) {
            MusicServiceType.FEED_FM -> radioManager
        }
    }

    override fun getPlayerConnection(musicService: MusicService): PlayerConnection {
        return when (musicService.serviceType) {
            MusicServiceType.FEED_FM -> radioManager.playerConnection
        }
    }


    /**
     * Full switch happens only when moving to FEED_FM from a non-FEED_FM selection or none; an
     * existing FEED_FM selection just gets a new playlist.
     */
    override fun changeService(service: MusicService, autoPlay: Boolean) {
        if (isNeedToChangeService(service)) {
            selectedService.value?.let {
                playerState.stopObserve(getPlayerState(it))
                getMusicPlayer(it)?.stop(true)
            }

            // postValue is delivered later, so selectedService.value still holds the previous
            // service for the rest of this call.
            _selectedService.postValue(service)
            getAudioStream(service.serviceType).setVolume(
                    audioPlaybackManager.getVolume(AudioChannel.EVRITIX_RADIO)
            )
            playerState.startObserve(getPlayerState(service))

            when (service.serviceType) {
                MusicServiceType.FEED_FM -> radioManager.selectPlaylist(
                    musicMapper.convertFeedFMServiceToPlaylist(service), autoPlay
                )
                else -> getMusicPlayer(service)?.play()
            }
        } else {
            // The current player keeps its state observation; only the playlist and the selected
            // service change.
            getMusicPlayer()?.selectPlaylist(musicMapper.convertFeedFMServiceToPlaylist(service), autoPlay)
            _selectedService.postValue(service)
        }
    }

    /**
     * Acts only when nothing is selected, picking the first FEED_FM entry in musicServices without
     * autoplay; if the list is not yet populated, nothing happens.
     */
    override fun configureMusicServiceForWorkout() {
        if (getMusicPlayer() == null) {
            musicServices.value?.find { it.serviceType == MusicServiceType.FEED_FM }?.let { service ->
                _selectedService.postValue(service)
                getAudioStream(service.serviceType).setVolume(
                    audioPlaybackManager.getVolume(AudioChannel.EVRITIX_RADIO)
                )
                playerState.startObserve(getPlayerState(service))
                radioManager.selectPlaylist(musicMapper.convertFeedFMServiceToPlaylist(service), false)
            }
        }
    }

    /**
     * Example: no selection, or a non-FEED_FM one, and a FEED_FM target gives true; FEED_FM
     * already selected gives false.
     */
    private fun isNeedToChangeService(service: MusicService?): Boolean {
        return when (service?.serviceType) {
            MusicServiceType.FEED_FM -> selectedService.value?.serviceType != MusicServiceType.FEED_FM
            else -> true
        }
    }

    /**
     * A stale radio setup is reconfigured and the list rebuilt in its callback; otherwise the list
     * is rebuilt only when alwaysUpdateServices is set.
     */
    override fun initProviders(alwaysUpdateServices: Boolean) {


        if (radioManager.isFeedFmStale) {
            radioManager.configureFeedFM {
                updateServices()
            }
        } else {
            if (alwaysUpdateServices) {
                updateServices()
            }
        }
    }

    private fun updateServices() {
        val services: MutableList<MusicService> = mutableListOf()

        // FEED FM
        services.addAll(radioManager.getStations().map { musicMapper.convertFeedFMStationToService(it) })

        val isPlaying = playerState.isPlaying

        // Runs before reading the selection so the flags below use the service synced from the
        // radio's current playlist.
        checkFeedFMService()

        val currentSelected = selectedService.value

        // Active means equal to the selected service; example: stations A and B with B selected
        // while playing gives A inactive and B active and playing.
        services.forEach {
            it.isActive = (currentSelected == it)
            it.isPlaying = it.isActive && isPlaying
        }

        _musicServices.postValue(services)
    }

    override fun clearCache() {
        playerState.invalidatePlayList()
    }

    /**
     * If the radio switched playlists on its own, the FEED_FM selection is replaced with a service
     * built from that playlist, matched by id.
     */
    private fun checkFeedFMService() {
        val selected = selectedService.value
        val playlist = radioManager.playerState.selectedPlaylist.value

        if (selected is MusicService &&
            selected.serviceType == MusicServiceType.FEED_FM &&
            playlist is MusicPlaylist &&
            (playlist.id != selected.id)
        ) {
            // Assigned synchronously with value rather than postValue, so updateServices sees the
            // new selection right away.
            _selectedService.value = musicMapper.convertFeedFMPlaylistToService(playlist)
        }
    }

    override fun blockAndPause() {
        blocked = true
        isPlayingBefore = playerState.isPlaying
        getMusicPlayer()?.pause()
    }

    /**
     * Resumes only when music was playing at block time and shouldPlay is true; otherwise playback
     * stops and the selection and states are cleared.
     */
    override fun unblock(shouldPlay: Boolean, shouldFadeout: Boolean) {
        blocked = false
        if (isPlayingBefore && shouldPlay) {
            getMusicPlayer()?.play()
        } else {
            isPlayingBefore = false
            getMusicPlayer()?.stop(shouldFadeout)
            clearServiceAndState()
        }
    }

    override fun isBlocked(): Boolean = blocked

    override val musicPlayer: MusicPlayer?
        get() = getMusicPlayer(selectedService.value)

    /**
     * Detaches and clears the selected service's own state first, then clears the shared state and
     * the selection.
     */
    private fun clearServiceAndState() {
        selectedService.value?.let { getPlayerState(it).apply {
            playerState.stopObserve(this)
            clearState()
        } }
        playerState.clearState()
        _selectedService.postValue(null)
    }
}
