/*
 * Dagger bindings for the active-workout metrics stack and for the floating metrics bar's
 * toolkits. Four MetricsConfigurator bindings are told apart only by @Named qualifiers. They are
 * gathered into one singleton MetricsConfigurationProvider, which in turn feeds the singleton
 * ActiveWorkoutMetricsManager. A second chain builds the view model: MachineConnectionWrapper goes
 * into a MetricMessageGenerator, that generator and ConsoleConnectionWrapper go into the
 * speed/incline interactor, and the interactor plus SessionStore go into the singleton
 * ActiveWorkoutDataViewModel, which MetricViewFactoryImpl wraps. The toolkit bindings carry no
 * scope, so each injection point gets a newly built toolkit.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricMessageGenerator
import com.quamelia.evritix.metrics.MetricMessageGeneratorImpl
import com.quamelia.evritix.metrics.MetricsConfigurationProvider
import com.quamelia.evritix.metrics.MetricsConfigurationProviderImpl
import com.quamelia.evritix.metrics.config.FloatingBarMetricsConfiguratorImpl
import com.quamelia.evritix.metrics.config.MetricsConfigurator
import com.quamelia.evritix.metrics.config.ProgramTachMetricsConfiguratorImpl
import com.quamelia.evritix.metrics.config.VideoMetricsConfiguratorImpl
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractorImpl
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.ui.metricbar.arch.MetricViewFactoryImpl
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsEntertainmentToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsErrorModalToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMenuToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsMessageToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsModalToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsVolumeToolkit
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsWorkoutToolkit

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import jrny.analytics.tracker.JrnyEventTracker

@Module
open class MetricsModule {

    /**
     * Bound under a name because all four configurators share the MetricsConfigurator type;
     * without the qualifier Dagger would report duplicate bindings for that type.
     */
    @Provides
    @Named("floatingBarMetricsConfigurator")
    fun providesFloatingBarMetricsConfigurator(settingsManager: SettingsManager): MetricsConfigurator {
        return FloatingBarMetricsConfiguratorImpl(settingsManager)
    }

    @Provides
    @Named("videoMetricsConfigurator")
    fun providesVideoMetricsConfigurator(settingsManager: SettingsManager): MetricsConfigurator {
        // One implementation class serves both the video and the ETW bindings; only the
        // MetricsScreenType passed in, VIDEOS here and ETW below, separates them.
        return VideoMetricsConfiguratorImpl(settingsManager, MetricsScreenType.VIDEOS)
    }

    @Provides
    @Named("etwMetricsConfigurator")
    fun providesEtwMetricsConfigurator(settingsManager: SettingsManager): MetricsConfigurator {
        return VideoMetricsConfiguratorImpl(settingsManager, MetricsScreenType.ETW)
    }

    @Provides
    @Named("programTachMetricsConfigurator")
    fun providesProgramTachMetricsConfigurator(settingsManager: SettingsManager): MetricsConfigurator {
        return ProgramTachMetricsConfiguratorImpl(settingsManager)
    }

    /**
     * Singleton, so the four configurators are pulled in once, when this provider is first
     * requested, and every consumer in the component gets that same provider.
     */
    @Provides
    @Singleton
    fun providesMetricsConfigurator(
        @Named("floatingBarMetricsConfigurator") floatingBarMetricsConfigurator: MetricsConfigurator,
        @Named("programTachMetricsConfigurator") programTachMetricsConfigurator: MetricsConfigurator,
        @Named("videoMetricsConfigurator") videoMetricsConfigurator: MetricsConfigurator,
        @Named("etwMetricsConfigurator") etwMetricsConfigurator: MetricsConfigurator
    ): MetricsConfigurationProvider {
        // Arguments are positional and all share one type, so their order here (floating bar,
        // program tach, video, ETW) must match the constructor's parameter order; a swap would
        // still compile but hand the wrong configurator to a screen.
        return MetricsConfigurationProviderImpl(
            floatingBarMetricsConfigurator,
            programTachMetricsConfigurator,
            videoMetricsConfigurator,
            etwMetricsConfigurator
        )
    }

    /**
     * Singleton, so the manager injected into FloatingMetricsMenuToolkit is the same instance
     * every other consumer of ActiveWorkoutMetricsManager receives.
     */
    @Provides
    @Singleton
    fun providesActiveWorkoutMetricsManager(metricsConfigurationProvider: MetricsConfigurationProvider): ActiveWorkoutMetricsManager {
        return ActiveWorkoutMetricsManager(metricsConfigurationProvider)
    }

    /**
     * Open, like the view-model binding below, so a subclass of this module can override it; the
     * other bindings in this module are not open.
     */
    @Provides
    @Singleton
    open fun providesMetricFactory(activeWorkoutDataViewModel: ActiveWorkoutDataViewModel): MetricViewFactory {
        return MetricViewFactoryImpl(activeWorkoutDataViewModel)
    }

    /**
     * The interactor it takes is unscoped, but because this binding is a singleton, the view model
     * keeps the one interactor made on its first build for its whole lifetime.
     */
    @Provides
    @Singleton
    open fun providesActiveWorkoutDataViewModel(sessionStore: SessionStore, metricMessageInteractor: MetricMessageSpeedInclineInteractor): ActiveWorkoutDataViewModel {
        return ActiveWorkoutDataViewModel(
            sessionStore = sessionStore,
            metricMessageInteractor = metricMessageInteractor
        )
    }

    /**
     * No scope: each request builds a new interactor and, through the binding below, a new
     * MetricMessageGenerator.
     */
    @Provides
    fun provideMetricMessageInteractor(
        consoleAPIService: ConsoleConnectionWrapper,
        metricMessageGenerator: MetricMessageGenerator
    ): MetricMessageSpeedInclineInteractor {
        return MetricMessageSpeedInclineInteractorImpl(
            consoleAPIService,
            metricMessageGenerator
        )
    }

    @Provides
    fun provideMetricMessageGenerator(machineConnectionWrapper: MachineConnectionWrapper): MetricMessageGenerator {
        return MetricMessageGeneratorImpl(machineConnectionWrapper)
    }

    /**
     * Eleven collaborators go into one toolkit. Named arguments tie each one to its constructor
     * parameter, so reordering them here does not change the wiring.
     */
    @Provides
    fun providesFloatingMetricsWorkoutToolkit(
        connectionWrapper: MachineConnectionWrapper,
        maxTrainerWorkoutManager: MaxTrainerWorkoutManager,
        treadmillWorkoutManager: SbcTreadmillWorkoutManager,
        cBikeWorkoutManager: CBikeWorkoutManager,
        audioPlaybackManager: AudioPlaybackManager,
        musicManager: MusicManager,
        legacyAnalyticsMgr: LegacyAnalyticsMgr,
        metricBarSettingsTabTracker: MetricBarSettingsTabTracker,
        jrnyEventTracker: JrnyEventTracker,
        userSelectionManager: UserSelectionManager,
        launcherBroadcastManager: LauncherBroadcastManager
    ): FloatingMetricsWorkoutToolkit {
        // Two names change on the way in: connectionWrapper becomes connectionManager, and
        // metricBarSettingsTabTracker becomes metricsBarSettingsMenuTracker.
        return FloatingMetricsWorkoutToolkit(
            connectionManager = connectionWrapper,
            maxTrainerWorkoutManager = maxTrainerWorkoutManager,
            treadmillWorkoutManager = treadmillWorkoutManager,
            cBikeWorkoutManager = cBikeWorkoutManager,
            audioPlaybackManager = audioPlaybackManager,
            musicManager = musicManager,
            legacyAnalyticsMgr = legacyAnalyticsMgr,
            metricsBarSettingsMenuTracker = metricBarSettingsTabTracker,
            jrnyEventTracker = jrnyEventTracker,
            userSelectionManager = userSelectionManager,
            launcherBroadcastManager = launcherBroadcastManager
        )
    }

    @Provides
    fun providesFloatingMetricsEntertainmentToolkit(
        context: Context,
        launcherBroadcastManager: LauncherBroadcastManager,
        musicManager: MusicManager
    ): FloatingMetricsEntertainmentToolkit {
        return FloatingMetricsEntertainmentToolkit(
            context = context,
            launcherBroadcastManager = launcherBroadcastManager,
            musicManager = musicManager
        )
    }

    @Provides
    fun providesFloatingMetricsModalToolkit(
        context: Context,
        legacyAnalyticsMgr: LegacyAnalyticsMgr
    ): FloatingMetricsModalToolkit {
        return FloatingMetricsModalToolkit(
            context = context,
            legacyAnalyticsMgr = legacyAnalyticsMgr
        )
    }

    /**
     * AppConfigStorage and GenericErrorUtil come from StorageModule's singleton bindings, so every
     * error-modal toolkit built here shares those two instances.
     */
    @Provides
    fun providesFloatingMetricsErrorModalToolkit(
        context: Context,
        appConfigStorage: AppConfigStorage,
        genericErrorUtil: GenericErrorUtil
    ): FloatingMetricsErrorModalToolkit {
        return FloatingMetricsErrorModalToolkit(
            context = context,
            appConfigStorage = appConfigStorage,
            genericErrorUtil = genericErrorUtil
        )
    }

    /**
     * Dagger keys bindings by return type, not method name, so this binds
     * FloatingMetricsVolumeToolkit despite the word Audio; renaming the method would not affect
     * any consumer.
     */
    @Provides
    fun providesFloatingMetricsAudioToolkit(
        context: Context,
        audioPlaybackManager: AudioPlaybackManager,
        volumeMixManager: VolumeMixManager,
        settingsManager: SettingsManager
    ): FloatingMetricsVolumeToolkit {
        return FloatingMetricsVolumeToolkit(
            context = context,
            audioPlaybackManager = audioPlaybackManager,
            volumeMixManager = volumeMixManager,
            settingsManager = settingsManager
        )
    }

    @Provides
    fun providesFloatingMetricsMessageToolkit(context: Context): FloatingMetricsMessageToolkit {
        return FloatingMetricsMessageToolkit(
            context = context
        )
    }

    /**
     * Takes the singleton ActiveWorkoutMetricsManager, so every menu toolkit instance works
     * against the same manager even though the toolkit itself is rebuilt per injection.
     */
    @Provides
    fun providesFloatingMetricsMenuToolkit(
        context: Context,
        activeWorkoutMetricsManager: ActiveWorkoutMetricsManager,
        hrDeviceManager: HeartRateConnectionWrapper,
        headphonesConnectionManager: HeadphonesConnectionManager,
        headphonesManager: HeadphonesManager
    ): FloatingMetricsMenuToolkit {
        return FloatingMetricsMenuToolkit(
            context = context,
            activeWorkoutMetricsManager = activeWorkoutMetricsManager,
            hrDeviceWrapper = hrDeviceManager,
            headphonesConnectionManager = headphonesConnectionManager,
            headphonesManager = headphonesManager
        )
    }
}
