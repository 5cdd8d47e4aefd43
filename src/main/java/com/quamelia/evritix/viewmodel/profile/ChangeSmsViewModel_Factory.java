/*
 * Supplies ChangeSmsViewModel instances to Dagger from a single UserSessionService provider. get
 * asks the provider for a service and newInstance constructs the view model with it; create is a
 * static shortcut for the constructor.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSmsViewModel_Factory implements Factory<ChangeSmsViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  public ChangeSmsViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  /**
   * Returns a new view model on every call. A provider that throws makes this call throw as well,
   * and no view model is built.
   */
  @Override
  public ChangeSmsViewModel get() {
    return newInstance(userSessionServiceProvider.get());
  }

  public static ChangeSmsViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider) {
    return new ChangeSmsViewModel_Factory(userSessionServiceProvider);
  }

  public static ChangeSmsViewModel newInstance(UserSessionService userSessionService) {
    return new ChangeSmsViewModel(userSessionService);
  }
}
