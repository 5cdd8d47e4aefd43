/*
 * Supplies AppModule's Gson on each get() through the static providesGson. That method calls the
 * module method and throws if it returns null, so null is never injected.
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvidesGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static AppModule_ProvidesGsonFactory create(AppModule module) {
    return new AppModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
