/*
 * Builds a DeleteUserViewModel for Dagger from five providers: session service, music manager,
 * headphones connection manager, profile data and session store. The dependency list and order are
 * the same as in LogOutModalViewModel_Factory. create or the constructor stores the providers, get
 * turns them into objects, and newInstance passes those objects to the view model constructor in
 * that fixed order.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.ProfileDataProvider;
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteUserViewModel_Factory implements Factory<DeleteUserViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider;

  /**
   * Despite the name lacking a Provider suffix, this field holds a Provider of
   * ProfileDataProvider, and get dereferences it with get() like the other fields.
   */
  private final Provider<ProfileDataProvider> profileDataProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public DeleteUserViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider,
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
   * A new view model is created on every call. Arguments are evaluated left to right, so the
   * session service provider is asked first and the session store provider last. If one throws,
   * the providers after it are not asked.
   */
  @Override
  public DeleteUserViewModel get() {
    return newInstance(userSessionServiceProvider.get(), musicManagerProvider.get(), headphonesConnectionManagerProvider.get(), profileDataProvider.get(), sessionStoreProvider.get());
  }

  public static DeleteUserViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<HeadphonesConnectionManager> headphonesConnectionManagerProvider,
      Provider<ProfileDataProvider> profileDataProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new DeleteUserViewModel_Factory(userSessionServiceProvider, musicManagerProvider, headphonesConnectionManagerProvider, profileDataProvider, sessionStoreProvider);
  }

  /**
   * Calls the view model constructor positionally with the five objects. The parameter order here
   * must stay aligned with both the DeleteUserViewModel constructor and the argument order used in
   * get.
   */
  public static DeleteUserViewModel newInstance(UserSessionService userSessionService,
      MusicManager musicManager, HeadphonesConnectionManager headphonesConnectionManager,
      ProfileDataProvider profileDataProvider, SessionStore sessionStore) {
    return new DeleteUserViewModel(userSessionService, musicManager, headphonesConnectionManager, profileDataProvider, sessionStore);
  }
}
