/*
 * Supplies a RecommendationsParamsStateValidator to the dependency graph by taking a
 * NetworkStateManager from its provider and handing it to the module's provider method. get() and
 * the static providesRecommendationsParamsStateValidator follow one path. get() resolves the
 * provider, and the static method calls the module and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.content.recommendations.RecommendationsParamsStateValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory implements Factory<RecommendationsParamsStateValidator> {
  private final JrnyContentModule module;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  public JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory(
      JrnyContentModule module, Provider<NetworkStateManager> networkStateManagerProvider) {
    this.module = module;
    this.networkStateManagerProvider = networkStateManagerProvider;
  }

  @Override
  public RecommendationsParamsStateValidator get() {
    // The NetworkStateManager is requested again on every call, and this factory keeps nothing
    // between calls. The provider's own scoping therefore decides whether the same manager is
    // reused.
    return providesRecommendationsParamsStateValidator(module, networkStateManagerProvider.get());
  }

  public static JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory create(
      JrnyContentModule module, Provider<NetworkStateManager> networkStateManagerProvider) {
    return new JrnyContentModule_ProvidesRecommendationsParamsStateValidatorFactory(
        module, networkStateManagerProvider);
  }

  public static RecommendationsParamsStateValidator providesRecommendationsParamsStateValidator(
      JrnyContentModule module, NetworkStateManager networkStateManager) {
    return Preconditions.checkNotNullFromProvides(
        module.providesRecommendationsParamsStateValidator(networkStateManager));
  }
}
