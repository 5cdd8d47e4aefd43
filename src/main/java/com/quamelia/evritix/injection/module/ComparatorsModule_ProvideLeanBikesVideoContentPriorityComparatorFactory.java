/*
 * Supplies a ReversedLeanBikesVideoContentPriorityComparator by calling ComparatorsModule's
 * no-argument provideLeanBikesVideoContentPriorityComparator. It takes no providers, unlike
 * ContentPriorityComparator, and each get() produces a fresh module call.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory implements Factory<ReversedLeanBikesVideoContentPriorityComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory(
      ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public ReversedLeanBikesVideoContentPriorityComparator get() {
    return provideLeanBikesVideoContentPriorityComparator(module);
  }

  public static ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideLeanBikesVideoContentPriorityComparatorFactory(module);
  }

  public static ReversedLeanBikesVideoContentPriorityComparator provideLeanBikesVideoContentPriorityComparator(
      ComparatorsModule module) {
    // A null from the module raises a NullPointerException here, so callers of get() never receive
    // null.
    return Preconditions.checkNotNullFromProvides(module.provideLeanBikesVideoContentPriorityComparator());
  }
}
