/*
 * Supplies a UserSessionService by resolving nine dependencies and passing them to
 * DataModule.providesUserSessionService. The dependencies are a UserService, an
 * AudioPlaybackManager, a WorkoutHistoryDataSourceFactory, a ProductConnectionManager, a
 * TimeSettingsService, a CacheManager, a HalManager, a MachineConnectionWrapper and a
 * HeartRateConnectionWrapper. The constructor and create store the providers untouched. get()
 * resolves all of them in argument order on every call, then calls the static
 * providesUserSessionService. That static step is the only place the module is invoked and where a
 * null result is rejected.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.CacheManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.content.product.ProductConnectionManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.service.user.UserService;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory holds providers, not instances, so building it does not start audio, connection or
 * cache objects. They are obtained only when get() runs.
 */
public final class DataModule_ProvidesUserSessionServiceFactory implements Factory<UserSessionService> {
  private final DataModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider;

  private final Provider<ProductConnectionManager> productConnectionManagerProvider;

  private final Provider<TimeSettingsService> timeSettingsServiceProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  private final Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider;

  /**
   * The providers are stored as passed without validation. A null provider shows up only when
   * get() dereferences it.
   */
  public DataModule_ProvidesUserSessionServiceFactory(DataModule module,
      Provider<UserService> userServiceProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<HalManager> halManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.workoutHistoryDataSourceFactoryProvider = workoutHistoryDataSourceFactoryProvider;
    this.productConnectionManagerProvider = productConnectionManagerProvider;
    this.timeSettingsServiceProvider = timeSettingsServiceProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
    this.heartRateConnectionWrapperProvider = heartRateConnectionWrapperProvider;
  }

  @Override
  public UserSessionService get() {
    // Each get() resolves all nine providers before the module method runs. Because arguments are
    // evaluated left to right, a failure in, for example, the UserService provider prevents the
    // later providers from being resolved at all. This class caches nothing, so repeated calls
    // repeat the module call.
    return providesUserSessionService(module, userServiceProvider.get(), audioPlaybackManagerProvider.get(), workoutHistoryDataSourceFactoryProvider.get(), productConnectionManagerProvider.get(), timeSettingsServiceProvider.get(), cacheManagerProvider.get(), halManagerProvider.get(), machineConnectionWrapperProvider.get(), heartRateConnectionWrapperProvider.get());
  }

  public static DataModule_ProvidesUserSessionServiceFactory create(DataModule module,
      Provider<UserService> userServiceProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<WorkoutHistoryDataSourceFactory> workoutHistoryDataSourceFactoryProvider,
      Provider<ProductConnectionManager> productConnectionManagerProvider,
      Provider<TimeSettingsService> timeSettingsServiceProvider,
      Provider<CacheManager> cacheManagerProvider, Provider<HalManager> halManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider) {
    // create builds the factory with the providers in the same order as the constructor.
    return new DataModule_ProvidesUserSessionServiceFactory(module, userServiceProvider, audioPlaybackManagerProvider, workoutHistoryDataSourceFactoryProvider, productConnectionManagerProvider, timeSettingsServiceProvider, cacheManagerProvider, halManagerProvider, machineConnectionWrapperProvider, heartRateConnectionWrapperProvider);
  }

  /**
   * This static form can be called with ready instances, bypassing the providers while keeping the
   * same null check.
   */
  public static UserSessionService providesUserSessionService(DataModule module,
      UserService userService, AudioPlaybackManager audioPlaybackManager,
      WorkoutHistoryDataSourceFactory workoutHistoryDataSourceFactory,
      ProductConnectionManager productConnectionManager,
      TimeSettingsService timeSettingsService, CacheManager cacheManager,
      HalManager halManager, MachineConnectionWrapper machineConnectionWrapper,
      HeartRateConnectionWrapper heartRateConnectionWrapper) {
    // The arguments must stay in the order of DataModule.providesUserSessionService. A null return
    // throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.providesUserSessionService(userService, audioPlaybackManager, workoutHistoryDataSourceFactory, productConnectionManager, timeSettingsService, cacheManager, halManager, machineConnectionWrapper, heartRateConnectionWrapper));
  }
}
