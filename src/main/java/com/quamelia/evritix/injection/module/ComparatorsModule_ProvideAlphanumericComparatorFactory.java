/*
 * Supplies an AlphanumericComparator from ComparatorsModule with no other dependencies. get(),
 * create and the static helper all lead to the module's no-argument provideAlphanumericComparator.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideAlphanumericComparatorFactory implements Factory<AlphanumericComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideAlphanumericComparatorFactory(ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public AlphanumericComparator get() {
    return provideAlphanumericComparator(module);
  }

  public static ComparatorsModule_ProvideAlphanumericComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideAlphanumericComparatorFactory(module);
  }

  public static AlphanumericComparator provideAlphanumericComparator(ComparatorsModule module) {
    // A null comparator from the module raises a NullPointerException, and every get() asks the
    // module again.
    return Preconditions.checkNotNullFromProvides(module.provideAlphanumericComparator());
  }
}
