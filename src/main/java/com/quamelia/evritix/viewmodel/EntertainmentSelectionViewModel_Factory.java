/*
 * Supplies EntertainmentSelectionViewModel instances through Dagger's Factory interface from
 * eighteen providers. They cover context, analytics, music, machine and console connections,
 * access, coaching, content, streaming, workouts, sorting, event tracking, workout start checks,
 * errors and build info. The constructor and the static create() only store the providers, and
 * nothing is resolved until get() runs. get() then reads every provider once, in field order, and
 * passes the results to newInstance, whose parameter order matches. A new dependency must
 * therefore be added at the same position in the fields, both provider-taking methods, get() and
 * newInstance.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.data.mapper.UiWorkoutMapper;
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.StreamingEntertainmentProvider;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.music.players.common.MusicMapper;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.WorkoutManager;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils;
import com.quamelia.evritix.util.BuildUtils;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Holds no state beyond the final provider references, so one factory can serve any number of
 * get() calls.
 */
public final class EntertainmentSelectionViewModel_Factory implements Factory<EntertainmentSelectionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<MusicMapper> musicMapperProvider;

  /**
   * Named connectionManagerProvider but typed MachineConnectionWrapper; its value feeds the
   * connectionManager parameter of newInstance.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<AccessManager> accessManagerProvider;

  /**
   * Typed ConsoleConnectionWrapper despite its name; its value goes to the workoutService
   * parameter.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<CoachingEngine> coachingEngineProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  /**
   * The only provider field without a Provider suffix. Its name matches the newInstance parameter
   * streamingEntertainmentProvider, which receives the resolved StreamingEntertainmentProvider,
   * not this Provider.
   */
  private final Provider<StreamingEntertainmentProvider> streamingEntertainmentProvider;

  private final Provider<WorkoutManager> workoutManagerProvider;

  private final Provider<UiWorkoutMapper> workoutMapperProvider;

  private final Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider;

  /**
   * Supplies a JrnyEventTracker from the jrny.analytics.tracker package, alongside the
   * LegacyAnalyticsMgr provider, so the view model receives both analytics objects.
   */
  private final Provider<JrnyEventTracker> eventTrackerProvider;

  private final Provider<StartWorkoutUtils> startWorkoutUtilsProvider;

  /**
   * Together with startWorkoutUtilsProvider, supplies helper objects from the active workout UI
   * utilities package.
   */
  private final Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Stores each argument as given, without null checks. A null provider surfaces as a
   * NullPointerException only when get() reaches it.
   */
  public EntertainmentSelectionViewModel_Factory(Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MusicManager> musicManagerProvider, Provider<MusicMapper> musicMapperProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<CoachingEngine> coachingEngineProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<StreamingEntertainmentProvider> streamingEntertainmentProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<UiWorkoutMapper> workoutMapperProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.contextProvider = contextProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.musicMapperProvider = musicMapperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.coachingEngineProvider = coachingEngineProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.streamingEntertainmentProvider = streamingEntertainmentProvider;
    this.workoutManagerProvider = workoutManagerProvider;
    this.workoutMapperProvider = workoutMapperProvider;
    this.jrnyContentSorterFactoryProvider = jrnyContentSorterFactoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.startWorkoutUtilsProvider = startWorkoutUtilsProvider;
    this.allowedToProceedUtilsProvider = allowedToProceedUtilsProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public EntertainmentSelectionViewModel get() {
    // Java evaluates the arguments left to right, so the eighteen providers are resolved in that
    // order. If one throws, the providers before it have already been queried and no view model is
    // built. A fresh view model is constructed on every call; whether its dependencies are shared
    // instances is up to each provider.
    return newInstance(contextProvider.get(), legacyAnalyticsMgrProvider.get(), musicManagerProvider.get(), musicMapperProvider.get(), connectionManagerProvider.get(), accessManagerProvider.get(), workoutServiceProvider.get(), coachingEngineProvider.get(), jrnyContentManagerProvider.get(), streamingEntertainmentProvider.get(), workoutManagerProvider.get(), workoutMapperProvider.get(), jrnyContentSorterFactoryProvider.get(), eventTrackerProvider.get(), startWorkoutUtilsProvider.get(), allowedToProceedUtilsProvider.get(), genericErrorUtilProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static factory method equal to the constructor, taking the same eighteen providers in the same
   * order.
   */
  public static EntertainmentSelectionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<MusicManager> musicManagerProvider, Provider<MusicMapper> musicMapperProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<CoachingEngine> coachingEngineProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<StreamingEntertainmentProvider> streamingEntertainmentProvider,
      Provider<WorkoutManager> workoutManagerProvider,
      Provider<UiWorkoutMapper> workoutMapperProvider,
      Provider<JrnyContentSorterFactory> jrnyContentSorterFactoryProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<StartWorkoutUtils> startWorkoutUtilsProvider,
      Provider<AllowedToProceedUtils> allowedToProceedUtilsProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Nothing is cached: each call returns a separate factory holding the given providers.
    return new EntertainmentSelectionViewModel_Factory(contextProvider, legacyAnalyticsMgrProvider, musicManagerProvider, musicMapperProvider, connectionManagerProvider, accessManagerProvider, workoutServiceProvider, coachingEngineProvider, jrnyContentManagerProvider, streamingEntertainmentProvider, workoutManagerProvider, workoutMapperProvider, jrnyContentSorterFactoryProvider, eventTrackerProvider, startWorkoutUtilsProvider, allowedToProceedUtilsProvider, genericErrorUtilProvider, buildUtilsProvider);
  }

  /**
   * Constructs the view model directly from already resolved objects, so other code can call it
   * without any providers. get() delegates here so the constructor call appears once.
   */
  public static EntertainmentSelectionViewModel newInstance(Context context,
      LegacyAnalyticsMgr legacyAnalyticsMgr, MusicManager musicManager, MusicMapper musicMapper,
      MachineConnectionWrapper connectionManager, AccessManager accessManager,
      ConsoleConnectionWrapper workoutService, CoachingEngine coachingEngine,
      JrnyContentManager jrnyContentManager,
      StreamingEntertainmentProvider streamingEntertainmentProvider,
      WorkoutManager workoutManager, UiWorkoutMapper workoutMapper,
      JrnyContentSorterFactory jrnyContentSorterFactory, JrnyEventTracker eventTracker,
      StartWorkoutUtils startWorkoutUtils, AllowedToProceedUtils allowedToProceedUtils,
      GenericErrorUtil genericErrorUtil, BuildUtils buildUtils) {
    // Arguments go through unchanged and in parameter order.
    return new EntertainmentSelectionViewModel(context, legacyAnalyticsMgr, musicManager, musicMapper, connectionManager, accessManager, workoutService, coachingEngine, jrnyContentManager, streamingEntertainmentProvider, workoutManager, workoutMapper, jrnyContentSorterFactory, eventTracker, startWorkoutUtils, allowedToProceedUtils, genericErrorUtil, buildUtils);
  }
}
