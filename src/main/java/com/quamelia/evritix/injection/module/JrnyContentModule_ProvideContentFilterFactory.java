/*
 * Produces the JrnyContentDataFilter by resolving a RunningAbilityManager and a BuildUtils from
 * their providers and passing both to JrnyContentModule.provideContentFilter. Construction happens
 * only inside get(), and no filter is kept, so each call repeats the lookups and the module call.
 * A null result from the module is rejected before it can be returned.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter;
import com.quamelia.evritix.managers.runningability.RunningAbilityManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvideContentFilterFactory implements Factory<JrnyContentDataFilter> {
  private final JrnyContentModule module;

  private final Provider<RunningAbilityManager> runningAbilityManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public JrnyContentModule_ProvideContentFilterFactory(JrnyContentModule module,
      Provider<RunningAbilityManager> runningAbilityManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.runningAbilityManagerProvider = runningAbilityManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public JrnyContentDataFilter get() {
    // RunningAbilityManager is resolved first, then BuildUtils, matching the module's parameter
    // order. A failure in either provider stops the call before the module method runs.
    return provideContentFilter(module, runningAbilityManagerProvider.get(), buildUtilsProvider.get());
  }

  public static JrnyContentModule_ProvideContentFilterFactory create(JrnyContentModule module,
      Provider<RunningAbilityManager> runningAbilityManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new JrnyContentModule_ProvideContentFilterFactory(module, runningAbilityManagerProvider, buildUtilsProvider);
  }

  public static JrnyContentDataFilter provideContentFilter(JrnyContentModule instance,
      RunningAbilityManager runningAbilityManager, BuildUtils buildUtils) {
    // checkNotNullFromProvides passes a non-null filter through unchanged and throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.provideContentFilter(runningAbilityManager, buildUtils));
  }
}
