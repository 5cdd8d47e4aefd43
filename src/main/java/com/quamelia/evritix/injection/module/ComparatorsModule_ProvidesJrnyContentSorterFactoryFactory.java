/*
 * Builds a JrnyContentSorterFactory by gathering an AccessManager, a JrnyContentDataFilter, a
 * ModalityPriorityComparatorFactory and eight comparators from their providers, then handing all
 * eleven to the ComparatorsModule method. Every get() resolves all eleven providers in parameter
 * order and calls the module again; no result is kept. create and the constructor take the module
 * plus the same eleven providers in the same order. The static provide method performs the module
 * call and the null check, so get() and any direct caller share one path.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.JrnyContentSorterFactory;
import com.quamelia.evritix.data.sort.comparator.AlphanumericComparator;
import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.DifficultyComparator;
import com.quamelia.evritix.data.sort.comparator.DisplayOrderComparator;
import com.quamelia.evritix.data.sort.comparator.DurationComparator;
import com.quamelia.evritix.data.sort.comparator.ModalityPriorityComparatorFactory;
import com.quamelia.evritix.data.sort.comparator.ReversedCreatedTimeComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedLeanBikesVideoContentPriorityComparator;
import com.quamelia.evritix.data.sort.comparator.ReversedUpdatedTimeComparator;
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter;
import com.quamelia.evritix.managers.user.AccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory implements Factory<JrnyContentSorterFactory> {
  private final ComparatorsModule module;

  /**
   * All eleven provider fields are final and set once in the constructor; the factory never
   * replaces them.
   */
  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider;

  /**
   * Has the same Provider type that
   * ComparatorsModule_ProvideModalityPriorityComparatorFactoryFactory implements, so that factory
   * can be passed here directly.
   */
  private final Provider<ModalityPriorityComparatorFactory> modalityPriorityComparatorFactoryProvider;

  private final Provider<AlphanumericComparator> alphanumericComparatorProvider;

  private final Provider<ContentPriorityComparator> contentPriorityComparatorProvider;

  private final Provider<ReversedCreatedTimeComparator> reversedCreatedTimeComparatorProvider;

  private final Provider<DifficultyComparator> difficultyComparatorProvider;

  private final Provider<DisplayOrderComparator> displayOrderComparatorProvider;

  private final Provider<DurationComparator> durationComparatorProvider;

  /**
   * Typed to the Video variant of the lean-bikes comparator; the Programs variant used by the
   * modality factory is a different type and will not compile in this slot.
   */
  private final Provider<ReversedLeanBikesVideoContentPriorityComparator> reversedLeanBikesContentPriorityComparatorProvider;

  /**
   * Has the same Provider type that ComparatorsModule_ProvideUpdatedTimeComparatorFactory
   * implements.
   */
  private final Provider<ReversedUpdatedTimeComparator> reversedUpdatedTimeComparatorProvider;

  /**
   * Every provider parameter has a different generic type, so putting two of them in the wrong
   * order is a compile error, not a silent mix-up.
   */
  public ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory(
      ComparatorsModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider,
      Provider<ModalityPriorityComparatorFactory> modalityPriorityComparatorFactoryProvider,
      Provider<AlphanumericComparator> alphanumericComparatorProvider,
      Provider<ContentPriorityComparator> contentPriorityComparatorProvider,
      Provider<ReversedCreatedTimeComparator> reversedCreatedTimeComparatorProvider,
      Provider<DifficultyComparator> difficultyComparatorProvider,
      Provider<DisplayOrderComparator> displayOrderComparatorProvider,
      Provider<DurationComparator> durationComparatorProvider,
      Provider<ReversedLeanBikesVideoContentPriorityComparator> reversedLeanBikesContentPriorityComparatorProvider,
      Provider<ReversedUpdatedTimeComparator> reversedUpdatedTimeComparatorProvider) {
    this.module = module;
    this.accessManagerProvider = accessManagerProvider;
    this.jrnyContentDataFilterProvider = jrnyContentDataFilterProvider;
    this.modalityPriorityComparatorFactoryProvider = modalityPriorityComparatorFactoryProvider;
    this.alphanumericComparatorProvider = alphanumericComparatorProvider;
    this.contentPriorityComparatorProvider = contentPriorityComparatorProvider;
    this.reversedCreatedTimeComparatorProvider = reversedCreatedTimeComparatorProvider;
    this.difficultyComparatorProvider = difficultyComparatorProvider;
    this.displayOrderComparatorProvider = displayOrderComparatorProvider;
    this.durationComparatorProvider = durationComparatorProvider;
    this.reversedLeanBikesContentPriorityComparatorProvider = reversedLeanBikesContentPriorityComparatorProvider;
    this.reversedUpdatedTimeComparatorProvider = reversedUpdatedTimeComparatorProvider;
  }

  @Override
  public JrnyContentSorterFactory get() {
    // Java evaluates arguments from left to right, so the providers run in the order written, from
    // accessManagerProvider to reversedUpdatedTimeComparatorProvider; if one throws, the providers
    // after it are not called and the module method is not reached.
    return providesJrnyContentSorterFactory(module, accessManagerProvider.get(), jrnyContentDataFilterProvider.get(), modalityPriorityComparatorFactoryProvider.get(), alphanumericComparatorProvider.get(), contentPriorityComparatorProvider.get(), reversedCreatedTimeComparatorProvider.get(), difficultyComparatorProvider.get(), displayOrderComparatorProvider.get(), durationComparatorProvider.get(), reversedLeanBikesContentPriorityComparatorProvider.get(), reversedUpdatedTimeComparatorProvider.get());
  }

  /**
   * Only forwards its arguments to the constructor; adding a dependency means changing this
   * signature, the constructor, the fields, get() and the static provide method together.
   */
  public static ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory create(
      ComparatorsModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<JrnyContentDataFilter> jrnyContentDataFilterProvider,
      Provider<ModalityPriorityComparatorFactory> modalityPriorityComparatorFactoryProvider,
      Provider<AlphanumericComparator> alphanumericComparatorProvider,
      Provider<ContentPriorityComparator> contentPriorityComparatorProvider,
      Provider<ReversedCreatedTimeComparator> reversedCreatedTimeComparatorProvider,
      Provider<DifficultyComparator> difficultyComparatorProvider,
      Provider<DisplayOrderComparator> displayOrderComparatorProvider,
      Provider<DurationComparator> durationComparatorProvider,
      Provider<ReversedLeanBikesVideoContentPriorityComparator> reversedLeanBikesContentPriorityComparatorProvider,
      Provider<ReversedUpdatedTimeComparator> reversedUpdatedTimeComparatorProvider) {
    return new ComparatorsModule_ProvidesJrnyContentSorterFactoryFactory(module, accessManagerProvider, jrnyContentDataFilterProvider, modalityPriorityComparatorFactoryProvider, alphanumericComparatorProvider, contentPriorityComparatorProvider, reversedCreatedTimeComparatorProvider, difficultyComparatorProvider, displayOrderComparatorProvider, durationComparatorProvider, reversedLeanBikesContentPriorityComparatorProvider, reversedUpdatedTimeComparatorProvider);
  }

  /**
   * The lean-bikes parameter is named reversedLeanBikesVideoContentPriorityComparator here, while
   * the field is named reversedLeanBikesContentPriorityComparatorProvider; the two hold the same
   * Video type.
   */
  public static JrnyContentSorterFactory providesJrnyContentSorterFactory(ComparatorsModule instance,
      AccessManager accessManager, JrnyContentDataFilter jrnyContentDataFilter,
      ModalityPriorityComparatorFactory modalityPriorityComparatorFactory,
      AlphanumericComparator alphanumericComparator,
      ContentPriorityComparator contentPriorityComparator,
      ReversedCreatedTimeComparator reversedCreatedTimeComparator,
      DifficultyComparator difficultyComparator, DisplayOrderComparator displayOrderComparator,
      DurationComparator durationComparator,
      ReversedLeanBikesVideoContentPriorityComparator reversedLeanBikesVideoContentPriorityComparator,
      ReversedUpdatedTimeComparator reversedUpdatedTimeComparator) {
    // Arguments reach the module in the same order as the parameters, and a null return from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesJrnyContentSorterFactory(accessManager, jrnyContentDataFilter, modalityPriorityComparatorFactory, alphanumericComparator, contentPriorityComparator, reversedCreatedTimeComparator, difficultyComparator, displayOrderComparator, durationComparator, reversedLeanBikesVideoContentPriorityComparator, reversedUpdatedTimeComparator));
  }
}
