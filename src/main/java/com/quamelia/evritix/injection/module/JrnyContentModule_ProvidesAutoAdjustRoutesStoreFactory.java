/*
 * Supplies AutoAdjustRoutesStore instances to Dagger. On each get() it resolves a console
 * connection and build utilities, passes them to JrnyContentModule.providesAutoAdjustRoutesStore,
 * and rejects a null result. Nothing is cached between calls.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory implements Factory<AutoAdjustRoutesStore> {
  private final JrnyContentModule module;

  /**
   * Named workoutServiceProvider but supplies a ConsoleConnectionWrapper. get() passes it as the
   * module's workoutService argument.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory(JrnyContentModule module,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.workoutServiceProvider = workoutServiceProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Resolves the connection before the build utilities, in argument order, then makes one module
   * call.
   */
  @Override
  public AutoAdjustRoutesStore get() {
    return providesAutoAdjustRoutesStore(module, workoutServiceProvider.get(), buildUtilsProvider.get());
  }

  public static JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory create(
      JrnyContentModule module, Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new JrnyContentModule_ProvidesAutoAdjustRoutesStoreFactory(module, workoutServiceProvider, buildUtilsProvider);
  }

  /**
   * For callers with ready instances. It bypasses the Providers, and checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static AutoAdjustRoutesStore providesAutoAdjustRoutesStore(JrnyContentModule instance,
      ConsoleConnectionWrapper workoutService, BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providesAutoAdjustRoutesStore(workoutService, buildUtils));
  }
}
