/*
 * Supplies PasswordValidator: each get() calls the module's argument-free providePasswordValidator
 * and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.util.validator.PasswordValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePasswordValidatorFactory implements Factory<PasswordValidator> {
  private final AppModule module;

  public AppModule_ProvidePasswordValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PasswordValidator get() {
    // Delegates to the static helper so that both entry points share the same null check.
    return providePasswordValidator(module);
  }

  /**
   * Equivalent to the constructor.
   */
  public static AppModule_ProvidePasswordValidatorFactory create(AppModule module) {
    return new AppModule_ProvidePasswordValidatorFactory(module);
  }

  public static PasswordValidator providePasswordValidator(AppModule instance) {
    // checkNotNullFromProvides raises NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.providePasswordValidator());
  }
}
