/*
 * Builds a LogOutModalViewModel for Dagger from five providers: session service, music manager,
 * headphones connection manager, profile data and session store. These are the same types in the
 * same order as DeleteUserViewModel_Factory. The providers are stored in final fields, get
 * resolves each into an object per call, and newInstance hands the five objects to the view model
 * constructor by position.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogOutModalViewModel_Factory implements Factory<LogOutModalViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  /**
   * Holds a Provider of ProfileDataProvider even though the name lacks the Provider suffix, so
   * reading it still needs a get() call.
   */
  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public LogOutModalViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.headphonesConnectionManagerProvider = headphonesConnectionManagerProvider;
    this.profileDataProvider = profileDataProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Each call yields a new view model. Providers are asked in argument order, session service
   * first and session store last. If one throws, none after it is asked and no view model is
   * created.
   */
  @Override
  public LogOutModalViewModel get() {
    return newInstance(userSessionServiceProvider.get(), musicManagerProvider.get(), headphonesConnectionManagerProvider.get(), profileDataProvider.get(), sessionStoreProvider.get());
  }

  public static LogOutModalViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new LogOutModalViewModel_Factory(userSessionServiceProvider, musicManagerProvider, headphonesConnectionManagerProvider, profileDataProvider, sessionStoreProvider);
  }

  /**
   * The parameter order must match the LogOutModalViewModel constructor, because objects are
   * forwarded by position.
   */
  public static LogOutModalViewModel newInstance(UserSessionService userSessionService,
      MusicManager musicManager, HeadphonesConnectionManager headphonesConnectionManager,
      ProfileDataProvider profileDataProvider, SessionStore sessionStore) {
    return new LogOutModalViewModel(userSessionService, musicManager, headphonesConnectionManager, profileDataProvider, sessionStore);
  }
}
