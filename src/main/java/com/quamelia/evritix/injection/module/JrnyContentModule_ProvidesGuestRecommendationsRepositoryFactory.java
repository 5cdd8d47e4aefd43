/*
 * Supplies a GuestRecommendationsRepository by asking JrnyContentModule to build one from an
 * IfaStore, a Gson, an Android Context and a RecommendationsStateStore. The four inputs are held
 * as Providers and are resolved only when get() runs, not when the factory is constructed. get()
 * then forwards them to the static providesGuestRecommendationsRepository, which calls the module
 * and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.google.gson.Gson;
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepository;
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory implements Factory<GuestRecommendationsRepository> {
  /**
   * The module whose method does the building; every get() call goes through this same module
   * object.
   */
  private final JrnyContentModule module;

  private final Provider<IfaStore> ifaStoreProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RecommendationsStateStore> recommendationsStateStoreProvider;

  public JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory(JrnyContentModule module,
      Provider<IfaStore> ifaStoreProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<RecommendationsStateStore> recommendationsStateStoreProvider) {
    this.module = module;
    this.ifaStoreProvider = ifaStoreProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.recommendationsStateStoreProvider = recommendationsStateStoreProvider;
  }

  /**
   * Resolves the Providers in argument order on every call. Whether repeated calls share objects
   * depends on those Providers and on the module method, not on this class.
   */
  @Override
  public GuestRecommendationsRepository get() {
    return providesGuestRecommendationsRepository(module, ifaStoreProvider.get(), gsonProvider.get(), contextProvider.get(), recommendationsStateStoreProvider.get());
  }

  public static JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory create(JrnyContentModule module,
      Provider<IfaStore> ifaStoreProvider, Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<RecommendationsStateStore> recommendationsStateStoreProvider) {
    return new JrnyContentModule_ProvidesGuestRecommendationsRepositoryFactory(module, ifaStoreProvider, gsonProvider, contextProvider, recommendationsStateStoreProvider);
  }

  /**
   * Callers that already hold the four objects can call this directly. checkNotNullFromProvides
   * throws a NullPointerException if the module returns null.
   */
  public static GuestRecommendationsRepository providesGuestRecommendationsRepository(
      JrnyContentModule instance, IfaStore ifaStore, Gson gson, Context context,
      RecommendationsStateStore recommendationsStateStore) {
    return Preconditions.checkNotNullFromProvides(instance.providesGuestRecommendationsRepository(ifaStore, gson, context, recommendationsStateStore));
  }
}
