/*
 * Creates a ScreenDimmingManager from six dependencies (Context, launcher broadcasts, the user
 * session service, the session store, settings and music) by passing them to the matching
 * AppModule method. The providers are stored at construction and read only when get() runs. The
 * static method applies a null check to whatever the module returns.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.ScreenDimmingManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesScreenDimmingManagerFactory implements Factory<ScreenDimmingManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  /**
   * Both UserSessionService and SessionStore are passed. They are different types, so each has its
   * own provider and its own argument position.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  /**
   * Only stores the providers; none is resolved or null-checked until get().
   */
  public AppModule_ProvidesScreenDimmingManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MusicManager> musicManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
  }

  @Override
  public ScreenDimmingManager get() {
    // Resolves the six providers left to right, from context to music manager. An exception in an
    // earlier provider stops the later ones, and no manager is built. Nothing is cached, so each
    // call builds the arguments again and asks the module again.
    return providesScreenDimmingManager(module, contextProvider.get(), launcherBroadcastManagerProvider.get(), userSessionServiceProvider.get(), sessionStoreProvider.get(), settingsManagerProvider.get(), musicManagerProvider.get());
  }

  public static AppModule_ProvidesScreenDimmingManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MusicManager> musicManagerProvider) {
    return new AppModule_ProvidesScreenDimmingManagerFactory(module, contextProvider, launcherBroadcastManagerProvider, userSessionServiceProvider, sessionStoreProvider, settingsManagerProvider, musicManagerProvider);
  }

  /**
   * Can be called directly with ready instances. The argument order must match the module method,
   * since the arguments are forwarded by position.
   */
  public static ScreenDimmingManager providesScreenDimmingManager(AppModule instance, Context context,
      LauncherBroadcastManager launcherBroadcastManager,
      UserSessionService userSessionService, SessionStore sessionStore,
      SettingsManager settingsManager, MusicManager musicManager) {
    // A null return from the module becomes a NullPointerException here, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesScreenDimmingManager(context, launcherBroadcastManager, userSessionService, sessionStore, settingsManager, musicManager));
  }
}
