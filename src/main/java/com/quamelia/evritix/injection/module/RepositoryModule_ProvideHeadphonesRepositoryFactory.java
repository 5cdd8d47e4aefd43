/*
 * Dagger factory for HeadphonesRepository. get() calls the static provideHeadphonesRepository,
 * which asks RepositoryModule.provideHeadphonesRepository() and throws a NullPointerException if
 * that returns null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideHeadphonesRepositoryFactory implements Factory<HeadphonesRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideHeadphonesRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * No repository is cached here; sharing depends on the module method or on scoping around this
   * factory.
   */
  @Override
  public HeadphonesRepository get() {
    return provideHeadphonesRepository(module);
  }

  public static RepositoryModule_ProvideHeadphonesRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideHeadphonesRepositoryFactory(module);
  }

  public static HeadphonesRepository provideHeadphonesRepository(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeadphonesRepository());
  }
}
