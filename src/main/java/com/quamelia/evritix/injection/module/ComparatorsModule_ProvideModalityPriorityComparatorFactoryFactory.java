/*
 * Supplies a ModalityPriorityComparatorFactory by delegating to the ComparatorsModule method of
 * the same name. Each get() first asks the stored Provider for a
 * ReversedLeanBikesProgramsContentPriorityComparator, then passes it to the static provide method,
 * which calls the module and rejects a null result. The static create and provide methods let a
 * caller build the factory, or obtain one value directly, without going through an instance.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparatorFactory;
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesProgramsContentPriorityComparator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory implements Factory<ModalityPriorityComparatorFactory> {
  private final ComparatorsModule module;

  /**
   * Resolved afresh on every get(), because this class keeps no reference to an earlier result.
   */
  private final Provider<ReversedLeanBikesProgramsContentPriorityComparator> reversedLeanBikesContentPriorityComparatorProvider;

  public ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory(
      ComparatorsModule module,
      Provider<ReversedLeanBikesProgramsContentPriorityComparator> reversedLeanBikesContentPriorityComparatorProvider) {
    this.module = module;
    this.reversedLeanBikesContentPriorityComparatorProvider = reversedLeanBikesContentPriorityComparatorProvider;
  }

  @Override
  public ModalityPriorityComparatorFactory get() {
    // Nothing is cached here, so every call resolves the comparator again and runs the module
    // method again; whether that yields a new object depends on the provider and the module.
    return provideModalityPriorityComparatorFactory(module, reversedLeanBikesContentPriorityComparatorProvider.get());
  }

  public static ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory create(
      ComparatorsModule module,
      Provider<ReversedLeanBikesProgramsContentPriorityComparator> reversedLeanBikesContentPriorityComparatorProvider) {
    return new ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory(module, reversedLeanBikesContentPriorityComparatorProvider);
  }

  public static ModalityPriorityComparatorFactory provideModalityPriorityComparatorFactory(
      ComparatorsModule instance,
      ReversedLeanBikesProgramsContentPriorityComparator reversedLeanBikesContentPriorityComparator) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches the code that injects the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideModalityPriorityComparatorFactory(reversedLeanBikesContentPriorityComparator));
  }
}
