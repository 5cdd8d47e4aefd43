/*
 * Builds NewPasswordViewModel instances for Dagger from four providers: PasswordValidator,
 * HalManager, UserSessionService and SettingsManager. The providers are stored at construction.
 * Each later get() pulls one value from every provider and hands them to newInstance, which calls
 * the view model constructor.
 */
package com.quamelia.evritix.viewmodel.account;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.validator.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewPasswordViewModel_Factory implements Factory<NewPasswordViewModel> {
  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Only stores the providers, without calling or checking them, so a null provider shows up as a
   * NullPointerException on the first get().
   */
  public NewPasswordViewModel_Factory(Provider<PasswordValidator> passwordValidatorProvider,
      Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.halManagerProvider = halManagerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public NewPasswordViewModel get() {
    // Each call queries the four providers left to right and constructs a new view model.
    return newInstance(passwordValidatorProvider.get(), halManagerProvider.get(), userSessionServiceProvider.get(), settingsManagerProvider.get());
  }

  public static NewPasswordViewModel_Factory create(
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new NewPasswordViewModel_Factory(passwordValidatorProvider, halManagerProvider, userSessionServiceProvider, settingsManagerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four dependencies.
   */
  public static NewPasswordViewModel newInstance(PasswordValidator passwordValidator,
      HalManager halManager, UserSessionService userSessionService,
      SettingsManager settingsManager) {
    return new NewPasswordViewModel(passwordValidator, halManager, userSessionService, settingsManager);
  }
}
