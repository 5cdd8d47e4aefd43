/*
 * Supplies BindSmsCodeViewModel instances to Dagger from one UserSessionService provider. The
 * provider is stored once, get asks it for a service on every call, and newInstance wraps that
 * service in a new view model.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindSmsCodeViewModel_Factory implements Factory<BindSmsCodeViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  public BindSmsCodeViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  /**
   * The view model is new on every call. The service inside it is whatever instance the provider
   * returns, which may be shared or new depending on how the provider is bound.
   */
  @Override
  public BindSmsCodeViewModel get() {
    return newInstance(userSessionServiceProvider.get());
  }

  public static BindSmsCodeViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider) {
    return new BindSmsCodeViewModel_Factory(userSessionServiceProvider);
  }

  public static BindSmsCodeViewModel newInstance(UserSessionService userSessionService) {
    return new BindSmsCodeViewModel(userSessionService);
  }
}
