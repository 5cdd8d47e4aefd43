/*
 * Supplies an EmailValidator built from an ApiWrapper: get() resolves the ApiWrapper at call time
 * and passes it to the module through the static helper, which refuses a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.util.validator.EmailValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
  private final AppModule module;

  /**
   * Kept as a Provider so the ApiWrapper is fetched on each get() rather than when this factory is
   * constructed.
   */
  private final Provider<ApiWrapper> apiWrapperProvider;

  public AppModule_ProvideEmailValidatorFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
  }

  @Override
  public EmailValidator get() {
    return provideEmailValidator(module, apiWrapperProvider.get());
  }

  public static AppModule_ProvideEmailValidatorFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider) {
    return new AppModule_ProvideEmailValidatorFactory(module, apiWrapperProvider);
  }

  public static EmailValidator provideEmailValidator(AppModule instance, ApiWrapper apiWrapper) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailValidator(apiWrapper));
  }
}
