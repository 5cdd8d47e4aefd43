/*
 * Supplies a ReversedCreatedTimeComparator from ComparatorsModule.provideCreatedTimeComparator,
 * which takes no arguments, so the factory holds nothing but the module.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideCreatedTimeComparatorFactory implements Factory<ReversedCreatedTimeComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideCreatedTimeComparatorFactory(ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public ReversedCreatedTimeComparator get() {
    return provideCreatedTimeComparator(module);
  }

  public static ComparatorsModule_ProvideCreatedTimeComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideCreatedTimeComparatorFactory(module);
  }

  public static ReversedCreatedTimeComparator provideCreatedTimeComparator(
      ComparatorsModule module) {
    // The declared result type is ReversedCreatedTimeComparator; if the module returns null, a
    // NullPointerException is thrown instead.
    return Preconditions.checkNotNullFromProvides(module.provideCreatedTimeComparator());
  }
}
