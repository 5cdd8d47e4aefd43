/*
 * Dagger module that assembles the support data pipeline. Six DataCollector bindings, told apart
 * only by their @Named strings, are gathered into a map keyed by AppDataCategory. That map goes,
 * together with the workout summary repository, a DataSender and an AssetManagerNotifier, into one
 * singleton AppDataService. The collectors carry no scope, so Dagger builds a new one for every
 * request. The service, zipper, sender, status mapper and notifier are created once per component.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.support.AppDataService
import com.quamelia.evritix.support.AssetManagerNotifier
import com.quamelia.evritix.support.DataCollector
import com.quamelia.evritix.support.DataSender
import com.quamelia.evritix.support.FileZipper
import com.quamelia.evritix.support.data.AppDataCategory
import com.quamelia.evritix.support.impl.AppDataSyncServiceImpl
import com.quamelia.evritix.support.impl.AssetManagerNotifierImpl
import com.quamelia.evritix.support.impl.DataSenderImpl
import com.quamelia.evritix.support.impl.FileZipperImpl
import com.quamelia.evritix.support.impl.InternalDataCollector
import com.quamelia.evritix.support.impl.LogsDataCollector
import com.quamelia.evritix.support.impl.PreferencesDataCollector
import com.quamelia.evritix.support.impl.RealmDataCollector
import com.quamelia.evritix.support.impl.ViDataCollector
import com.quamelia.evritix.support.impl.WorkoutDataCollector
import com.quamelia.evritix.support.ui.StatusMessageMapper

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class SupportModule {

    @Provides
    @Singleton
    fun provideAppDataSyncService(
        @Named("logs") logsDataCollector: DataCollector,
        @Named("realm") realmDataCollector: DataCollector,
        @Named("vi") viDataCollector: DataCollector,
        @Named("preferences") preferencesDataCollector: DataCollector,
        @Named("workout") workoutDataCollector: DataCollector,
        @Named("internal") internalDataCollector: DataCollector,
        workoutSummaryRepository: WorkoutSummaryRepository,
        sender: DataSender,
        assetManagerNotifier: AssetManagerNotifier
    ): AppDataService = AppDataSyncServiceImpl(
        collectors = mapOf(
            AppDataCategory.LOGS to logsDataCollector,
            AppDataCategory.REALM to realmDataCollector,
            AppDataCategory.VI to viDataCollector,
            AppDataCategory.PREFERENCES to preferencesDataCollector,
            AppDataCategory.INTERNAL_FILES to internalDataCollector,
            AppDataCategory.WORKOUT_ANALYTICS to workoutDataCollector,
        ),
        workoutSummaryRepository = workoutSummaryRepository,
        sender = sender,
        assetManagerNotifier = assetManagerNotifier
    )

    @Provides
    @Singleton
    fun provideFileZipper(
        context: Context
    ): FileZipper = FileZipperImpl(context)

    @Provides
    @Singleton
    fun provideDataSender(
        context: Context,
        settingsManager: SettingsManager
    ): DataSender = DataSenderImpl(context, settingsManager)

    @Provides
    @Singleton
    fun provideStatusMessageMapper(
        context: Context
    ): StatusMessageMapper = StatusMessageMapper(context)

    /**
     * Unscoped, so each injection makes a new collector. The singleton service receives its set
     * exactly once, when it is first built.
     */
    @Provides
    @Named("logs")
    fun provideLogsCollector(context: Context): DataCollector = LogsDataCollector(context)

    /**
     * The same WorkoutSummaryRepository binding is also handed straight to the sync service above.
     * Both therefore see the same instance only if that repository is scoped elsewhere.
     */
    @Provides
    @Named("workout")
    fun provideWorkoutDataCollector(
        context: Context,
        workoutSummaryRepository: WorkoutSummaryRepository
    ): DataCollector = WorkoutDataCollector(context, workoutSummaryRepository)

    @Provides
    @Named("vi")
    fun provideViDataCollector(context: Context): DataCollector = ViDataCollector(context)

    @Provides
    @Named("realm")
    fun provideRealmDataCollector(context: Context): DataCollector = RealmDataCollector(context)

    @Provides
    @Named("preferences")
    fun providePreferencesDataCollector(context: Context): DataCollector = PreferencesDataCollector(context)

    @Provides
    @Named("internal")
    fun provideInternalDataCollector(context: Context): DataCollector = InternalDataCollector(context)

    /**
     * The notifier only wraps the broadcast manager. As a singleton, every consumer shares the one
     * wrapper.
     */
    @Provides
    @Singleton
    fun provideAssetManagerNotifier(
        assetManagerBroadcastManager: AssetManagerBroadcastManager
    ): AssetManagerNotifier = AssetManagerNotifierImpl(assetManagerBroadcastManager)
}
