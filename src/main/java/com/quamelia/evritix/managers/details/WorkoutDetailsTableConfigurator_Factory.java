/*
 * Builds a WorkoutDetailsTableConfigurator for Dagger: get pulls a Context from the stored
 * provider and passes it to newInstance, which calls the configurator's constructor.
 */
package com.quamelia.evritix.managers.details;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkoutDetailsTableConfigurator_Factory
    implements Factory<WorkoutDetailsTableConfigurator> {
  private final Provider<Context> contextProvider;

  public WorkoutDetailsTableConfigurator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkoutDetailsTableConfigurator get() {
    return newInstance(contextProvider.get());
  }

  public static WorkoutDetailsTableConfigurator_Factory create(
      Provider<Context> contextProvider) {
    return new WorkoutDetailsTableConfigurator_Factory(contextProvider);
  }

  /**
   * Being static, this builds a configurator from a Context the caller already holds, without
   * going through the provider.
   */
  public static WorkoutDetailsTableConfigurator newInstance(Context context) {
    return new WorkoutDetailsTableConfigurator(context);
  }
}
