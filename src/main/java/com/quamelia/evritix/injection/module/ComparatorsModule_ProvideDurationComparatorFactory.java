/*
 * Supplies a DurationComparator from the no-argument ComparatorsModule.provideDurationComparator;
 * the stored module is the factory's only dependency.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.DurationComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideDurationComparatorFactory implements Factory<DurationComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideDurationComparatorFactory(ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public DurationComparator get() {
    return provideDurationComparator(module);
  }

  public static ComparatorsModule_ProvideDurationComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideDurationComparatorFactory(module);
  }

  public static DurationComparator provideDurationComparator(ComparatorsModule module) {
    // A null from the module raises a NullPointerException; nothing is cached between calls.
    return Preconditions.checkNotNullFromProvides(module.provideDurationComparator());
  }
}
