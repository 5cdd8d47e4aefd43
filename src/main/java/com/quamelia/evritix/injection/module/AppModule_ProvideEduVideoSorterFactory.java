/*
 * Supplies EducationalVideoSorter by calling the module's argument-free provideEduVideoSorter on
 * every get() and rejecting a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.util.sort.EducationalVideoSorter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideEduVideoSorterFactory implements Factory<EducationalVideoSorter> {
  private final AppModule module;

  /**
   * Only the module is kept, since its provider method needs no inputs.
   */
  public AppModule_ProvideEduVideoSorterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EducationalVideoSorter get() {
    return provideEduVideoSorter(module);
  }

  public static AppModule_ProvideEduVideoSorterFactory create(AppModule module) {
    return new AppModule_ProvideEduVideoSorterFactory(module);
  }

  public static EducationalVideoSorter provideEduVideoSorter(AppModule instance) {
    // A null from the module causes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEduVideoSorter());
  }
}
