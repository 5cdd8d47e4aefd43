/*
 * Wires the analytics object graph for Dagger, binding each jrny.analytics configurator interface
 * to an app Impl that wraps an app manager or store. Those configuration providers feed three
 * property providers (device, account, machine), and those in turn feed LegacyAnalyticsMgr
 * together with the Qualtrics-backed AnalyticsTracker. A separate path builds one JrnyEventTracker
 * that the progress-bar, right-drawer and metric-bar tab trackers all share. Most bindings are
 * @Singleton, so every consumer in a component gets the same instance. The
 * QualtricsAnalyticsTracker binding and the tab trackers are unscoped, so a new instance is built
 * for each injection.
 */
package com.quamelia.evritix.injection.module.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.quamelia.evritix.analytics.QualtricsAnalyticsTracker
import com.quamelia.evritix.analytics.configuration.AudioConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.BluetoothConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.BuildConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.DeviceConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.MachineConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.MusicPlayerConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.PermissionsConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.SessionConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.StreamingConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.WifiConfigurationProviderImpl
import com.quamelia.evritix.analytics.configuration.WorkoutConfigurationProviderImpl
import com.quamelia.evritix.analytics.legacy.AnalyticsTracker
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorageImpl
import com.quamelia.evritix.analytics.util.tracker.ProgressBarEventTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.StreamingEntertainmentProvider
import com.quamelia.evritix.managers.WifiStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.util.BuildUtils

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

import jrny.analytics.configurator.AudioConfigurationProvider
import jrny.analytics.configurator.BluetoothConfigurationProvider
import jrny.analytics.configurator.BuildConfigurationProvider
import jrny.analytics.configurator.DeviceConfigurationProvider
import jrny.analytics.configurator.MachineConfigurationProvider
import jrny.analytics.configurator.MusicPlayerConfigurationProvider
import jrny.analytics.configurator.PermissionsConfigurationProvider
import jrny.analytics.configurator.SessionConfigurationProvider
import jrny.analytics.configurator.StreamingConfigurationProvider
import jrny.analytics.configurator.WifiConfigurationProvider
import jrny.analytics.configurator.WorkoutConfigurationProvider
import jrny.analytics.dataprovider.DevicePropertiesProvider
import jrny.analytics.dataprovider.JrnyAccountPropertiesProvider
import jrny.analytics.dataprovider.MachinePropertiesProvider
import jrny.analytics.logger.Logger
import jrny.analytics.tracker.EventPropertiesFactoryProvider
import jrny.analytics.tracker.JrnyEventTracker
import jrny.logger.timber.LoggerImpl

/**
 * Provider methods hold no state, so Dagger's scoping alone decides how many instances exist.
 */
@Module
class AnalyticsModule {

    //AnalyticsTracker
    @Provides
    fun providesQualtricsAnalyticsTracker(qualtricsJRNYManager: QualtricsJRNYManager): AnalyticsTracker {
        // Unscoped: each request for AnalyticsTracker builds a new QualtricsAnalyticsTracker
        // around whatever QualtricsJRNYManager the graph supplies.
        return QualtricsAnalyticsTracker(qualtricsJRNYManager)
    }


    //Config Providers: DevicePropertiesProvider, JrnyAccountPropertiesProvider, MachinePropertiesProvider
    @Singleton
    @Provides
    fun providesDevicePropertiesProvider(
        logger: Logger,
        buildConfigurationProvider: BuildConfigurationProvider,
        audioConfigurationProvider: AudioConfigurationProvider,
        bluetoothConfigurationProvider: BluetoothConfigurationProvider,
        permissionsConfigurationProvider: PermissionsConfigurationProvider,
        deviceConfigurationProvider: DeviceConfigurationProvider
    ): DevicePropertiesProvider {
        // The five configuration providers come from the @Singleton bindings below.
        // DeviceConfigurationProvider is therefore the same instance that
        // MachinePropertiesProvider receives.
        return DevicePropertiesProvider(
            logger,
            buildConfigurationProvider,
            audioConfigurationProvider,
            bluetoothConfigurationProvider,
            permissionsConfigurationProvider,
            deviceConfigurationProvider
        )
    }

