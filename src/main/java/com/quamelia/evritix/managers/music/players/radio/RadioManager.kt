/*
 * Drives radio playback through the Feed.fm player SDK and mirrors its state into the shared
 * PlayerStateImpl that other code observes. configureFeedFM must run before playback can work. It
 * initializes the service and, once a player is available, patches it, builds a
 * PlayerPlaybackHelper and the sorted station list, and registers this object as state and like
 * listener. Control calls (play, skip, station switching, volume) then go through the helper. SDK
 * callbacks and the RadioPlayListener post track, progress, controls and playback state back into
 * LiveData, and the init observers rebuild the playlist list whenever music state or the selected
 * playlist changes.
 */
package com.quamelia.evritix.managers.music.players.radio

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.quamelia.evritix.R
import com.quamelia.evritix.audio.AudioStream
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.MusicController
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.VolumeFader
import com.quamelia.evritix.managers.music.data.MusicPlaylist
import com.quamelia.evritix.managers.music.data.PlaybackProgress
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.managers.music.players.common.MusicMapper
import com.quamelia.evritix.managers.music.players.common.MusicPlayer
import com.quamelia.evritix.managers.music.players.common.MusicPlayerState
import com.quamelia.evritix.managers.music.players.common.PlayerConnectable
import com.quamelia.evritix.managers.music.players.common.PlayerConnection
import com.quamelia.evritix.managers.music.players.common.RadioConnection
import com.quamelia.evritix.managers.music.states.ControlsState
import com.quamelia.evritix.managers.music.states.PlayerStateImpl
import com.quamelia.evritix.managers.music.states.enums.PlaybackState
import com.quamelia.evritix.managers.music.states.enums.PlayerError
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.util.ConfigUtil
import com.quamelia.evritix.util.getSortedStations
import com.quamelia.evritix.util.getActivityPendingIntentFlags
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.PlayerPlaybackHelper
import com.quamelia.evritix.util.paging.pagedListOf
import fm.feed.android.playersdk.AvailabilityListener
import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.FeedPlayerService
import fm.feed.android.playersdk.LikeStatusChangeListener
import fm.feed.android.playersdk.State
import fm.feed.android.playersdk.StateListener
import fm.feed.android.playersdk.models.AudioFile
import fm.feed.android.playersdk.models.NotificationStyle
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station
import io.reactivex.Completable
import java.lang.reflect.Field
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import timber.log.Timber

/**
 * Acts as its own connection, player, volume-faded audio stream and Feed.fm listener, so one
 * instance carries every radio role.
 */
