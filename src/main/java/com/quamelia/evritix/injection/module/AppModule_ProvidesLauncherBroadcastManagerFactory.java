/*
 * Supplies the LauncherBroadcastManager for injection, combining an Android Context, a
 * ConsoleConnectionWrapper and the SettingsManager through
 * AppModule.providesLauncherBroadcastManager. The factory only stores its three providers;
 * dependencies are resolved inside get(). The static helper then makes the module call and rejects
 * a null return.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLauncherBroadcastManagerFactory implements Factory<LauncherBroadcastManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the ConsoleConnectionWrapper despite its workout-service name; the static helper
   * receives it as consoleConnectionWrapper.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesLauncherBroadcastManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Resolves Context, then the console wrapper, then SettingsManager, matching the module's
   * parameter order; a throwing provider stops the later ones from being asked.
   */
  @Override
  public LauncherBroadcastManager get() {
    return providesLauncherBroadcastManager(module, contextProvider.get(), workoutServiceProvider.get(), settingsManagerProvider.get());
  }

  public static AppModule_ProvidesLauncherBroadcastManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesLauncherBroadcastManagerFactory(module, contextProvider, workoutServiceProvider, settingsManagerProvider);
  }

  /**
   * Static form for callers holding all three dependencies; it skips the providers but keeps the
   * null check on the module result.
   */
  public static LauncherBroadcastManager providesLauncherBroadcastManager(AppModule module,
      Context context, ConsoleConnectionWrapper consoleConnectionWrapper,
      SettingsManager settingsManager) {
    return Preconditions.checkNotNullFromProvides(module.providesLauncherBroadcastManager(context, consoleConnectionWrapper, settingsManager));
  }
}
