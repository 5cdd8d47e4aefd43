/*
 * Produces the AppConfigManager binding from nine collaborators: the API and Keycloak wrappers, a
 * token authenticator, network, settings, screen-lock and machine-connection managers, a Firebase
 * config repository and config storage. It takes each from its provider and passes them to
 * AppModule.providesAppConfigManager. Providers are only stored at construction and are resolved
 * inside get, so creating this factory touches none of the dependencies. get forwards the resolved
 * values to the static providesAppConfigManager, which null-checks the module's result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.api.KeycloakWrapper;
import com.quamelia.evritix.api.TokenAuthenticator;
import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.AppConfigManager;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppConfigManagerFactory implements Factory<AppConfigManager> {
  /**
   * Kept only to be handed to the static provide method, where its providesAppConfigManager does
   * the construction.
   */
  private final AppModule module;

  /**
   * Because the fields hold providers rather than resolved values, none of the nine collaborators
   * is created until get is called.
   */
  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<ScreenLockManager> screenLockManagerProvider;

  private final Provider<KeycloakWrapper> keycloakWrapperProvider;

  private final Provider<TokenAuthenticator> tokenAuthenticatorProvider;

  /**
   * None of the ten arguments is null-checked, so a null provider only fails, with
   * NullPointerException, when get calls it.
   */
  public AppModule_ProvidesAppConfigManagerFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<KeycloakWrapper> keycloakWrapperProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.screenLockManagerProvider = screenLockManagerProvider;
    this.keycloakWrapperProvider = keycloakWrapperProvider;
    this.tokenAuthenticatorProvider = tokenAuthenticatorProvider;
  }

  @Override
  public AppConfigManager get() {
    // Arguments resolve left to right, from ApiWrapper through TokenAuthenticator. An exception
    // from any provider stops the chain before the module method runs, and each get resolves all
    // nine again.
    return providesAppConfigManager(module, apiWrapperProvider.get(), networkStateManagerProvider.get(), machineConnectionWrapperProvider.get(), settingsManagerProvider.get(), firebaseConfigRepositoryProvider.get(), appConfigStorageProvider.get(), screenLockManagerProvider.get(), keycloakWrapperProvider.get(), tokenAuthenticatorProvider.get());
  }

  public static AppModule_ProvidesAppConfigManagerFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<ScreenLockManager> screenLockManagerProvider,
      Provider<KeycloakWrapper> keycloakWrapperProvider,
      Provider<TokenAuthenticator> tokenAuthenticatorProvider) {
    // Equivalent to the constructor, offered as a static way to wire the factory from the same ten
    // arguments.
    return new AppModule_ProvidesAppConfigManagerFactory(module, apiWrapperProvider, networkStateManagerProvider, machineConnectionWrapperProvider, settingsManagerProvider, firebaseConfigRepositoryProvider, appConfigStorageProvider, screenLockManagerProvider, keycloakWrapperProvider, tokenAuthenticatorProvider);
  }

  public static AppConfigManager providesAppConfigManager(AppModule instance, ApiWrapper apiWrapper,
      NetworkStateManager networkStateManager,
      MachineConnectionWrapper machineConnectionWrapper, SettingsManager settingsManager,
      FirebaseConfigRepository firebaseConfigRepository, AppConfigStorage appConfigStorage,
      ScreenLockManager screenLockManager, KeycloakWrapper keycloakWrapper,
      TokenAuthenticator tokenAuthenticator) {
    // Usable without a factory instance when all nine dependencies are already at hand. A null
    // from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppConfigManager(apiWrapper, networkStateManager, machineConnectionWrapper, settingsManager, firebaseConfigRepository, appConfigStorage, screenLockManager, keycloakWrapper, tokenAuthenticator));
  }
}
