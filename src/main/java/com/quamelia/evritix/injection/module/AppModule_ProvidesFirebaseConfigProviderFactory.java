/*
 * Supplies the FirebaseConfigRepositoryProvider for injection with no dependency but the AppModule
 * itself. get() defers to the static method, which calls module.providesFirebaseConfigProvider and
 * rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepositoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesFirebaseConfigProviderFactory implements Factory<FirebaseConfigRepositoryProvider> {
  private final AppModule module;

  public AppModule_ProvidesFirebaseConfigProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseConfigRepositoryProvider get() {
    return providesFirebaseConfigProvider(module);
  }

  /**
   * Needs only the module, so the factory can be built without any other binding being available.
   */
  public static AppModule_ProvidesFirebaseConfigProviderFactory create(AppModule module) {
    return new AppModule_ProvidesFirebaseConfigProviderFactory(module);
  }

  public static FirebaseConfigRepositoryProvider providesFirebaseConfigProvider(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesFirebaseConfigProvider());
  }
}
