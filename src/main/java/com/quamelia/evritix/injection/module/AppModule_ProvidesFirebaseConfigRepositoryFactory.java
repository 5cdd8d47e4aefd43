/*
 * Supplies the FirebaseConfigRepository for injection, built from a
 * FirebaseConfigRepositoryProvider by AppModule.providesFirebaseConfigRepository. get() takes that
 * dependency from providerProvider and passes it to the static helper, which turns a null result
 * from the module into a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFirebaseConfigRepositoryFactory implements Factory<FirebaseConfigRepository> {
  private final AppModule module;

  /**
   * An injection Provider wrapping a FirebaseConfigRepositoryProvider; calling get() on it yields
   * that dependency, not the repository this factory returns.
   */
  private final Provider<FirebaseConfigRepositoryProvider> providerProvider;

  public AppModule_ProvidesFirebaseConfigRepositoryFactory(AppModule module,
      Provider<FirebaseConfigRepositoryProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FirebaseConfigRepository get() {
    return providesFirebaseConfigRepository(module, providerProvider.get());
  }

  public static AppModule_ProvidesFirebaseConfigRepositoryFactory create(AppModule module,
      Provider<FirebaseConfigRepositoryProvider> providerProvider) {
    return new AppModule_ProvidesFirebaseConfigRepositoryFactory(module, providerProvider);
  }

  public static FirebaseConfigRepository providesFirebaseConfigRepository(AppModule module,
      FirebaseConfigRepositoryProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.providesFirebaseConfigRepository(provider));
  }
}
