/*
 * Supplies a RecommendationsStateStore by calling the module's no-argument provider method. It
 * needs no other dependency, so it stores only the module instance.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JrnyContentModule_ProvidesRecommendationsStateStoreFactory implements Factory<RecommendationsStateStore> {
  private final JrnyContentModule module;

  public JrnyContentModule_ProvidesRecommendationsStateStoreFactory(JrnyContentModule module) {
    this.module = module;
  }

  @Override
  public RecommendationsStateStore get() {
    // Every get() calls the module again and keeps no instance. If the module returns null,
    // checkNotNullFromProvides rejects it with a NullPointerException.
    return providesRecommendationsStateStore(module);
  }

  public static JrnyContentModule_ProvidesRecommendationsStateStoreFactory create(
      JrnyContentModule module) {
    return new JrnyContentModule_ProvidesRecommendationsStateStoreFactory(module);
  }

  public static RecommendationsStateStore providesRecommendationsStateStore(
      JrnyContentModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesRecommendationsStateStore());
  }
}
