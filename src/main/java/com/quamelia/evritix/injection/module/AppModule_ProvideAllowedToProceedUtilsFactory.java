/*
 * Supplies AllowedToProceedUtils through AppModule's provider method. The factory keeps the module
 * and five Providers. Each get() pulls a Context, PickerBarDataStore, MachineConnectionWrapper,
 * SessionStore and ConsoleConnectionWrapper from them, then passes all five to the module through
 * the static provideAllowedToProceedUtils, which rejects a null result. Nothing is cached, so
 * every get() runs the module method again.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAllowedToProceedUtilsFactory implements Factory<AllowedToProceedUtils> {
  private final AppModule module;

  /**
   * Providers are stored rather than values, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  public AppModule_ProvideAllowedToProceedUtilsFactory(AppModule module,
      Provider<Context> contextProvider, Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.workoutServiceProvider = workoutServiceProvider;
  }

  @Override
  public AllowedToProceedUtils get() {
    // Arguments are evaluated left to right, so the providers are queried in parameter order; if
    // one throws, the providers after it and the module are not called.
    return provideAllowedToProceedUtils(module, contextProvider.get(), pickerBarDataStoreProvider.get(), connectionManagerProvider.get(), sessionStoreProvider.get(), workoutServiceProvider.get());
  }

  public static AppModule_ProvideAllowedToProceedUtilsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider) {
    // Has the same effect as calling the constructor; no argument is checked, so a null provider
    // fails only later, inside get().
    return new AppModule_ProvideAllowedToProceedUtilsFactory(module, contextProvider, pickerBarDataStoreProvider, connectionManagerProvider, sessionStoreProvider, workoutServiceProvider);
  }

  public static AllowedToProceedUtils provideAllowedToProceedUtils(AppModule instance,
      Context context, PickerBarDataStore pickerBarDataStore,
      MachineConnectionWrapper connectionManager, SessionStore sessionStore,
      ConsoleConnectionWrapper workoutService) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // either yields an instance or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideAllowedToProceedUtils(context, pickerBarDataStore, connectionManager, sessionStore, workoutService));
  }
}
