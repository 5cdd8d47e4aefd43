/*
 * Supplies BindSmsViewModel instances to Dagger from one UserSessionService provider. create or
 * the constructor stores the provider, get asks it for a service, and newInstance passes that
 * service to the view model constructor.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindSmsViewModel_Factory implements Factory<BindSmsViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  public BindSmsViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  /**
   * A new view model is built on every call. Whether the session service is shared between view
   * models depends on the provider, not on this class.
   */
  @Override
  public BindSmsViewModel get() {
    return newInstance(userSessionServiceProvider.get());
  }

  public static BindSmsViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider) {
    return new BindSmsViewModel_Factory(userSessionServiceProvider);
  }

  public static BindSmsViewModel newInstance(UserSessionService userSessionService) {
    return new BindSmsViewModel(userSessionService);
  }
}
