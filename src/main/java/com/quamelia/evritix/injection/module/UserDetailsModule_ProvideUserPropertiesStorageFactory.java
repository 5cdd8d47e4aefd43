/*
 * Supplies a UserPropertiesStorage from UserDetailsModule's provideUserPropertiesStorage. That
 * method takes no arguments, so the factory holds only the module instance and has no Providers to
 * resolve. Each get calls the module once and null-checks the result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailsModule_ProvideUserPropertiesStorageFactory implements Factory<UserPropertiesStorage> {
  private final UserDetailsModule module;

  public UserDetailsModule_ProvideUserPropertiesStorageFactory(UserDetailsModule module) {
    this.module = module;
  }

  @Override
  public UserPropertiesStorage get() {
    return provideUserPropertiesStorage(module);
  }

  public static UserDetailsModule_ProvideUserPropertiesStorageFactory create(
      UserDetailsModule module) {
    return new UserDetailsModule_ProvideUserPropertiesStorageFactory(module);
  }

  public static UserPropertiesStorage provideUserPropertiesStorage(UserDetailsModule instance) {
    // A null return from the module becomes a NullPointerException instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideUserPropertiesStorage());
  }
}
