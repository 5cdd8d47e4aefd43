/*
 * Supplies WeightValidator by calling AppModule.provideWeightValidator, which takes no
 * dependencies, and rejecting a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.util.validator.WeightValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWeightValidatorFactory implements Factory<WeightValidator> {
  private final AppModule module;

  public AppModule_ProvideWeightValidatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public WeightValidator get() {
    return provideWeightValidator(module);
  }

  public static AppModule_ProvideWeightValidatorFactory create(AppModule module) {
    return new AppModule_ProvideWeightValidatorFactory(module);
  }

  public static WeightValidator provideWeightValidator(AppModule instance) {
    // A null from the module raises NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWeightValidator());
  }
}
