/*
 * Supplies NameValidator by calling the module's no-argument provideNameValidator on each get()
 * and throwing if it returns null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.util.validator.NameValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideNameValidatorFactory implements Factory<NameValidator> {
  private final AppModule module;

  /**
   * Nothing but the module is stored, as the provider method takes no inputs.
   */
  public AppModule_ProvideNameValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NameValidator get() {
    return provideNameValidator(module);
  }

  public static AppModule_ProvideNameValidatorFactory create(AppModule module) {
    return new AppModule_ProvideNameValidatorFactory(module);
  }

  public static NameValidator provideNameValidator(AppModule instance) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNameValidator());
  }
}
