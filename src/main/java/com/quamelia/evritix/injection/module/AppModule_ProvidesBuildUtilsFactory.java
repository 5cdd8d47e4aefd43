/*
 * Supplies BuildUtils from AppModule with no dependencies, so only the module reference is kept;
 * each get() calls the module again and throws on a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesBuildUtilsFactory implements Factory<BuildUtils> {
  private final AppModule module;

  public AppModule_ProvidesBuildUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BuildUtils get() {
    return providesBuildUtils(module);
  }

  public static AppModule_ProvidesBuildUtilsFactory create(AppModule module) {
    return new AppModule_ProvidesBuildUtilsFactory(module);
  }

  public static BuildUtils providesBuildUtils(AppModule instance) {
    // BuildUtils is also a dependency of the CBikeWorkoutManager and CoachingEngine factories in
    // this package.
    return Preconditions.checkNotNullFromProvides(instance.providesBuildUtils());
  }
}
