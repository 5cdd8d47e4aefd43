/*
 * Supplies a UserService through DataModule.providesUserService. Six dependencies are resolved to
 * instances in get(). The SettingsManager, however, is passed along as its Provider, so the
 * module, and whatever it builds, decides when or whether a SettingsManager is obtained. As in the
 * other factories, create and the constructor only store inputs, and the static
 * providesUserService step rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.api.KeycloakWrapper;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * This provider is forwarded to the module unresolved rather than being read here.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<KeycloakWrapper> keycloakWrapperProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  public DataModule_ProvidesUserServiceFactory(DataModule module,
      Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<KeycloakWrapper> keycloakWrapperProvider,
      Provider<ApiWrapper> apiWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.keycloakWrapperProvider = keycloakWrapperProvider;
    this.apiWrapperProvider = apiWrapperProvider;
  }

  @Override
  public UserService get() {
    // settingsManagerProvider is passed without get(), unlike every other argument. No
    // SettingsManager is created by this call, and the receiver may call get() later, once,
    // several times or never. Adding get() here would require changing the parameter type of
    // providesUserService and of the module method.
    return providesUserService(module, contextProvider.get(), sessionStoreProvider.get(), settingsManagerProvider, languageManagerProvider.get(), appConfigStorageProvider.get(), keycloakWrapperProvider.get(), apiWrapperProvider.get());
  }

  public static DataModule_ProvidesUserServiceFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<KeycloakWrapper> keycloakWrapperProvider,
      Provider<ApiWrapper> apiWrapperProvider) {
    // create mirrors the constructor argument for argument, including the unresolved settings
    // manager provider.
    return new DataModule_ProvidesUserServiceFactory(module, contextProvider, sessionStoreProvider, settingsManagerProvider, languageManagerProvider, appConfigStorageProvider, keycloakWrapperProvider, apiWrapperProvider);
  }

  public static UserService providesUserService(DataModule module, Context context,
      SessionStore sessionStore, Provider<SettingsManager> settingsManagerProvider,
      LanguageManager languageManager, AppConfigStorage appConfigStorage,
      KeycloakWrapper keycloakWrapper, ApiWrapper apiWrapper) {
    // The module receives the Provider<SettingsManager> itself. A null UserService from the module
    // is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesUserService(context, sessionStore, settingsManagerProvider, languageManager, appConfigStorage, keycloakWrapper, apiWrapper));
  }
}
