/*
 * Builds ChangeSmsCodeViewModel instances for Dagger from two providers, a Context provider and a
 * UserSessionService provider. create or the constructor fixes both providers in final fields. get
 * asks each provider once per call, and newInstance passes the two objects to the view model
 * constructor in the same order.
 */
package com.quamelia.evritix.viewmodel.profile;

import android.content.Context;

import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeSmsCodeViewModel_Factory implements Factory<ChangeSmsCodeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  public ChangeSmsCodeViewModel_Factory(Provider<Context> contextProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    this.contextProvider = contextProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
  }

  /**
   * The Context provider is asked before the session service provider because Java evaluates
   * arguments left to right. If the Context provider throws, the session provider is never asked.
   */
  @Override
  public ChangeSmsCodeViewModel get() {
    return newInstance(contextProvider.get(), userSessionServiceProvider.get());
  }

  public static ChangeSmsCodeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UserSessionService> userSessionServiceProvider) {
    return new ChangeSmsCodeViewModel_Factory(contextProvider, userSessionServiceProvider);
  }

  public static ChangeSmsCodeViewModel newInstance(Context context,
      UserSessionService userSessionService) {
    return new ChangeSmsCodeViewModel(context, userSessionService);
  }
}