class RadioManager(
    val context: Context,
    private val assetManagerBroadcastManager: AssetManagerBroadcastManager,
    private val musicMapper: MusicMapper,
    private val volumeFader: VolumeFader,
    override val playerState: PlayerStateImpl,
    private val settingsManager: SettingsManager,
    private val appConfigStorage: AppConfigStorage
) : PlayerConnectable, MusicPlayer, MusicPlayerState, AudioStream, StateListener, MusicController, LikeStatusChangeListener {
    companion object {
        /**
         * Added as a category to the view intent built in setRadioNotificationIntent.
         */
        const val EVRITIX_RADIO_INTENT_CATEGORY = "com.quamelia.intent.category.radio"

        /**
         * Bounds used by setVolume to clamp requested volumes.
         */
        private const val MIN_VOLUME = 0f
        private const val MAX_VOLUME = 1f
    }

    /**
     * Built around this instance, so the connection reaches the same player and state.
     */
    override val playerConnection: PlayerConnection = RadioConnection(this)

    /**
     * Null until onPlayerAvailable fires and again after onPlayerUnavailable; each new
     * availability destroys and replaces the previous instance.
     */
    var feedPlayer: FeedAudioPlayer? = null
    /**
     * The class whose pending intent is already set on the current player; reset to null when a
     * new player arrives so the intent is applied again.
     */
    private var lastSetRadioIntentTargetActivityClass: Class<*>? = null
    /**
     * Stays 0 until the first successful availability, which makes isFeedFmStale true from the
     * start.
     */
    private var lastTimeFeedFmUpdated = 0L
    private var playerPlaybackHelper: PlayerPlaybackHelper? = null
    /**
     * Null before configuration and empty after the player becomes unavailable; getStations turns
     * both into an empty list.
     */
    private var radioStationList: List<Station>? = null

    /**
     * The wrapped index last sent to the helper, also stored in the user settings.
     */
    private var activeStationIndex = -1

    /**
     * 6 * 60 * 60 * 1000 = 21,600,000 ms, which is six hours.
     */
    private val staleTimeMilli: Int
        get() = (6 * 60 * 60 * 1000)

    /**
     * If the player became available at time T, this turns true at T + 21,600,000 ms and stays
     * true until the next availability.
     */
    val isFeedFmStale: Boolean
        get() = (System.currentTimeMillis() >= lastTimeFeedFmUpdated + staleTimeMilli)

    /**
     * Kept even while no player exists, so onPlayerAvailable can apply it later.
     */
    private var radioIntentTargetActivityClass: Class<*> = EntryActivity::class.java

    /**
     * These observeForever registrations are never removed in this class. The track observer
     * refreshes controls because the like state follows the current play.
     */
    init {
        playerState.musicState.observeForever {
            updatePlaylists()
        }
        playerState.selectedPlaylist.observeForever {
            updatePlaylists()
        }
        playerState.currentTrack.observeForever {
            playerState._controlsState.postValue(getControlsState())
        }
    }

    /**
     * nextStep runs only inside onPlayerAvailable, after the player, helper, stations and
     * listeners are set up.
     */
    fun configureFeedFM(nextStep: () -> Unit = {}) {
        FeedAudioPlayer.setDisableAudioFocus(true)

        val feedFmConfig = appConfigStorage.getFeedFmConfig()
        val keycloakConfig = appConfigStorage.getKeycloakConfig()

        var clientToken: String? = null
        var clientSecret: String? = null
        // Both configs are required. A decryption failure is logged, and the credentials stay
        // null.
        if (feedFmConfig != null && keycloakConfig != null) {
            try {
                val xKey = appConfigStorage.getXKey()

                clientToken = ConfigUtil.decrypt(feedFmConfig.getClientToken(), xKey)
                clientSecret = ConfigUtil.decrypt(feedFmConfig.getClientSecret(), xKey)
            } catch (e: Exception) {
                Timber.e("Configure FeedFM error.")
            }
        }

        // Without both credentials initialize is skipped, but getInstance is still requested
        // below.
        if (clientToken != null && clientSecret != null) {
            FeedPlayerService.initialize(context, clientToken, clientSecret)
        }

        FeedPlayerService.getInstance(object : AvailabilityListener {
            override fun onPlayerAvailable(feedPlayerInstance: FeedAudioPlayer) {
                // The patched instance shadows the callback parameter, so every later line uses
                // the patched player.
                val feedPlayerInstance  = prepareFeedPlayer(feedPlayerInstance)
                FeedAudioPlayer.setCachingDisabled(true)
                // The previous player is destroyed before the field is overwritten, so two
                // instances are not kept at once.
                feedPlayer?.destroyInstance()

                feedPlayer = feedPlayerInstance
                // Clearing this makes the setRadioNotificationIntent call at the end of this
                // callback skip its early return and attach the intent to the new player.
                lastSetRadioIntentTargetActivityClass = null
                // The old helper is released before a new one is built around the new player.
                playerPlaybackHelper?.release()
                playerPlaybackHelper = PlayerPlaybackHelper(feedPlayerInstance, createRadioPlayListener())
                lastTimeFeedFmUpdated = System.currentTimeMillis()
                radioStationList = getSortedStations(feedPlayerInstance)

                feedPlayer?.addStateListener(this@RadioManager)
                feedPlayer?.addLikeStatusChangeListener(this@RadioManager)
                // Controls are posted right away because the new player may report different skip
                // and like state.
                playerState._controlsState.postValue(getControlsState())

                updatePlaylists()

                // nextStep runs before the notification style and intent are set on the player.
                nextStep()

                val notificationStyle = NotificationStyle().setSmallIcon(R.drawable.ic_music)
                feedPlayer?.notificationStyle = notificationStyle

                Timber.d("RadioManager FeedFM available")

                setRadioNotificationIntent(radioIntentTargetActivityClass)
            }

            // Tears everything down; the station list becomes empty rather than null.
            override fun onPlayerUnavailable(e: Exception) {
                feedPlayer?.destroyInstance()
                feedPlayer = null
                playerPlaybackHelper?.release()
                playerPlaybackHelper = null
                radioStationList = emptyList()

                Timber.d("RadioManager Error: " + e.message)
            }
        })
    }

    /**
     * By default canSkip is read from the player. onSkipAvailabilityChanged passes its own value
     * instead. With no player, all three flags come out false.
     */
    private fun getControlsState(canSkip: Boolean? = feedPlayer?.canSkip()): ControlsState {
        val likeState = feedPlayer?.currentPlay?.likeState ?: Play.LikeState.NONE
        return ControlsState(
            nextEnabled = canSkip ?: false,
            isLiked = likeState == Play.LikeState.LIKED,
            isDisliked = likeState == Play.LikeState.DISLIKED
        )
    }

    /**
     * Stores the target first, so a call made before the player exists still takes effect in
     * onPlayerAvailable. A repeat call with the same class on the same player does nothing.
     */
    fun setRadioNotificationIntent(targetActivity: Class<*>) {
        this.radioIntentTargetActivityClass = targetActivity

        val player = feedPlayer ?: return
        if (lastSetRadioIntentTargetActivityClass == targetActivity) return

        val intent = Intent(context, targetActivity).apply {
            action = Intent.ACTION_VIEW
            addCategory(EVRITIX_RADIO_INTENT_CATEGORY)
        }

        // requestCode 0 with the same component, action and category gives a matching
        // PendingIntent each time, and the flags come from getActivityPendingIntentFlags.
        player.pendingIntent = PendingIntent.getActivity(
            /* context = */ context,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ getActivityPendingIntentFlags()
        )

        lastSetRadioIntentTargetActivityClass = targetActivity
        Timber.d("RadioManager RadioNotificationIntent: $targetActivity")
    }


    /**
     * Handed to PlayerPlaybackHelper, which reports playback events through it.
     */
    private fun createRadioPlayListener(): RadioPlayListener {
        return object : RadioPlayListener {

            /**
             * The track is posted only when it differs. The popup event is skipped for forced
             * starts and when no song could be built.
             */
            override fun onPlayStarted(play: Play?, isForced: Boolean) {
                val trackInfo = buildSong(play)
                playerState._currentTrack.postValueIfChanged(trackInfo)
                playerState._musicState.postValue(PlaybackState.PLAYING)
                if (trackInfo != null && !isForced) {
                    playerState._trackPopup.sendEvent(trackInfo)
                }
            }

            /**
             * A song is built on every progress tick, but postValueIfChanged only posts it when it
             * differs from the current one.
             */
            override fun onProgressUpdate(play: Play, elapsedTime: Float, duration: Float) {
                playerState._playingProgress.postValue(PlaybackProgress(elapsedTime, duration))
                playerState._currentTrack.postValueIfChanged(buildSong(play))
            }

            override fun onSkipAvailabilityChanged(canSkip: Boolean) {
                playerState._controlsState.postValue(getControlsState(canSkip))
            }

            /**
             * LOADING is shown while the track is switching. Afterwards the state comes from the
             * helper, and a missing helper counts as paused.
             */
            override fun onTrackIsSwitching(isSwitching: Boolean) {
                if (isSwitching) {
                    playerState._musicState.postValue(PlaybackState.LOADING)
                } else {
                    if (playerPlaybackHelper?.isPlaying() == true) {
                        playerState._musicState.postValue(PlaybackState.PLAYING)
                    } else {
                        playerState._musicState.postValue(PlaybackState.PAUSED)
                    }
                }
            }

            /**
             * A station change started by the SDK updates the selected playlist, which the init
             * observer turns into a rebuilt playlist list.
             */
            override fun onStationChanged(station: Station) {
                playerState._selectedPlaylist.postValue(musicMapper.convertFeedFMStationToPlaylist(station))
            }
        }
    }

    /**
     * The state is posted even if no helper exists, so the UI can show PLAYING without a player.
     */
    override fun play() {
        playerPlaybackHelper?.play()
        playerState._musicState.postValue(PlaybackState.PLAYING)
    }

    override fun pause() {
        playerPlaybackHelper?.pause()
        playerState._musicState.postValue(PlaybackState.PAUSED)
    }

    /**
     * On the fade path the Completable is subscribed here, and PAUSED is posted at once, before
     * the fade has finished.
     */
    override fun stop(fadeout: Boolean) {
        if (fadeout) {
            fadeAndStop().subscribe()
        } else {
            playerPlaybackHelper?.stop()
        }
        playerState._musicState.postValue(PlaybackState.PAUSED)
    }

    /**
     * Relies on the controls state last posted. When skipping is not allowed, or no state was
     * posted yet, a NO_MORE_SKIPS error event is sent.
     */
    override fun nextTrack() {
        val controlsState = playerState.controlsState.value
        if (controlsState?.nextEnabled == true) {
            playerPlaybackHelper?.skip()
        } else {
            playerState._error.sendEvent(PlayerError.NO_MORE_SKIPS)
        }
    }

    override fun likeTrack(isSelect: Boolean) {
        playerPlaybackHelper?.likeTrack(isSelect)
    }

    override fun dislikeTrack(isSelect: Boolean) {
        playerPlaybackHelper?.dislikeTrack(isSelect)
    }

    /**
     * Reports full volume (1f) when no helper exists.
     */
    override fun getVolume(): Float = playerPlaybackHelper?.volume ?: 1f

    override fun setVolume(volume: Float) {
        // For example, 1.5 becomes 1.0 and -0.2 becomes 0.0.
        playerPlaybackHelper?.volume = volume.coerceIn(MIN_VOLUME, MAX_VOLUME)
    }

    /**
     * Wraps forward. With 3 stations, index 2 goes to 0. A selection missing from the list counts
     * as index 0, so it goes to index 1. The current playing state is carried over as autoPlay.
     */
    override fun nextPlaylist() {
        playerState._playlists.value?.let { stations ->
            if (stations.size == 0) return@let
            val currentIndex = stations.indexOf(playerState._selectedPlaylist.value)
            val nextIndex = (currentIndex.takeIf { it >= 0 } ?: 0)
                .let { if (stations.size - 1 >= it + 1) it + 1 else 0 }
            val targetPlaylist = stations[nextIndex]
            targetPlaylist?.let {
                selectPlaylist(it, playerState.isPlaying)
            }
        }
    }

    /**
     * Wraps backward. With 3 stations, index 0 goes to 2. A selection missing from the list counts
     * as index 0, so it also goes to the last station.
     */
    override fun prevPlaylist() {
        playerState._playlists.value?.let { stations ->
            if (stations.size == 0) return@let
            val currentIndex: Int = stations.indexOf(playerState._selectedPlaylist.value).takeIf { it >= 0 } ?: 0
            val prevIndex: Int = if (currentIndex - 1 < 0) stations.size - 1 else currentIndex - 1
            val targetPlaylist = stations[prevIndex]
            targetPlaylist?.let {
                selectPlaylist(it, playerState.isPlaying)
            }
        }
    }

    /**
     * The fader receives this manager as the AudioStream whose volume it lowers before stopping.
     */
    override fun fadeAndStop(): Completable {
        return this.volumeFader.fadeMusicAndStop(this)
    }

    /**
     * The Completable is already complete when returned, because stopping here is synchronous.
     */
    override fun stop(): Completable {
        playerPlaybackHelper?.stop()
        playerState._musicState.postValue(PlaybackState.PAUSED)
        return Completable.complete()
    }

    override fun shuffleTracks() {
        // No-op for radio
    }

    override fun previousTrack() {
        // No-op for radio
    }

    /**
     * A station matches when its name equals the playlist id. With no match, or no stations,
     * nothing happens. The playlist is invalidated only when switching to a different one.
     */
    override fun selectPlaylist(
        musicPlaylist: MusicPlaylist,
        autoPlay: Boolean
    ) {
        val stationIndex = radioStationList?.indexOfFirst { it.name == musicPlaylist.id } ?: -1
        if (stationIndex == -1) return

        when (musicPlaylist) {
            playerState._selectedPlaylist.value -> {
                setStation(stationIndex, autoPlay)
            }
            else -> {
                playerState.invalidatePlayList()
                setStation(stationIndex, autoPlay)
            }
        }
    }

    /**
     * Both analytics getters return null unless something is playing.
     */
    override fun getActiveStationForAnalytic(): String? =
        if (playerState.isPlaying) playerState.selectedPlaylist.value?.name else null

    override fun getActiveStationIdForAnalytic(): String? {
        val stationId = playerState.selectedPlaylist.value?.id
        return if (playerState.isPlaying) stationId else null
    }

    /**
     * (index + size) % size wraps negative indices, for example -1 with 4 stations gives 3. The
     * stored index is persisted as the user's last played station.
     */
    private fun setStation(index: Int, autoPlay: Boolean) {
        Log.d("JPD6392", "setStation to index = $index, autoPlay = $autoPlay, list = $radioStationList")
        radioStationList?.let { listOfStation ->
            val newIndex = (index + listOfStation.size) % listOfStation.size
            activeStationIndex = newIndex.coerceIn(0, radioStationList?.lastIndex ?: 0)
            playerPlaybackHelper?.setStation(listOfStation[activeStationIndex], autoPlay)
            settingsManager.userSettings.setLastPlayedRadioStationForUser(activeStationIndex)
        }
    }

    /**
     * A playlist is active when it equals the selected one, and it is marked playing only if it is
     * active and playback is running. The playing flag and selection are captured before mapping.
     */
    private fun updatePlaylists() {
        val currentPlaying = playerState.isPlaying
        val currentSelectedPlaylist = playerState.selectedPlaylist.value
        val playlistsData = playerState._playlists
        playlistsData.postValue(pagedListOf(getStations().map { musicMapper.convertFeedFMStationToPlaylist(it) }.onEach {
            it.isActive = (it == currentSelectedPlaylist)
            it.isPlaying = it.isActive && currentPlaying
        }))
    }

    fun getStations(): List<Station> = radioStationList ?: emptyList()

    /**
     * Song info is refreshed for every state. Only PLAYING and PAUSED broadcast to the asset
     * manager and change the music state.
     */
    override fun onStateChanged(state: State) {
        Log.d("JPD6392", "RadioManager#onStateChanged to $state")
        updateSongInfoByState(state)
        when(state) {
            State.PLAYING -> {
                assetManagerBroadcastManager.broadcastEvritixRadioToAssetManager(context, true)
                playerState._musicState.postValue(PlaybackState.PLAYING)
            }
            State.PAUSED -> {
                assetManagerBroadcastManager.broadcastEvritixRadioToAssetManager(context, false)
                playerState._musicState.postValue(PlaybackState.PAUSED)
            }
            else -> {}
        }
    }

    /**
     * States without a playable session get the mapper's state-based song, and all other states
     * use the player's current play.
     */
    private fun updateSongInfoByState(state: State) {
        val song = when (state) {
            State.UNINITIALIZED,
            State.UNAVAILABLE,
            State.AVAILABLE_OFFLINE_ONLY -> musicMapper.convertStateToSongInfo(state)
            else -> buildSong(feedPlayer?.currentPlay)
        }
        playerState._currentTrack.postValueIfChanged(song)
    }

    /**
     * Any like or dislike change recomputes the controls, including the skip flag.
     */
    override fun onLikeStatusChanged(audioFile: AudioFile) {
        playerState._controlsState.postValue(getControlsState())
    }

    /**
     * The song borrows the icon of the currently selected playlist, which may be null.
     */
    private fun buildSong(play: Play?): Song? {
        val playlist = playerState._selectedPlaylist.value
        return musicMapper.convertPlayToSong(play, playlist?.iconUri)
    }

    // Replaces the session's event listener with a proxy that empties the collection
    // passed to "cacheFilesAvailable" before forwarding; all other calls are forwarded unchanged.
    private fun prepareFeedPlayer(feedPlayer: FeedAudioPlayer): FeedAudioPlayer {
        // Private fields and classes are reached by name. Any failure is caught and logged, and
        // the player is then returned unmodified.
        try {
            val mSessionField: Field =
                FeedAudioPlayer::class.java.getDeclaredField("mSession")
            val sessionEventListenerField: Field =
                FeedAudioPlayer::class.java.getDeclaredField("sessionEventListener")

            val feedSessionClass: Class<*> =
                feedPlayer.javaClass.classLoader
                    .loadClass("fm.feed.android.playersdk.FeedSession")
            val eventListenerClass: Class<*> =
                feedPlayer.javaClass.classLoader
                    .loadClass("fm.feed.android.playersdk.FeedSession\$EventListener")
            val mEventListenerField: Field =
                feedSessionClass.getDeclaredField("mEventListeners")

            mSessionField.setAccessible(true)
            sessionEventListenerField.setAccessible(true)
            mEventListenerField.setAccessible(true)

            val mSession = mSessionField.get(feedPlayer)
            val eventListener = sessionEventListenerField.get(feedPlayer)
            // The session's listener collection is treated as a mutable list so the original
            // listener can be swapped in place.
            val mEventListener = mEventListenerField[mSession] as MutableList<Any>

            // The proxy implements only the session's EventListener interface and is loaded
            // through the SDK's own class loader.
            val proxyInstance = Proxy.newProxyInstance(
                feedPlayer.javaClass.classLoader,
                arrayOf<Class<*>>(eventListenerClass),
                InvocationHandler { _, method, args ->
                    return@InvocationHandler if (method?.name == "cacheFilesAvailable") {
                        (args!!.firstOrNull() as? MutableCollection<*>)?.clear()
                        // Only the first argument is forwarded, after the collection it refers to
                        // has been emptied.
                        method.invoke(eventListener, args.firstOrNull())
                    } else {
                        // Other calls pass their arguments spread, and calls with no arguments are
                        // invoked without any.
                        if (args?.isNotEmpty() == true) args.let {
                            method?.invoke(
                                eventListener,
                                *it
                            )
                        } else {
                            method?.invoke(eventListener)
                        }
                    }
                })

            // Replacing the listener at its own index keeps the listener order. If the original
            // listener is not in the list, the proxy is never installed.
            val listIndex = mEventListener.indexOf(eventListener)
            if (listIndex != -1) {
                mEventListener[listIndex] = proxyInstance
            }

            // Accessibility is reset only when the whole patch succeeded, because a throw skips
            // these lines.
            sessionEventListenerField.setAccessible(false)
            mSessionField.setAccessible(false)
            mEventListenerField.setAccessible(false)
        } catch (throwable: Throwable) {
            Timber.e(throwable, "Unable to reconfigure Feed FM player")
            Log.d("JPD6392", "RadioManager: Reconfiguring Feed Player failed")
        }
        // The same instance is returned whether or not patching worked.
        return feedPlayer
    }

}
