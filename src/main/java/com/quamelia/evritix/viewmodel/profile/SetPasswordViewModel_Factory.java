/*
 * Builds SetPasswordViewModel objects for Dagger from two providers, one for UserSessionService
 * and one for PasswordValidator. The providers are stored at construction and are only asked for
 * values when get runs, so each get call resolves both dependencies at that moment and passes them
 * to newInstance.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.validator.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPasswordViewModel_Factory implements Factory<SetPasswordViewModel> {
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  public SetPasswordViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public SetPasswordViewModel get() {
    // Java evaluates these arguments left to right, so the session service is requested before the
    // validator. If either provider throws, no view model is created.
    return newInstance(userSessionServiceProvider.get(), passwordValidatorProvider.get());
  }

  public static SetPasswordViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<PasswordValidator> passwordValidatorProvider) {
    return new SetPasswordViewModel_Factory(userSessionServiceProvider, passwordValidatorProvider);
  }

  public static SetPasswordViewModel newInstance(UserSessionService userSessionService,
      PasswordValidator passwordValidator) {
    return new SetPasswordViewModel(userSessionService, passwordValidator);
  }
}
