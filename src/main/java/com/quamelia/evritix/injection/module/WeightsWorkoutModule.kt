/*
 * Dagger module for the weights workout screens. Pose-analysis data flows from
 * VayConfigRepositoryImpl (over AppConfigStorage) and VayMetadataRepository (over VayMetadataApi)
 * into VayRepositoryImpl. AnalyzerUseCases wraps that repository together with the mapping config
 * repository. The positioning use cases build on the analyzer and on the shared audio use cases.
 * Every provider is @Singleton within the component. Because the class and its methods are open, a
 * subclass can replace any binding, including the analyzer and listener that providesVayRepository
 * calls directly.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.VayMetadataApi
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.VideoSubtitleManager
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases
import com.quamelia.evritix.vay.data.repositories.VayConfigRepositoryImpl
import com.quamelia.evritix.vay.data.repositories.VayMappingConfigRepository
import com.quamelia.evritix.vay.data.repositories.VayMetadataRepository
import com.quamelia.evritix.vay.data.repositories.VayRepositoryImpl
import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository
import com.quamelia.evritix.vay.domain.interfaces.VayRepository
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases
import com.quamelia.evritix.vay.domain.usecases.InitialPositioningUseCases
import com.quamelia.evritix.voicesupport.VoiceSupportManager
import com.quamelia.library.vay.data.network.VayAnalyzer
import com.quamelia.library.vay.data.network.VayListener

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
@Suppress("TooManyFunctions")
open class WeightsWorkoutModule {

    /**
     * Analyzer and both positioning bindings receive the same singleton
     * VayMappingConfigRepository, so mapping config loaded through one is visible to the others.
     */
    @Provides
    @Singleton
    open fun providesAnalyzerUseCases(
        vayRepository: VayRepository,
        vayMappingConfigRepository: VayMappingConfigRepository
    ): AnalyzerUseCases {
        return AnalyzerUseCases(vayRepository, vayMappingConfigRepository)
    }

    /**
     * InitialPositioningUseCases is a separate binding from WeightsWorkoutPositioningUseCases
     * below. Beyond the shared analyzer and mapping config, it also needs the app context and the
     * audio use cases.
     */
    @Provides
    @Singleton
    open fun providesPositioningUseCases(
        appContext: Context,
        analyzerUseCases: AnalyzerUseCases,
        weightsWorkoutAudioUseCases: WeightsWorkoutAudioUseCases,
        vayMappingConfigRepository: VayMappingConfigRepository
    ): InitialPositioningUseCases {
        return InitialPositioningUseCases(
            appContext,
            analyzerUseCases,
            weightsWorkoutAudioUseCases,
            vayMappingConfigRepository
        )
    }

    /**
     * Shared by both positioning bindings and combines playback, voice support, music and access
     * checks around the workout manager. As a singleton, its state is common to every screen that
     * injects it.
     */
    @Provides
    @Singleton
    open fun providesWeightsWorkoutAudioUseCases(
        audioPlaybackManager: AudioPlaybackManager,
        voiceSupportManager: VoiceSupportManager,
        weightsWorkoutManager: WeightsWorkoutManager,
        musicManager: MusicManager,
        accessManager: AccessManager
    ): WeightsWorkoutAudioUseCases {
        return WeightsWorkoutAudioUseCases(
            audioPlaybackManager,
            voiceSupportManager,
            weightsWorkoutManager,
            musicManager,
            accessManager
        )
    }

    /**
     * Uses the same singleton audio, analyzer and mapping config objects as the initial
     * positioning binding. The two positioning flows therefore act on one analyzer.
     */
    @Provides
    @Singleton
    open fun providesWeightsWorkoutPositioningUseCases(
        audioUseCases: WeightsWorkoutAudioUseCases,
        weightsWorkoutManager: WeightsWorkoutManager,
        analyzerUseCases: AnalyzerUseCases,
        vayMappingConfigRepository: VayMappingConfigRepository
    ): WeightsWorkoutPositioningUseCases {
        return WeightsWorkoutPositioningUseCases(
            audioUseCases,
            weightsWorkoutManager,
            analyzerUseCases,
            vayMappingConfigRepository
        )
    }

    @Provides
    @Singleton
    open fun providesWeightsWorkoutLogExerciseUseCases(
        workoutManager: WeightsWorkoutManager,
        context: Context,
        sessionStore: SessionStore
    ): WeightsWorkoutLogExerciseUseCases {
        return WeightsWorkoutLogExerciseUseCases(workoutManager, context, sessionStore)
    }

    /**
     * Dagger injects one cached listener under this binding. providesVayRepository instead calls
     * this method directly, which bypasses Dagger's scoping and gives the repository a separate
     * new instance. If a subclass overrides this method, that override is what the direct call
     * runs.
     */
    @Provides
    @Singleton
    open fun providesVayListener(): VayListener {
        return VayListener()
    }

    /**
     * The same direct-call rule as the listener applies: the analyzer inside VayRepositoryImpl is
     * not the instance Dagger hands to other injection sites.
     */
    @Provides
    @Singleton
    open fun providesVayAnalyzer(): VayAnalyzer {
        return VayAnalyzer()
    }

    /**
     * Depends on VayConfigRepository, so the config binding must be resolvable before metadata,
     * and both must be resolvable before VayRepository.
     */
    @Provides
    @Singleton
    open fun providesVayMetadataRepository(
        metadataService: VayMetadataApi,
        sessionStore: SessionStore,
        vayConfigRepository: VayConfigRepository
    ): VayMetadataRepository {
        return VayMetadataRepository(metadataService, sessionStore, vayConfigRepository)
    }

    @Provides
    @Singleton
    open fun providesVayConfigRepository(appConfigStorage: AppConfigStorage): VayConfigRepository {
        return VayConfigRepositoryImpl(appConfigStorage)
    }

    /**
     * Built only from the API wrapper; this single instance reaches the analyzer, both positioning
     * flows and the Vay repository.
     */
    @Provides
    @Singleton
    open fun providesVayMappingConfigRepository(
        apiWrapper: ApiWrapper
    ): VayMappingConfigRepository {
        return VayMappingConfigRepository(apiWrapper)
    }

    @Provides
    @Singleton
    open fun providesVayRepository(
        appContext: Context,
        vayConfigRepository: VayConfigRepository,
        vayMetadataRepository: VayMetadataRepository,
        sessionStore: SessionStore,
        vayMappingConfigRepository: VayMappingConfigRepository,
        settingsManager: SettingsManager
    ): VayRepository {
        // The analyzer and listener come from plain method calls rather than injected parameters.
        // Dagger never sees them as dependencies of this binding.
        return VayRepositoryImpl(
            appContext,
            providesVayAnalyzer(),
            providesVayListener(),
            vayConfigRepository,
            vayMetadataRepository,
            sessionStore,
            vayMappingConfigRepository,
            settingsManager
        )
    }

    /**
     * Unlike the other use cases here, video does not touch the Vay chain; it needs only context,
     * audio playback and subtitles.
     */
    @Provides
    @Singleton
    open fun providesWeightsWorkoutVideoUseCases(
        appContext: Context,
        audioPlaybackManager: AudioPlaybackManager,
        videoSubtitleManager: VideoSubtitleManager
    ): WeightsWorkoutVideoUseCases = WeightsWorkoutVideoUseCases(appContext, audioPlaybackManager, videoSubtitleManager)
}
