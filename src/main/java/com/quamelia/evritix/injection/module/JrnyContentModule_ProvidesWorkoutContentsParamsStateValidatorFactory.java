/*
 * Supplies a WorkoutContentsParamsStateValidator by taking a NetworkStateManager from its provider
 * and passing it to the module's provider method. get() resolves the provider first. The static
 * providesWorkoutContentsParamsStateValidator then calls the module and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsParamsStateValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory implements Factory<WorkoutContentsParamsStateValidator> {
  private final JrnyContentModule module;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory(
      JrnyContentModule module, Provider<NetworkStateManager> networkStateManagerProvider) {
    this.module = module;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public WorkoutContentsParamsStateValidator get() {
    // The NetworkStateManager is fetched again on each call and no validator is kept here. A null
    // from the module raises a NullPointerException through checkNotNullFromProvides instead of
    // being injected.
    return providesWorkoutContentsParamsStateValidator(module, networkStateManagerProvider.get());
  }

  public static JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory create(
      JrnyContentModule module, Provider<NetworkStateManager> networkStateManagerProvider) {
    return new JrnyContentModule_ProvidesWorkoutContentsParamsStateValidatorFactory(module, networkStateManagerProvider);
  }

  public static WorkoutContentsParamsStateValidator providesWorkoutContentsParamsStateValidator(
      JrnyContentModule module, NetworkStateManager networkStateManager) {
    return Preconditions.checkNotNullFromProvides(module.providesWorkoutContentsParamsStateValidator(networkStateManager));
  }
}
