/*
 * Assembles an AssetManagerBroadcastManager from nine collaborators: Bluetooth state,
 * machine-connection, console and heart-rate wrappers, the session store, audio playback, a
 * Context, settings and build utilities. It pulls each from its provider and passes them to
 * AppModule.providesAssetManagerBroadcastManager. The constructor or create only records the
 * providers. get resolves all of them on each call and hands them to the static method, which also
 * checks that the module's result is not null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAssetManagerBroadcastManagerFactory implements Factory<AssetManagerBroadcastManager> {
  private final AppModule module;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  /**
   * Despite its name, this provider supplies a MachineConnectionWrapper, which the module method
   * receives as its connectionManager parameter.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the HeartRateConnectionWrapper that is passed on as hrDeviceWrapper.
   */
  private final Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider;

  /**
   * Supplies a ConsoleConnectionWrapper, which the module receives under the name workoutService.
   */
  private final Provider<ConsoleConnectionWrapper> workoutServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Providers are stored without null checks, so a missing one only shows up as a
   * NullPointerException when get calls it.
   */
  public AppModule_ProvidesAssetManagerBroadcastManagerFactory(AppModule module,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<Context> contextProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.contextProvider = contextProvider;
    this.hrDeviceWrapperProvider = hrDeviceWrapperProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public AssetManagerBroadcastManager get() {
    // Dependencies are requested in parameter order, Bluetooth state first and build utils last. A
    // failure in one leaves the rest unrequested and the module uncalled. Nothing is cached, so
    // repeated get calls rebuild through the module.
    return providesAssetManagerBroadcastManager(module, bluetoothStateManagerProvider.get(), connectionManagerProvider.get(), sessionStoreProvider.get(), audioPlaybackManagerProvider.get(), contextProvider.get(), hrDeviceWrapperProvider.get(), workoutServiceProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvidesAssetManagerBroadcastManagerFactory create(AppModule module,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<Context> contextProvider,
      Provider<HeartRateConnectionWrapper> hrDeviceWrapperProvider,
      Provider<ConsoleConnectionWrapper> workoutServiceProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesAssetManagerBroadcastManagerFactory(module, bluetoothStateManagerProvider, connectionManagerProvider, sessionStoreProvider, audioPlaybackManagerProvider, contextProvider, hrDeviceWrapperProvider, workoutServiceProvider, settingsManagerProvider, buildUtilsProvider);
  }

  public static AssetManagerBroadcastManager providesAssetManagerBroadcastManager(AppModule instance,
      BluetoothStateManager bluetoothStateManager,
      MachineConnectionWrapper connectionManager, SessionStore sessionStore,
      AudioPlaybackManager audioPlaybackManager, Context context,
      HeartRateConnectionWrapper hrDeviceWrapper, ConsoleConnectionWrapper workoutService,
      SettingsManager settingsManager, BuildUtils buildUtils) {
    // Callers holding the nine resolved values can call this directly. A null from the module is
    // turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAssetManagerBroadcastManager(bluetoothStateManager, connectionManager, sessionStore, audioPlaybackManager, context, hrDeviceWrapper, workoutService, settingsManager, buildUtils));
  }
}
