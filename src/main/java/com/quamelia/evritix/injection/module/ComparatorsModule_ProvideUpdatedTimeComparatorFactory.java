/*
 * Supplies a ReversedUpdatedTimeComparator from ComparatorsModule; the module method takes no
 * arguments, so the module instance is the only state this factory holds.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideUpdatedTimeComparatorFactory implements Factory<ReversedUpdatedTimeComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideUpdatedTimeComparatorFactory(ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public ReversedUpdatedTimeComparator get() {
    return provideUpdatedTimeComparator(module);
  }

  public static ComparatorsModule_ProvideUpdatedTimeComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideUpdatedTimeComparatorFactory(module);
  }

  public static ReversedUpdatedTimeComparator provideUpdatedTimeComparator(ComparatorsModule instance) {
    // A null from the module method fails here with a NullPointerException rather than later where
    // the comparator is used.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdatedTimeComparator());
  }
}