    /**
     * Account properties draw only on session data, through SessionConfigurationProviderImpl.
     */
    @Singleton
    @Provides
    fun providesJrnyAccountPropertiesProvider(
        logger: Logger,
        sessionConfigurationProvider: SessionConfigurationProvider
    ): JrnyAccountPropertiesProvider {
        // Shares the singleton Logger with the device and machine property providers.
        return JrnyAccountPropertiesProvider(logger, sessionConfigurationProvider)
    }

    /**
     * Machine properties combine the machine connection view with the same device configuration
     * used for device properties.
     */
    @Singleton
    @Provides
    fun providesMachinePropertiesProvider(
        logger: Logger,
        machineConfigurationProvider: MachineConfigurationProvider,
        deviceConfigurationProvider: DeviceConfigurationProvider
    ): MachinePropertiesProvider {
        // Argument order follows the MachinePropertiesProvider constructor.
        return MachinePropertiesProvider(logger, machineConfigurationProvider, deviceConfigurationProvider)
    }

    /**
     * A singleton, so the AnalyticsTracker it receives is built once, even though that binding is
     * unscoped, and the manager keeps that one instance.
     */
    @Singleton
    @Provides
    fun providesLegacyAnalyticsMgr(
        musicManager: MusicManager,
        qualtricsAnalyticsTracker: AnalyticsTracker,
        deviceProperties: DevicePropertiesProvider,
        accountProperties: JrnyAccountPropertiesProvider,
        machineProperties: MachinePropertiesProvider,
        machineConfigurationProvider: MachineConfigurationProvider
    ): LegacyAnalyticsMgr {
        // The tracker parameter has a non-null type, so listOfNotNull always yields a one-element
        // list here. MachineConfigurationProvider is passed directly as well as through
        // machineProperties, and both references point to the same singleton.
        return LegacyAnalyticsMgr(
            musicManager,
            listOfNotNull(qualtricsAnalyticsTracker),
            deviceProperties,
            accountProperties,
            machineProperties,
            machineConfigurationProvider
        )
    }

    // EventTracker
    @Singleton
    @Provides
    fun provideAnalyticsSender(
        eventPropertiesProviderFactory: EventPropertiesFactoryProvider
    ): JrnyEventTracker = JrnyEventTracker(emptyMap())

    //EventPropertiesProviderFactory
    @Singleton
    @Provides
    fun provideEventPropertiesProviderFactory(workoutConfigurationProvider: WorkoutConfigurationProvider): EventPropertiesFactoryProvider =
        EventPropertiesFactoryProvider(workoutConfigurationProvider)

    // Trackers
    @Provides
    fun provideProgressBarTracker(eventTracker: JrnyEventTracker): ProgressBarEventTracker =
        ProgressBarEventTracker(eventTracker, Handler(Looper.getMainLooper()))

    /**
     * Unscoped, like the progress-bar tracker above that also gets a main-looper Handler. Each
     * injection gets a new RightDrawerTabTracker, but all of them post to the one singleton
     * JrnyEventTracker.
     */
    @Provides
    fun provideRightDrawerTracker(eventTracker: JrnyEventTracker): RightDrawerTabTracker =
        RightDrawerTabTracker(eventTracker)

    /**
     * Also unscoped: a fresh instance per injection that sends through the shared
     * JrnyEventTracker.
     */
    @Provides
    fun provideMetricBarTabTracker(eventTracker: JrnyEventTracker): MetricBarSettingsTabTracker =
        MetricBarSettingsTabTracker(eventTracker)

    //Config Provider Impls
    @Singleton
    @Provides
    fun provideMusicPlayerConfigurationProvider(
        musicManager: MusicManager
    ): MusicPlayerConfigurationProvider =
        MusicPlayerConfigurationProviderImpl(musicManager)

