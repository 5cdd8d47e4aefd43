/*
 * Supplies a DisplayOrderComparator by calling ComparatorsModule.provideDisplayOrderComparator,
 * which takes no arguments, so the module is the only state held.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideDisplayOrderComparatorFactory implements Factory<DisplayOrderComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideDisplayOrderComparatorFactory(ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public DisplayOrderComparator get() {
    return provideDisplayOrderComparator(module);
  }

  public static ComparatorsModule_ProvideDisplayOrderComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideDisplayOrderComparatorFactory(module);
  }

  public static DisplayOrderComparator provideDisplayOrderComparator(ComparatorsModule module) {
    // A null from the module fails here with a NullPointerException; each get() repeats the module
    // call.
    return Preconditions.checkNotNullFromProvides(module.provideDisplayOrderComparator());
  }
}
