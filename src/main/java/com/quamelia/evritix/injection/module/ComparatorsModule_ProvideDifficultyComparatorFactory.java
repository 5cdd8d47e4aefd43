/*
 * Supplies a DifficultyComparator by delegating to the no-argument
 * ComparatorsModule.provideDifficultyComparator; the module is the only stored state.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.DifficultyComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideDifficultyComparatorFactory implements Factory<DifficultyComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideDifficultyComparatorFactory(ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public DifficultyComparator get() {
    return provideDifficultyComparator(module);
  }

  public static ComparatorsModule_ProvideDifficultyComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideDifficultyComparatorFactory(module);
  }

  public static DifficultyComparator provideDifficultyComparator(ComparatorsModule module) {
    // A null from the module raises a NullPointerException, and every get() calls the module
    // again.
    return Preconditions.checkNotNullFromProvides(module.provideDifficultyComparator());
  }
}
