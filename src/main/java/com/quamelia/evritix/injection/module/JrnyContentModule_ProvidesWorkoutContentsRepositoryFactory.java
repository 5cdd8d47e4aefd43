/*
 * Builds a WorkoutContentsRepository from four collaborators: a ContentUpdateNotifier, an
 * ApiWrapper, an AutoAdjustRoutesStore and a WorkoutContentsParamsStateValidator. Each comes from
 * its own Provider held in a final field. get() resolves all four in that order and hands them to
 * the static providesWorkoutContentsRepository, which calls the module and fails on a null return.
 * The AutoAdjustRoutesStore type is also a dependency of the recommendations repository factory.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsParamsStateValidator;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository;
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory implements Factory<WorkoutContentsRepository> {
  private final JrnyContentModule module;

  private final Provider<ContentUpdateNotifier> contentUpdateNotifierProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider;

  private final Provider<WorkoutContentsParamsStateValidator> workoutContentsParamsStateValidatorProvider;

  public JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory(JrnyContentModule module,
      Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider,
      Provider<WorkoutContentsParamsStateValidator> workoutContentsParamsStateValidatorProvider) {
    this.module = module;
    this.contentUpdateNotifierProvider = contentUpdateNotifierProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.autoAdjustRoutesStoreProvider = autoAdjustRoutesStoreProvider;
    this.workoutContentsParamsStateValidatorProvider = workoutContentsParamsStateValidatorProvider;
  }

  @Override
  public WorkoutContentsRepository get() {
    // Each call repeats all four lookups and the module call, and no repository is cached in this
    // class. Calling get() twice asks the module twice.
    return providesWorkoutContentsRepository(module, contentUpdateNotifierProvider.get(), apiWrapperProvider.get(), autoAdjustRoutesStoreProvider.get(), workoutContentsParamsStateValidatorProvider.get());
  }

  public static JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory create(
      JrnyContentModule module, Provider<ContentUpdateNotifier> contentUpdateNotifierProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider,
      Provider<WorkoutContentsParamsStateValidator> workoutContentsParamsStateValidatorProvider) {
    return new JrnyContentModule_ProvidesWorkoutContentsRepositoryFactory(module, contentUpdateNotifierProvider, apiWrapperProvider, autoAdjustRoutesStoreProvider, workoutContentsParamsStateValidatorProvider);
  }

  /**
   * The argument order matches the module method: notifier, ApiWrapper, AutoAdjustRoutesStore,
   * then validator. The recommendations repository factory uses a different order and takes its
   * AutoAdjustRoutesStore last.
   */
  public static WorkoutContentsRepository providesWorkoutContentsRepository(JrnyContentModule module,
      ContentUpdateNotifier contentUpdateNotifier, ApiWrapper apiWrapper,
      AutoAdjustRoutesStore autoAdjustRoutesStore,
      WorkoutContentsParamsStateValidator workoutContentsParamsStateValidator) {
    // A null from the module becomes a NullPointerException here, so the failure shows up at the
    // point the repository is first injected.
    return Preconditions.checkNotNullFromProvides(module.providesWorkoutContentsRepository(contentUpdateNotifier, apiWrapper, autoAdjustRoutesStore, workoutContentsParamsStateValidator));
  }
}
