/*
 * Builds an AppsAndServicesViewModel for Dagger from three providers, which are kept in final
 * fields and never replaced after construction. create and the constructor only store the
 * providers. get asks each provider for one object and passes the three objects to newInstance.
 * newInstance is the one place that calls the view model constructor, so code that already holds
 * the objects can build the view model directly without providers.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.apps.AppsAndServicesManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsAndServicesViewModel_Factory implements Factory<AppsAndServicesViewModel> {
  private final Provider<AppsAndServicesManager> appsAndServicesManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AppsAndServicesViewModel_Factory(
      Provider<AppsAndServicesManager> appsAndServicesManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.appsAndServicesManagerProvider = appsAndServicesManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Every call creates a new view model. Java evaluates the arguments left to right, so the
   * manager provider is asked first, then the analytics provider, then the build provider. If one
   * of them throws, the later providers are not asked.
   */
  @Override
  public AppsAndServicesViewModel get() {
    return newInstance(appsAndServicesManagerProvider.get(), legacyAnalyticsMgrProvider.get(), buildUtilsProvider.get());
  }

  public static AppsAndServicesViewModel_Factory create(
      Provider<AppsAndServicesManager> appsAndServicesManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppsAndServicesViewModel_Factory(appsAndServicesManagerProvider, legacyAnalyticsMgrProvider, buildUtilsProvider);
  }

  /**
   * Arguments are passed to the constructor by position, so this parameter order must match the
   * AppsAndServicesViewModel constructor.
   */
  public static AppsAndServicesViewModel newInstance(AppsAndServicesManager appsAndServicesManager,
      LegacyAnalyticsMgr legacyAnalyticsMgr, BuildUtils buildUtils) {
    return new AppsAndServicesViewModel(appsAndServicesManager, legacyAnalyticsMgr, buildUtils);
  }
}
