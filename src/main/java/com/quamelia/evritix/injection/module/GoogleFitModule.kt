/*
 * Builds the Google Fit sync object graph for Dagger, with one instance of each binding per
 * component, since every provider is scoped @Singleton. Context and GoogleFitTools feed the data
 * repository. The auth manager, that repository and the config repository feed the manager. The
 * history summary mapper and the app-wide WorkoutsRepository feed the history repository. The sync
 * service sits at the end of this chain and is exposed as a SportAppSyncService under the
 * GoogleFit name, so it can live beside other bindings of that type.
 */
package com.quamelia.evritix.injection.module

import android.content.Context
import com.quamelia.evritix.data.mapper.GoogleFitWorkoutHistorySummaryMapper
import com.quamelia.evritix.data.mapper.GoogleFitWorkoutHistorySummaryMapperImpl
import com.quamelia.evritix.data.mapper.GoogleFitWorkoutSummaryMapper
import com.quamelia.evritix.data.mapper.GoogleFitWorkoutSummaryMapperImpl
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.sync_apps.SportAppSyncService
import com.quamelia.evritix.sync_apps.SyncConfig
import com.quamelia.evritix.sync_apps.WorkoutsRepository
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManager
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitAuthManagerImpl
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManagerImpl
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitSyncServiceImpl
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitConfigRepository
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitRepository
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitWorkoutsHistoryRepository
import com.quamelia.evritix.sync_apps.googlefit.repository.impl.GoogleFitConfigRepositoryImpl
import com.quamelia.evritix.sync_apps.googlefit.repository.impl.GoogleFitRepositoryImpl
import com.quamelia.evritix.sync_apps.googlefit.repository.impl.GoogleFitWorkoutsHistoryRepositoryImpl
import com.quamelia.evritix.sync_apps.googlefit.tools.GoogleFitTools
import com.quamelia.evritix.util.BuildUtils
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class GoogleFitModule {
    /**
     * Reads Google Fit data through GoogleFitTools, which is a singleton from this module, so the
     * repository and the tools share one instance.
     */
    @Provides
    @Singleton
    fun provideGoogleFitRepository(
        context: Context,
        googleFitTools: GoogleFitTools
    ): GoogleFitRepository = GoogleFitRepositoryImpl(context, googleFitTools)

    /**
     * Needs only Context, so it has no dependency on any other Google Fit binding.
     */
    @Provides
    @Singleton
    fun provideGoogleFitAuthManager(
        context: Context
    ): GoogleFitAuthManager = GoogleFitAuthManagerImpl(context)

    /**
     * Combines auth, data access and sync config resolved from this module, so the manager sees
     * the same singletons that the sync service gets.
     */
    @Provides
    @Singleton
    fun provideGoogleFitManager(
        authManager: GoogleFitAuthManager,
        repository: GoogleFitRepository,
        googleFitConfigRepository: GoogleFitConfigRepository
    ): GoogleFitManager =
        GoogleFitManagerImpl(
            authManager,
            repository,
            googleFitConfigRepository
        )

    /**
     * Takes no dependencies; the single instance is handed to the sync service provider below.
     */
    @Provides
    @Singleton
    fun provideGoogleFitWorkoutSummaryMapper() : GoogleFitWorkoutSummaryMapper = GoogleFitWorkoutSummaryMapperImpl()

    /**
     * Consumed by the history repository provider below.
     */
    @Provides
    @Singleton
    fun provideGoogleFitWorkoutHistorySummaryMapper() : GoogleFitWorkoutHistorySummaryMapper = GoogleFitWorkoutHistorySummaryMapperImpl()

    /**
     * SyncConfig.forGoogleFit is called once, when this singleton is first built, and its result
     * is passed in together with the same SettingsManager.
     */
    @Provides
    @Singleton
    fun provideGoogleFitGoogleFitConfigRepository(
        settingsManager: SettingsManager,
        firebaseConfigRepository: FirebaseConfigRepository,
        buildUtils: BuildUtils
    ) : GoogleFitConfigRepository = GoogleFitConfigRepositoryImpl(
        settingsManager,
        firebaseConfigRepository,
        SyncConfig.forGoogleFit(settingsManager),
        buildUtils
    )

    /**
     * Pairs the app-wide WorkoutsRepository with the history summary mapper.
     */
    @Provides
    @Singleton
    fun provideGoogleFitWorkoutHistoryRepository(
        mapper: GoogleFitWorkoutHistorySummaryMapper,
        workoutsRepository: WorkoutsRepository
    ) : GoogleFitWorkoutsHistoryRepository = GoogleFitWorkoutsHistoryRepositoryImpl(
        mapper,
        workoutsRepository
    )

    /**
     * Needs the session store as well as Context; the data repository provider above receives this
     * instance.
     */
    @Provides
    @Singleton
    fun provideGoogleFitTools(
        appContext: Context,
        sessionStore: SessionStore
    ) : GoogleFitTools = GoogleFitTools(appContext, sessionStore)

    // GoogleFit App Sync

    @Named(GOOGLE_FIT_SYNC)
    @Provides
    @Singleton
    fun provideGoogleFitSyncService(
        sessionStore: SessionStore,
        googleFitManager: GoogleFitManager,
        googleFitAuthManager: GoogleFitAuthManager,
        googleFitDbRepository: GoogleFitWorkoutsHistoryRepository,
        googleFitWorkoutSummaryMapper: GoogleFitWorkoutSummaryMapper,
        googleFitConfigRepository: GoogleFitConfigRepository,
        legacyAnalyticsMgr: LegacyAnalyticsMgr
    ): SportAppSyncService = GoogleFitSyncServiceImpl(
        sessionStore,
        googleFitManager,
        googleFitAuthManager,
        googleFitWorkoutSummaryMapper,
        googleFitDbRepository,
        googleFitConfigRepository,
        legacyAnalyticsMgr
    )


    companion object {
        const val GOOGLE_FIT_SYNC = "GoogleFit"
    }
}
