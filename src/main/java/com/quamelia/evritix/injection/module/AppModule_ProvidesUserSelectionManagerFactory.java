/*
 * Supplies a UserSelectionManager by resolving seven dependencies from their providers and passing
 * them to AppModule.providesUserSelectionManager: a session store, app config storage, a remote
 * config repository, a screen dimming manager, an interactions threshold logger, a launcher
 * broadcast manager and build utilities. The constructor or create only stores the module and the
 * providers. get resolves the dependencies and hands them to the static helper, which calls the
 * module and null-checks the result. This class holds no manager of its own, so each get repeats
 * all seven lookups and the module call.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.InteractionsThresholdLogger;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.UserSelectionManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesUserSelectionManagerFactory implements Factory<UserSelectionManager> {
  private final AppModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<ScreenDimmingManager> dimmingManagerProvider;

  private final Provider<InteractionsThresholdLogger> interactionsThresholdLoggerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * The providers are stored but not called, so building this factory creates none of the seven
   * dependencies; they are only resolved when get runs.
   */
  public AppModule_ProvidesUserSelectionManagerFactory(AppModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ScreenDimmingManager> dimmingManagerProvider,
      Provider<InteractionsThresholdLogger> interactionsThresholdLoggerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.dimmingManagerProvider = dimmingManagerProvider;
    this.interactionsThresholdLoggerProvider = interactionsThresholdLoggerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public UserSelectionManager get() {
    // The providers are queried left to right in the module method's parameter order, starting
    // with the session store and ending with the build utilities. If one of them throws, the later
    // ones are never queried and no manager is built.
    return providesUserSelectionManager(module, sessionStoreProvider.get(), appConfigStorageProvider.get(), firebaseConfigRepositoryProvider.get(), dimmingManagerProvider.get(), interactionsThresholdLoggerProvider.get(), launcherBroadcastManagerProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameters; each call returns a new
   * factory around the same providers.
   */
  public static AppModule_ProvidesUserSelectionManagerFactory create(AppModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<ScreenDimmingManager> dimmingManagerProvider,
      Provider<InteractionsThresholdLogger> interactionsThresholdLoggerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesUserSelectionManagerFactory(module, sessionStoreProvider, appConfigStorageProvider, firebaseConfigRepositoryProvider, dimmingManagerProvider, interactionsThresholdLoggerProvider, launcherBroadcastManagerProvider, buildUtilsProvider);
  }

  /**
   * Lets a caller that already holds all seven instances get a manager without any provider
   * lookups; the module call and the null check are the same as in get.
   */
  public static UserSelectionManager providesUserSelectionManager(AppModule instance,
      SessionStore sessionStore, AppConfigStorage appConfigStorage,
      FirebaseConfigRepository firebaseConfigRepository, ScreenDimmingManager dimmingManager,
      InteractionsThresholdLogger interactionsThresholdLogger,
      LauncherBroadcastManager launcherBroadcastManager, BuildUtils buildUtils) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesUserSelectionManager(sessionStore, appConfigStorage, firebaseConfigRepository, dimmingManager, interactionsThresholdLogger, launcherBroadcastManager, buildUtils));
  }
}
