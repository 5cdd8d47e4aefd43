/*
 * Supplies a ContentPriorityComparator that ComparatorsModule builds from an AccessManager. Unlike
 * the no-argument comparator factories beside it, get() first resolves the AccessManager provider
 * and passes the result to the module. If that provider fails, construction stops before the
 * module is called.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.data.sort.comparator.ContentPriorityComparator;
import com.quamelia.evritix.managers.user.AccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComparatorsModule_ProvideContentPriorityComparatorFactory implements Factory<ContentPriorityComparator> {
  private final ComparatorsModule module;

  /**
   * Called on every get() and never at construction, so each comparator receives whatever
   * AccessManager the provider yields at that moment.
   */
  private final Provider<AccessManager> accessManagerProvider;

  public ComparatorsModule_ProvideContentPriorityComparatorFactory(
      ComparatorsModule module, Provider<AccessManager> accessManagerProvider) {
    this.module = module;
    this.accessManagerProvider = accessManagerProvider;
  }

  @Override
  public ContentPriorityComparator get() {
    return provideContentPriorityComparator(module, accessManagerProvider.get());
  }

  public static ComparatorsModule_ProvideContentPriorityComparatorFactory create(
      ComparatorsModule module, Provider<AccessManager> accessManagerProvider) {
    return new ComparatorsModule_ProvideContentPriorityComparatorFactory(module, accessManagerProvider);
  }

  public static ContentPriorityComparator provideContentPriorityComparator(
      ComparatorsModule module, AccessManager accessManager) {
    // Only the comparator returned by the module is null-checked; the accessManager argument is
    // passed through unchecked.
    return Preconditions.checkNotNullFromProvides(module.provideContentPriorityComparator(accessManager));
  }
}
