/*
 * Supplies a RatingsRepository to Dagger by asking the held RepositoryModule to build one from an
 * ApiWrapper. get() pulls the wrapper from its provider and passes both to the static
 * provideRatingsRepository, which turns a null result into an exception.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.repository.RatingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRatingsRepositoryFactory implements Factory<RatingsRepository> {
  private final RepositoryModule module;

  private final Provider<ApiWrapper> wrapperProvider;

  public RepositoryModule_ProvideRatingsRepositoryFactory(RepositoryModule module,
      Provider<ApiWrapper> wrapperProvider) {
    this.module = module;
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public RatingsRepository get() {
    // This class keeps no cache, so each call fetches an ApiWrapper again and runs the module
    // method again.
    return provideRatingsRepository(module, wrapperProvider.get());
  }

  public static RepositoryModule_ProvideRatingsRepositoryFactory create(RepositoryModule module,
      Provider<ApiWrapper> wrapperProvider) {
    return new RepositoryModule_ProvideRatingsRepositoryFactory(module, wrapperProvider);
  }

  public static RatingsRepository provideRatingsRepository(RepositoryModule instance,
      ApiWrapper wrapper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideRatingsRepository(wrapper));
  }
}
