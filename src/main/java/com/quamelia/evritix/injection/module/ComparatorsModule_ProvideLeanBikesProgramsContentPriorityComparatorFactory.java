/*
 * Supplies a ReversedLeanBikesProgramsContentPriorityComparator from ComparatorsModule. This
 * comparator needs no AccessManager, unlike ContentPriorityComparator, so the module is the only
 * state and each get() calls the module's no-argument method again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesProgramsContentPriorityComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The declared result type is the reversed comparator class, which is also the type of the module
 * method it delegates to.
 */
public final class ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory implements Factory<ReversedLeanBikesProgramsContentPriorityComparator> {
  private final ComparatorsModule module;

  public ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory(
      ComparatorsModule module) {
    this.module = module;
  }

  @Override
  public ReversedLeanBikesProgramsContentPriorityComparator get() {
    return provideLeanBikesProgramsContentPriorityComparator(module);
  }

  public static ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory create(
      ComparatorsModule module) {
    return new ComparatorsModule_ProvideLeanBikesProgramsContentPriorityComparatorFactory(module);
  }

  public static ReversedLeanBikesProgramsContentPriorityComparator provideLeanBikesProgramsContentPriorityComparator(
      ComparatorsModule module) {
    // A null return from the module is turned into a NullPointerException instead of being handed
    // to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideLeanBikesProgramsContentPriorityComparator());
  }
}