    /**
     * Bound to the library interface so consumers depend on StreamingConfigurationProvider and
     * receive the Impl over StreamingEntertainmentProvider.
     */
    @Singleton
    @Provides
    fun provideStreamingConfigurationProvider(
        streamingEntertainmentProvider: StreamingEntertainmentProvider
    ): StreamingConfigurationProvider =
        StreamingConfigurationProviderImpl(streamingEntertainmentProvider)

    /**
     * Session data for account properties is read from SessionStore and AccessManager together.
     */
    @Singleton
    @Provides
    fun provideSessionConfigurationProvider(
        sessionStore: SessionStore,
        accessManager: AccessManager
    ): SessionConfigurationProvider =
        SessionConfigurationProviderImpl(sessionStore, accessManager)

    /**
     * The Context comes from the component's graph.
     */
    @Singleton
    @Provides
    fun providePermissionsConfigurationProvider(
        context: Context
    ): PermissionsConfigurationProvider =
        PermissionsConfigurationProviderImpl(context)

    /**
     * WorkoutServiceWrapper arrives as a javax.inject Provider, so it is not obtained when this
     * singleton is built, only when the Impl calls get(). That call returns whatever instance the
     * wrapper's own binding scope yields.
     */
    @Singleton
    @Provides
    fun provideWorkoutConfigurationProvider(
        workoutServiceWrapper: Provider<WorkoutServiceWrapper>,
        lastSummaryIdStorage: LastSummaryIdStorage
    ): WorkoutConfigurationProvider =
        WorkoutConfigurationProviderImpl(workoutServiceWrapper, lastSummaryIdStorage)

    /**
     * A single instance serves both DevicePropertiesProvider and MachinePropertiesProvider, so
     * both read device settings through one SettingsManager-backed object.
     */
    @Singleton
    @Provides
    fun provideDeviceConfigurationProvider(
        context: Context,
        settingsManager: SettingsManager
    ): DeviceConfigurationProvider =
        DeviceConfigurationProviderImpl(context, settingsManager)

    /**
     * MachineConfigurationProviderImpl adapts MachineConnectionWrapper for LegacyAnalyticsMgr and
     * MachinePropertiesProvider.
     */
    @Singleton
    @Provides
    fun provideMachineConfigurationProvider(
        machineConnectionWrapper: MachineConnectionWrapper
    ): MachineConfigurationProvider =
        MachineConfigurationProviderImpl(machineConnectionWrapper)

    /**
     * BuildUtils is adapted to the library's build-configuration interface, which
     * DevicePropertiesProvider consumes.
     */
    @Singleton
    @Provides
    fun provideBuildConfigurationProvider(
        buildUtils: BuildUtils
    ): BuildConfigurationProvider =
        BuildConfigurationProviderImpl(buildUtils)

    /**
     * Audio state for device properties is read through AudioPlaybackManager.
     */
    @Singleton
    @Provides
    fun provideAudioConfigurationProvider(
        audioPlaybackManager: AudioPlaybackManager
    ): AudioConfigurationProvider =
        AudioConfigurationProviderImpl(audioPlaybackManager)

    /**
     * Bluetooth state for device properties is read through BluetoothStateManager.
     */
    @Singleton
    @Provides
    fun provideBluetoothConfigurationProvider(
        bluetoothStateManager: BluetoothStateManager
    ): BluetoothConfigurationProvider =
        BluetoothConfigurationProviderImpl(bluetoothStateManager)

    /**
     * Bound to WifiConfigurationProvider in the same interface-to-Impl pattern as the other
     * configuration providers.
     */
    @Singleton
    @Provides
    fun provideWifiConfigurationProvider(
        wifiStateManager: WifiStateManager
    ): WifiConfigurationProvider =
        WifiConfigurationProviderImpl(wifiStateManager)

    /**
     * One LoggerImpl per component, injected into all three property providers.
     */
    @Singleton
    @Provides
    fun provideLogger() : Logger =
        LoggerImpl()

    /**
     * Built with no arguments. As a singleton, WorkoutConfigurationProviderImpl always sees the
     * same storage instance for the last summary id.
     */
    @Singleton
    @Provides
    fun provideLastSummaryIdStorage(): LastSummaryIdStorage =
        LastSummaryIdStorageImpl()
}
