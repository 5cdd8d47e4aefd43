/*
 * Builds a ConsoleConnectionWrapper by calling DataModule.providesFitnessMachineService with a
 * Context, a FitnessMachineFactory, a WorkoutStateRepository, a SettingsManager and a
 * HeartRateCombiner. get() resolves the five providers in that order, then the static provide
 * method calls the module and rejects a null result. The FitnessMachineFactory input has the type
 * supplied by DataModule_ProvidesFitnessMachineFactoryFactory. The output has the same type as
 * both inputs of DataModule_ProvidesConsoleConnectionWrapperFactory.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.workouts.HeartRateCombiner;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineFactory;
import com.quamelia.evritix.service.workout.state.WorkoutStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesFitnessMachineServiceFactory implements Factory<ConsoleConnectionWrapper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  /**
   * Has the same Provider type that DataModule_ProvidesFitnessMachineFactoryFactory implements, so
   * that factory can be passed here.
   */
  private final Provider<FitnessMachineFactory> fitnessMachineFactoryProvider;

  /**
   * The field is named workoutStateRepoProvider, but in the static provide method the resolved
   * value is named workoutStateRepository.
   */
  private final Provider<WorkoutStateRepository> workoutStateRepoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<HeartRateCombiner> heartRateCombinerProvider;

  public DataModule_ProvidesFitnessMachineServiceFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<FitnessMachineFactory> fitnessMachineFactoryProvider,
      Provider<WorkoutStateRepository> workoutStateRepoProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<HeartRateCombiner> heartRateCombinerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fitnessMachineFactoryProvider = fitnessMachineFactoryProvider;
    this.workoutStateRepoProvider = workoutStateRepoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.heartRateCombinerProvider = heartRateCombinerProvider;
  }

  @Override
  public ConsoleConnectionWrapper get() {
    // All five providers are called left to right on every get(); if an earlier one throws, the
    // later providers and the module method are not reached.
    return providesFitnessMachineService(module, contextProvider.get(), fitnessMachineFactoryProvider.get(), workoutStateRepoProvider.get(), settingsManagerProvider.get(), heartRateCombinerProvider.get());
  }

  public static DataModule_ProvidesFitnessMachineServiceFactory create(DataModule module,
      Provider<Context> contextProvider,
      Provider<FitnessMachineFactory> fitnessMachineFactoryProvider,
      Provider<WorkoutStateRepository> workoutStateRepoProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<HeartRateCombiner> heartRateCombinerProvider) {
    return new DataModule_ProvidesFitnessMachineServiceFactory(module, contextProvider, fitnessMachineFactoryProvider, workoutStateRepoProvider, settingsManagerProvider, heartRateCombinerProvider);
  }

  /**
   * Every parameter has a distinct type, so a reordering mistake in a direct call fails to
   * compile.
   */
  public static ConsoleConnectionWrapper providesFitnessMachineService(DataModule instance,
      Context context, FitnessMachineFactory fitnessMachineFactory,
      WorkoutStateRepository workoutStateRepository, SettingsManager settingsManager,
      HeartRateCombiner heartRateCombiner) {
    // A null wrapper from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFitnessMachineService(context, fitnessMachineFactory, workoutStateRepository, settingsManager, heartRateCombiner));
  }
}
