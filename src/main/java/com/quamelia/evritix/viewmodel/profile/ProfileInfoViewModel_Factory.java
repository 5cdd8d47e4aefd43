/*
 * Creates ProfileInfoViewModel objects from a Context provider and a UserSessionService provider.
 * Each get() resolves both providers and passes them to newInstance, returning a new view model on
 * every call.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfoViewModel_Factory implements Factory<ProfileInfoViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  public ProfileInfoViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  @Override
  public ProfileInfoViewModel get() {
    // Context is resolved before the session service; an exception from the first stops the second
    // from being requested.
    return newInstance(contextProvider.get(), userSessionServiceProvider.get());
  }

  public static ProfileInfoViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    return new ProfileInfoViewModel_Factory(contextProvider, userSessionServiceProvider);
  }

  /**
   * Direct construction from ready instances, used by get() as well.
   */
  public static ProfileInfoViewModel newInstance(Context context,
      UserSessionService userSessionService) {
    return new ProfileInfoViewModel(context, userSessionService);
  }
}
