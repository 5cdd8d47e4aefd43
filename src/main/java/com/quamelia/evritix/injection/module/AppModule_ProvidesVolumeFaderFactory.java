/*
 * Supplies a VolumeFader by calling AppModule.providesVolumeFader, which takes no dependencies.
 * The static helper throws if that call returns null, and nothing is cached between calls.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.VolumeFader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesVolumeFaderFactory implements Factory<VolumeFader> {
  private final AppModule module;

  public AppModule_ProvidesVolumeFaderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VolumeFader get() {
    // No provider lookups are needed, so get only forwards to the module through the static
    // helper.
    return providesVolumeFader(module);
  }

  public static AppModule_ProvidesVolumeFaderFactory create(AppModule module) {
    return new AppModule_ProvidesVolumeFaderFactory(module);
  }

  public static VolumeFader providesVolumeFader(AppModule instance) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVolumeFader());
  }
}
