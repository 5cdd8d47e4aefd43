/*
 * Supplies the CoachingScriptRepository for injection by passing an ApiWrapper to
 * AppModule.providesCoachingScriptRepository. get() fetches the ApiWrapper from its provider at
 * call time and routes it through the static helper, which can also be called directly when an
 * ApiWrapper is already at hand.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.coachingengine.CoachingScriptRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCoachingScriptRepositoryFactory implements Factory<CoachingScriptRepository> {
  private final AppModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  public AppModule_ProvidesCoachingScriptRepositoryFactory(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
  }

  @Override
  public CoachingScriptRepository get() {
    return providesCoachingScriptRepository(module, apiWrapperProvider.get());
  }

  public static AppModule_ProvidesCoachingScriptRepositoryFactory create(AppModule module,
      Provider<ApiWrapper> apiWrapperProvider) {
    return new AppModule_ProvidesCoachingScriptRepositoryFactory(module, apiWrapperProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, rather than handing null to
   * whatever asked for the repository.
   */
  public static CoachingScriptRepository providesCoachingScriptRepository(AppModule module,
      ApiWrapper apiWrapper) {
    return Preconditions.checkNotNullFromProvides(module.providesCoachingScriptRepository(apiWrapper));
  }
}
