/*
 * Supplies WorkoutHistoryDataSourceFactory instances from DataSourceModule, feeding it a
 * FirebaseConfigRepository, an ApiWrapper and a WorkoutHistoryCache. The three dependencies are
 * held as providers and resolved only inside get(), one value each per call. They then pass
 * through the static helper, which calls the module and rejects null. Nothing is cached in this
 * class, so repeated get() calls reach the module each time.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryCache;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidesHistoryDataSourceFactoryFactory
    implements Factory<WorkoutHistoryDataSourceFactory> {
  private final DataSourceModule module;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<WorkoutHistoryCache> cacheProvider;

  public DataSourceModule_ProvidesHistoryDataSourceFactoryFactory(DataSourceModule module,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<WorkoutHistoryCache> cacheProvider) {
    this.module = module;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public WorkoutHistoryDataSourceFactory get() {
    // Providers are asked in argument order: config repository, then API wrapper, then cache.
    // Whether each returns a shared or a new object depends on that provider.
    return providesHistoryDataSourceFactory(module, firebaseConfigRepositoryProvider.get(), apiWrapperProvider.get(), cacheProvider.get());
  }

  public static DataSourceModule_ProvidesHistoryDataSourceFactoryFactory create(DataSourceModule module,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<WorkoutHistoryCache> cacheProvider) {
    return new DataSourceModule_ProvidesHistoryDataSourceFactoryFactory(module, firebaseConfigRepositoryProvider, apiWrapperProvider, cacheProvider);
  }

  /**
   * Callers that already hold the three dependencies can use this static method directly and skip
   * the providers.
   */
  public static WorkoutHistoryDataSourceFactory providesHistoryDataSourceFactory(
      DataSourceModule instance, FirebaseConfigRepository firebaseConfigRepository,
      ApiWrapper apiWrapper, WorkoutHistoryCache cache) {
    return Preconditions.checkNotNullFromProvides(instance.providesHistoryDataSourceFactory(firebaseConfigRepository, apiWrapper, cache));
  }
}
