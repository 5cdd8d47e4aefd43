/*
 * Obtains a ConsoleConnectionWrapper from DataModule.providesConsoleAPIService, given a Context, a
 * HeartRateCombiner, a SettingsManager, BuildUtils and a JrnyEventTracker provider. get() resolves
 * four of the five providers first. The JrnyEventTracker is passed as an unresolved Provider, so
 * when and how often a tracker is created is up to the module method and the object it returns.
 * The static provide method makes the module call and checks the result for null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.workouts.HeartRateCombiner;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class DataModule_ProvidesConsoleAPIServiceFactory implements Factory<ConsoleConnectionWrapper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HeartRateCombiner> heartRateCombinerProvider;

  /**
   * Unlike the other four providers, this one is handed on as a Provider, so the module receives
   * the provider rather than a resolved tracker.
   */
  private final Provider<JrnyEventTracker> eventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public DataModule_ProvidesConsoleAPIServiceFactory(DataModule module,
      Provider<Context> contextProvider, Provider<HeartRateCombiner> heartRateCombinerProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.heartRateCombinerProvider = heartRateCombinerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public ConsoleConnectionWrapper get() {
    // contextProvider, heartRateCombinerProvider, settingsManagerProvider and buildUtilsProvider
    // are called left to right here, but eventTrackerProvider is passed without calling get(); if
    // the tracker's provider fails, the failure shows up only when the module or its result calls
    // it.
    return providesConsoleAPIService(module, contextProvider.get(), heartRateCombinerProvider.get(), eventTrackerProvider, settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  public static DataModule_ProvidesConsoleAPIServiceFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<HeartRateCombiner> heartRateCombinerProvider,
      Provider<JrnyEventTracker> eventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new DataModule_ProvidesConsoleAPIServiceFactory(module, contextProvider, heartRateCombinerProvider, eventTrackerProvider, settingsManagerProvider, buildUtilsProvider);
  }

  /**
   * The eventTracker parameter is a Provider, so a direct caller must pass a provider, not a
   * tracker instance.
   */
  public static ConsoleConnectionWrapper providesConsoleAPIService(DataModule instance,
      Context context, HeartRateCombiner heartRateCombiner,
      Provider<JrnyEventTracker> eventTracker, SettingsManager settingsManager,
      BuildUtils buildUtils) {
    // Argument order matches the module method; a null wrapper from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConsoleAPIService(context, heartRateCombiner, eventTracker, settingsManager, buildUtils));
  }
}
