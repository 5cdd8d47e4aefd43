/*
 * Supplies UserSettings by resolving a SettingsStore, a SessionStore, a remote config repository
 * and BuildUtils from their providers and passing them to AppModule.providesUserSettings. The
 * constructor and create only record the providers. get resolves them in order and delegates to
 * the static helper, which calls the module and throws if the result is null. No result is cached
 * here.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.settings.SettingsStore;
import com.quamelia.evritix.settings.UserSettings;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserSettingsFactory implements Factory<UserSettings> {
  private final AppModule module;

  private final Provider<SettingsStore> settingsStoreProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * The providers are stored without being called, so no dependency is created until get.
   */
  public AppModule_ProvidesUserSettingsFactory(AppModule module,
      Provider<SettingsStore> settingsStoreProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public UserSettings get() {
    // Arguments are evaluated left to right, so the settings store is resolved first and the build
    // utilities last. A failure in an earlier provider stops the later ones from running.
    return providesUserSettings(module, settingsStoreProvider.get(), sessionStoreProvider.get(), firebaseConfigRepositoryProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvidesUserSettingsFactory create(AppModule module,
      Provider<SettingsStore> settingsStoreProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesUserSettingsFactory(module, settingsStoreProvider, sessionStoreProvider, firebaseConfigRepositoryProvider, buildUtilsProvider);
  }

  /**
   * Direct entry point for a caller that already has the four instances; it goes through the same
   * module method and null check as get.
   */
  public static UserSettings providesUserSettings(AppModule instance, SettingsStore settingsStore,
      SessionStore sessionStore, FirebaseConfigRepository firebaseConfigRepository,
      BuildUtils buildUtils) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSettings(settingsStore, sessionStore, firebaseConfigRepository, buildUtils));
  }
}
