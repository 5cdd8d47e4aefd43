/*
 * Supplies a GuestWorkoutContentsRepository by handing JrnyContentModule a
 * ConsoleConnectionWrapper, an ApiWrapper, a Gson, an Android Context and a SettingsManager. The
 * five inputs sit behind Providers and are resolved only inside get(), in that order. They are
 * then passed to the static providesGuestWorkoutContentsRepository, which calls the module and
 * turns a null result into a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.google.gson.Gson;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory implements Factory<GuestWorkoutContentsRepository> {
  private final JrnyContentModule module;

  /**
   * Named for a workout service but typed as ConsoleConnectionWrapper; the value reaches the
   * module method as its workoutService argument.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory(JrnyContentModule module,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.workoutServiceProvider = workoutServiceProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * A Provider that throws stops the call before the module method runs, and the Providers after
   * it in the list are never resolved.
   */
  @Override
  public GuestWorkoutContentsRepository get() {
    return providesGuestWorkoutContentsRepository(module, workoutServiceProvider.get(), apiWrapperProvider.get(), gsonProvider.get(), contextProvider.get(), settingsManagerProvider.get());
  }

  public static JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory create(
      JrnyContentModule module, Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new JrnyContentModule_ProvidesGuestWorkoutContentsRepositoryFactory(module, workoutServiceProvider, apiWrapperProvider, gsonProvider, contextProvider, settingsManagerProvider);
  }

  /**
   * Lets callers that already hold the five dependencies skip the Provider layer; it forwards its
   * arguments to the module in the order they arrive and returns only non-null results.
   */
  public static GuestWorkoutContentsRepository providesGuestWorkoutContentsRepository(
      JrnyContentModule instance, ConsoleConnectionWrapper workoutService, ApiWrapper apiWrapper,
      Gson gson, Context context, SettingsManager settingsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesGuestWorkoutContentsRepository(workoutService, apiWrapper, gson, context, settingsManager));
  }
}
