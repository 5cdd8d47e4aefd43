/*
 * Supplies StartWorkoutUtils by collecting sixteen dependencies and passing them to
 * AppModule.provideStartWorkoutUtils. The dependencies include context, analytics, API, coaching,
 * machine-connection, session, network, settings, video-sorting, remote-config and build helpers.
 * Each dependency is kept as a Provider and resolved only inside get(), so building or creating
 * the factory triggers no construction. get() resolves all sixteen in declared order, hands them
 * to the static provideStartWorkoutUtils helper, and that helper turns a null module result into
 * an exception. The factory keeps no instance it has built, so every get() call invokes the module
 * method afresh.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.sort.EducationalVideoSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class AppModule_ProvideStartWorkoutUtilsFactory implements Factory<StartWorkoutUtils> {
  /**
   * The module whose provideStartWorkoutUtils method builds the result; this factory only supplies
   * its arguments.
   */
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider;

  private final Provider<CoachingEngine> coachingEngineProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  /**
   * Supplies a MachineConnectionWrapper even though the field is named connectionManagerProvider;
   * the module receives it in its connectionManager position.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Supplies a ConsoleConnectionWrapper despite the name workoutServiceProvider; the module
   * receives it as workoutService.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Supplies the EducationalVideoSorter that the module receives as videoSorter.
   */
  private final Provider<EducationalVideoSorter> videoSorterProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Parameters are positional, and each Provider has a different type argument. Passing two of
   * them in swapped order therefore fails to compile instead of wiring the wrong dependency. Only
   * references are stored here, so no provider is queried yet.
   */
  public AppModule_ProvideStartWorkoutUtilsFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<HalManager> halManagerProvider,
      Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
      Provider<CoachingEngine> coachingEngineProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<EducationalVideoSorter> videoSorterProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.halManagerProvider = halManagerProvider;
    this.ifaCoachingManagerProvider = ifaCoachingManagerProvider;
    this.coachingEngineProvider = coachingEngineProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.videoSorterProvider = videoSorterProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public StartWorkoutUtils get() {
    // All sixteen providers are queried left to right before the module method runs, even if the
    // module later uses only some of them. Any provider that throws ends the call, and the module
    // is never reached. The argument order must match provideStartWorkoutUtils exactly; the
    // distinct parameter types make a mismatch a compile error.
    return provideStartWorkoutUtils(module, contextProvider.get(), legacyAnalyticsMgrProvider.get(), apiWrapperProvider.get(), halManagerProvider.get(), ifaCoachingManagerProvider.get(), coachingEngineProvider.get(), assetManagerBroadcastManagerProvider.get(), connectionManagerProvider.get(), sessionStoreProvider.get(), workoutServiceProvider.get(), networkStateManagerProvider.get(), jrnyEventTrackerProvider.get(), settingsManagerProvider.get(), videoSorterProvider.get(), firebaseConfigRepositoryProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same sixteen providers in the same order; it
   * resolves none of them.
   */
  public static AppModule_ProvideStartWorkoutUtilsFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<HalManager> halManagerProvider,
      Provider<SprintBasedIfaCoachingManager> ifaCoachingManagerProvider,
      Provider<CoachingEngine> coachingEngineProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<EducationalVideoSorter> videoSorterProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvideStartWorkoutUtilsFactory(module, contextProvider, legacyAnalyticsMgrProvider, apiWrapperProvider, halManagerProvider, ifaCoachingManagerProvider, coachingEngineProvider, assetManagerBroadcastManagerProvider, connectionManagerProvider, sessionStoreProvider, workoutServiceProvider, networkStateManagerProvider, jrnyEventTrackerProvider, settingsManagerProvider, videoSorterProvider, firebaseConfigRepositoryProvider, buildUtilsProvider);
  }

  /**
   * Usable when the dependencies are already resolved, bypassing the providers.
   * checkNotNullFromProvides throws NullPointerException if the module returns null, so every
   * StartWorkoutUtils handed out is non-null.
   */
  public static StartWorkoutUtils provideStartWorkoutUtils(AppModule instance, Context context,
      LegacyAnalyticsMgr legacyAnalyticsMgr, ApiWrapper apiWrapper, HalManager halManager,
      SprintBasedIfaCoachingManager ifaCoachingManager, CoachingEngine coachingEngine,
      AssetManagerBroadcastManager assetManagerBroadcastManager,
      MachineConnectionWrapper connectionManager, SessionStore sessionStore,
      ConsoleConnectionWrapper workoutService, NetworkStateManager networkStateManager,
      JrnyEventTracker jrnyEventTracker, SettingsManager settingsManager,
      EducationalVideoSorter videoSorter, FirebaseConfigRepository firebaseConfigRepository,
      BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartWorkoutUtils(context, legacyAnalyticsMgr, apiWrapper, halManager, ifaCoachingManager, coachingEngine, assetManagerBroadcastManager, connectionManager, sessionStore, workoutService, networkStateManager, jrnyEventTracker, settingsManager, videoSorter, firebaseConfigRepository, buildUtils));
  }
}
