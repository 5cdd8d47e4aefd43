/*
 * Dagger module that wires workout history paging as a chain: a context-based mapper feeds the
 * history cache, and the cache feeds a singleton data source factory. Only the factory is scoped.
 * The mapper and cache are rebuilt per injection, but the singleton factory keeps the cache it
 * received first.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper
import com.quamelia.evritix.data.mapper.WorkoutHistoryMapperImpl
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryCache
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class DataSourceModule {

    /**
     * Combines remote config, API access and the history cache into the factory that
     * UserSessionServiceImpl receives.
     */
    @Provides
    @Singleton
    open fun providesHistoryDataSourceFactory(
        firebaseConfigRepository: FirebaseConfigRepository, apiWrapper: ApiWrapper, cache: WorkoutHistoryCache
    ): WorkoutHistoryDataSourceFactory =
        WorkoutHistoryDataSourceFactoryImpl(firebaseConfigRepository, apiWrapper, cache)

    /**
     * Unscoped mapper built from the application Context.
     */
    @Provides
    open fun providesWorkoutHistoryMapper(appContext: Context): WorkoutHistoryMapper =
        WorkoutHistoryMapperImpl(appContext)

    /**
     * Unscoped cache that wraps a new mapper instance each time it is provided.
     */
    @Provides
    open fun providesWorkoutHistoryCache(workoutHistoryMapper: WorkoutHistoryMapper): WorkoutHistoryCache =
        WorkoutHistoryCache(workoutHistoryMapper)
}
