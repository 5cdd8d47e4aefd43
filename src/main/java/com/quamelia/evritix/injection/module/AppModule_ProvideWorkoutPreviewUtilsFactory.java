/*
 * Supplies WorkoutPreviewUtils by resolving settings, access, session, machine-connection and
 * build-utility providers on each get() call. The results go to
 * AppModule.provideWorkoutPreviewUtils. The providers are stored but not called when the factory
 * is built, and no result is cached between calls. A null from the module is turned into an
 * exception.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.preview.WorkoutPreviewUtils;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWorkoutPreviewUtilsFactory implements Factory<WorkoutPreviewUtils> {
  /**
   * The module whose provideWorkoutPreviewUtils method builds the result.
   */
  private final AppModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Supplies a MachineConnectionWrapper under the field name connectionManagerProvider; the module
   * receives it as connectionManager.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AppModule_ProvideWorkoutPreviewUtilsFactory(AppModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public WorkoutPreviewUtils get() {
    // Providers are queried in argument order: settings, access, session, connection, then build
    // utilities. A throw from any of them ends the call before the module runs.
    return provideWorkoutPreviewUtils(module, settingsManagerProvider.get(), accessManagerProvider.get(), sessionStoreProvider.get(), connectionManagerProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvideWorkoutPreviewUtilsFactory create(AppModule module,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Same as the constructor, and resolves none of the five providers.
    return new AppModule_ProvideWorkoutPreviewUtilsFactory(module, settingsManagerProvider, accessManagerProvider, sessionStoreProvider, connectionManagerProvider, buildUtilsProvider);
  }

  public static WorkoutPreviewUtils provideWorkoutPreviewUtils(AppModule instance,
      SettingsManager settingsManager, AccessManager accessManager, SessionStore sessionStore,
      MachineConnectionWrapper connectionManager, BuildUtils buildUtils) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so every
    // WorkoutPreviewUtils returned is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutPreviewUtils(settingsManager, accessManager, sessionStore, connectionManager, buildUtils));
  }
}
