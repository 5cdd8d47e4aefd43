/*
 * Builds a SprintBasedIfaCoachingManager for injection by handing a HalManager and a
 * ConsoleConnectionWrapper to AppModule.providesCoachingManager. get() pulls both from their
 * providers and passes them to the static providesCoachingManager, which makes the module call and
 * rejects a null result, so both paths follow one construction rule.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCoachingManagerFactory implements Factory<SprintBasedIfaCoachingManager> {
  private final AppModule module;

  private final Provider<HalManager> halManagerProvider;

  /**
   * Despite its name, this provider supplies the ConsoleConnectionWrapper, which goes in as the
   * module method's second argument.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  public AppModule_ProvidesCoachingManagerFactory(AppModule module,
      Provider<HalManager> halManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider) {
    this.module = module;
    this.halManagerProvider = halManagerProvider;
    this.workoutServiceProvider = workoutServiceProvider;
  }

  /**
   * Asks both providers on every call, HalManager first, and keeps nothing, so each call reaches
   * the module method again.
   */
  @Override
  public SprintBasedIfaCoachingManager get() {
    return providesCoachingManager(module, halManagerProvider.get(), workoutServiceProvider.get());
  }

  public static AppModule_ProvidesCoachingManagerFactory create(AppModule module,
      Provider<HalManager> halManagerProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider) {
    return new AppModule_ProvidesCoachingManagerFactory(module, halManagerProvider, workoutServiceProvider);
  }

  public static SprintBasedIfaCoachingManager providesCoachingManager(AppModule module,
      HalManager halManager, ConsoleConnectionWrapper workoutService) {
    return Preconditions.checkNotNullFromProvides(module.providesCoachingManager(halManager, workoutService));
  }
}
