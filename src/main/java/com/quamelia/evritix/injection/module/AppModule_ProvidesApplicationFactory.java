/*
 * Supplies the AppApplication held by AppModule. get() goes through the static
 * providesApplication, which calls the module's method and throws on a null result rather than
 * injecting null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.AppApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<AppApplication> {
  private final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppApplication get() {
    return providesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  public static AppApplication providesApplication(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
