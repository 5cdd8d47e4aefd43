/*
 * Hands out a UserDetailsInspection built by UserDetailsModule's provideUserDetailsInspection from
 * a UserDetailsManager. The manager is fetched from its Provider inside get. The module's result
 * is null-checked before it is returned, so callers never receive null from this factory.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.user.UserDetailsManager;
import com.quamelia.evritix.userdetails.UserDetailsInspection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetailsModule_ProvideUserDetailsInspectionFactory implements Factory<UserDetailsInspection> {
  private final UserDetailsModule module;

  private final Provider<UserDetailsManager> userDetailsManagerProvider;

  public UserDetailsModule_ProvideUserDetailsInspectionFactory(UserDetailsModule module,
      Provider<UserDetailsManager> userDetailsManagerProvider) {
    this.module = module;
    this.userDetailsManagerProvider = userDetailsManagerProvider;
  }

  @Override
  public UserDetailsInspection get() {
    // Each call runs the module method again. Whether callers share one inspection is decided by
    // any scoping placed around this factory, not by this class.
    return provideUserDetailsInspection(module, userDetailsManagerProvider.get());
  }

  public static UserDetailsModule_ProvideUserDetailsInspectionFactory create(
      UserDetailsModule module, Provider<UserDetailsManager> userDetailsManagerProvider) {
    return new UserDetailsModule_ProvideUserDetailsInspectionFactory(module, userDetailsManagerProvider);
  }

  /**
   * Takes the manager as a plain value. This keeps the Provider lookup in get separate from the
   * module call, and the module call can be reached on its own.
   */
  public static UserDetailsInspection provideUserDetailsInspection(UserDetailsModule instance,
      UserDetailsManager userDetailsManager) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDetailsInspection(userDetailsManager));
  }
}
