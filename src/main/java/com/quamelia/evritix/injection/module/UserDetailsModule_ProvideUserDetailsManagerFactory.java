/*
 * Supplies a UserDetailsManager by passing a UserSessionService and a RunningAbilityManager to
 * UserDetailsModule's provideUserDetailsManager. Both inputs are held as Providers and read only
 * inside get, session service first. The static helper calls the module and null-checks what it
 * returns, and the static create builds a factory from the module and the two Providers.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.runningability.RunningAbilityManager;
import com.quamelia.evritix.managers.user.UserDetailsManager;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsModule_ProvideUserDetailsManagerFactory implements Factory<UserDetailsManager> {
  private final UserDetailsModule module;

  /**
   * Read first in get, ahead of the running ability manager.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<RunningAbilityManager> runningAbilityManagerProvider;

  public UserDetailsModule_ProvideUserDetailsManagerFactory(UserDetailsModule module,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<RunningAbilityManager> runningAbilityManagerProvider) {
    this.module = module;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.runningAbilityManagerProvider = runningAbilityManagerProvider;
  }

  @Override
  public UserDetailsManager get() {
    // For one get call, userSessionServiceProvider.get() runs, then
    // runningAbilityManagerProvider.get(), and only then the module method, so a failure resolving
    // either input stops the call before the module is invoked.
    return provideUserDetailsManager(module, userSessionServiceProvider.get(), runningAbilityManagerProvider.get());
  }

  public static UserDetailsModule_ProvideUserDetailsManagerFactory create(UserDetailsModule module,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<RunningAbilityManager> runningAbilityManagerProvider) {
    return new UserDetailsModule_ProvideUserDetailsManagerFactory(module, userSessionServiceProvider, runningAbilityManagerProvider);
  }

  /**
   * Receives resolved instances, not Providers; a null result from the module raises a
   * NullPointerException here.
   */
  public static UserDetailsManager provideUserDetailsManager(UserDetailsModule instance,
      UserSessionService userSessionService, RunningAbilityManager runningAbilityManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserDetailsManager(userSessionService, runningAbilityManager));
  }
}
