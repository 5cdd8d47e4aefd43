/*
 * Builds a RecommendationsRepository for the dependency graph from five collaborators: an
 * IfaStore, an ApiWrapper, a RecommendationsParamsStateValidator, a RecommendationsStateStore and
 * an AutoAdjustRoutesStore. Each one arrives through its own Provider held in a final field. get()
 * resolves all five and passes them to the static providesRecommendationsRepository, which calls
 * the module and fails on a null return. Code that already holds the five instances can call the
 * static method directly and skip the providers.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.content.recommendations.RecommendationsParamsStateValidator;
import com.quamelia.evritix.managers.content.recommendations.RecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore;
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesRecommendationsRepositoryFactory implements Factory<RecommendationsRepository> {
  private final JrnyContentModule module;

  private final Provider<IfaStore> ifaStoreProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<RecommendationsParamsStateValidator> recommendationsParamsStateValidatorProvider;

  private final Provider<RecommendationsStateStore> recommendationsStateStoreProvider;

  private final Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider;

  public JrnyContentModule_ProvidesRecommendationsRepositoryFactory(
      JrnyContentModule module, Provider<IfaStore> ifaStoreProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<RecommendationsParamsStateValidator> recommendationsParamsStateValidatorProvider,
      Provider<RecommendationsStateStore> recommendationsStateStoreProvider,
      Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider) {
    this.module = module;
    this.ifaStoreProvider = ifaStoreProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.recommendationsParamsStateValidatorProvider = recommendationsParamsStateValidatorProvider;
    this.recommendationsStateStoreProvider = recommendationsStateStoreProvider;
    this.autoAdjustRoutesStoreProvider = autoAdjustRoutesStoreProvider;
  }

  @Override
  public RecommendationsRepository get() {
    // Each get() resolves all five providers again and calls the module again. This class holds no
    // cached repository, so sharing one repository instance is not decided here.
    return providesRecommendationsRepository(module, ifaStoreProvider.get(), apiWrapperProvider.get(), recommendationsParamsStateValidatorProvider.get(), recommendationsStateStoreProvider.get(), autoAdjustRoutesStoreProvider.get());
  }

  public static JrnyContentModule_ProvidesRecommendationsRepositoryFactory create(
      JrnyContentModule module, Provider<IfaStore> ifaStoreProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<RecommendationsParamsStateValidator> recommendationsParamsStateValidatorProvider,
      Provider<RecommendationsStateStore> recommendationsStateStoreProvider,
      Provider<AutoAdjustRoutesStore> autoAdjustRoutesStoreProvider) {
    return new JrnyContentModule_ProvidesRecommendationsRepositoryFactory(module, ifaStoreProvider, apiWrapperProvider, recommendationsParamsStateValidatorProvider, recommendationsStateStoreProvider, autoAdjustRoutesStoreProvider);
  }

  /**
   * The parameter named recommendationsManager carries the RecommendationsStateStore. It is passed
   * fourth to the module, after the validator and before the AutoAdjustRoutesStore.
   */
  public static RecommendationsRepository providesRecommendationsRepository(JrnyContentModule module,
      IfaStore ifaStore, ApiWrapper apiWrapper,
      RecommendationsParamsStateValidator recommendationsParamsStateValidator,
      RecommendationsStateStore recommendationsManager,
      AutoAdjustRoutesStore autoAdjustRoutesStore) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing repository therefore fails here, at injection time, and not later at a call site.
    return Preconditions.checkNotNullFromProvides(module.providesRecommendationsRepository(ifaStore, apiWrapper, recommendationsParamsStateValidator, recommendationsManager, autoAdjustRoutesStore));
  }
}
