/*
 * Dagger bindings for music playback. The singleton MusicManager is built over
 * AudioPlaybackManager, the singleton RadioManager, the singleton MusicMapper and a
 * PlayerStateImpl. RadioManager takes that same MusicMapper plus its own PlayerStateImpl, along
 * with broadcast, volume-fading, settings and config collaborators.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.VolumeFader
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.music.MusicMangerImpl
import com.quamelia.evritix.managers.music.players.common.MusicMapper
import com.quamelia.evritix.managers.music.players.radio.RadioManager
import com.quamelia.evritix.managers.music.states.PlayerStateImpl
import com.quamelia.evritix.managers.storage.AppConfigStorage

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class MusicModule {

    @Provides
    @Singleton
    open fun provideMusicManager(
        audioPlaybackManager: AudioPlaybackManager,
        radioManager: RadioManager,
        musicMapper: MusicMapper,
        playerState: PlayerStateImpl
    ): MusicManager {
        return MusicMangerImpl(
            audioPlaybackManager = audioPlaybackManager,
            radioManager = radioManager,
            musicMapper = musicMapper,
            playerState = playerState
        )
    }

    /**
     * Unscoped: each request builds a new PlayerStateImpl. As a result, the instance handed to
     * MusicMangerImpl and the one handed to RadioManager are separate objects, not one shared
     * state.
     */
    @Provides
    open fun providesPlayerStateImpl(): PlayerStateImpl {
        return PlayerStateImpl()
    }

    /**
     * Singleton, so MusicManager and RadioManager both receive the same MusicMapper instance.
     */
    @Provides
    @Singleton
    open fun providesMusicMapper(context: Context): MusicMapper {
        return MusicMapper(context = context)
    }

    @Provides
    @Singleton
    open fun providesRadioManager(
        context: Context,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        musicMapper: MusicMapper,
        volumeFader: VolumeFader,
        playerState: PlayerStateImpl,
        settingsManager: SettingsManager,
        appConfigStorage: AppConfigStorage
    ): RadioManager {
        return RadioManager(
            context = context,
            assetManagerBroadcastManager = assetManagerBroadcastManager,
            musicMapper = musicMapper,
            volumeFader = volumeFader,
            playerState = playerState,
            settingsManager = settingsManager,
            appConfigStorage = appConfigStorage
        )
    }
}
