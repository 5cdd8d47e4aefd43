/*
 * Builds ForgotPasswordViewModel objects for Dagger from five providers: the AppApplication, a
 * PasswordValidator, the UserSessionService, a HalManager and an InteractionListenerManager. The
 * providers are kept as given. get() resolves them in that order and forwards them to newInstance.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.validator.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  /**
   * Typed AppApplication rather than a plain Context, so the view model's first argument is the
   * application object.
   */
  private final Provider<AppApplication> appContextProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  /**
   * Does no validation; a null provider shows up only as a NullPointerException when get() runs.
   */
  public ForgotPasswordViewModel_Factory(Provider<AppApplication> appContextProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<HalManager> halManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.halManagerProvider = halManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each call queries every provider and returns a new view model.
    return newInstance(appContextProvider.get(), passwordValidatorProvider.get(), userSessionServiceProvider.get(), halManagerProvider.get(), interactionListenerManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same parameters in the same order.
   */
  public static ForgotPasswordViewModel_Factory create(
      Provider<AppApplication> appContextProvider,
      Provider<PasswordValidator> passwordValidatorProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<HalManager> halManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new ForgotPasswordViewModel_Factory(appContextProvider, passwordValidatorProvider, userSessionServiceProvider, halManagerProvider, interactionListenerManagerProvider);
  }

  /**
   * Skips the providers and constructs from ready objects. get() calls it so both paths share one
   * constructor call.
   */
  public static ForgotPasswordViewModel newInstance(AppApplication appContext,
      PasswordValidator passwordValidator, UserSessionService userSessionService,
      HalManager halManager, InteractionListenerManager interactionListenerManager) {
    return new ForgotPasswordViewModel(appContext, passwordValidator, userSessionService, halManager, interactionListenerManager);
  }
}
