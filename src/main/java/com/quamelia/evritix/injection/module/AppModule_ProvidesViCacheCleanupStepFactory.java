/*
 * Supplies a LegacyCoachingCacheCleanupStep by resolving an application Context, a CoroutineScope
 * and a CoroutineDispatcher from their providers and passing them to
 * AppModule.providesViCacheCleanupStep. get looks up the three values and calls the static helper,
 * which invokes the module and null-checks what it returns. This class caches nothing, so each get
 * repeats the lookups and the module call.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.versioncleanup.LegacyCoachingCacheCleanupStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvidesViCacheCleanupStepFactory implements Factory<LegacyCoachingCacheCleanupStep> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are stored without being called, so neither the scope nor the dispatcher is
   * requested until get runs.
   */
  public AppModule_ProvidesViCacheCleanupStepFactory(AppModule module,
      Provider<Context> appContextProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.externalScopeProvider = externalScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyCoachingCacheCleanupStep get() {
    // The context is resolved first, then the scope, then the dispatcher, following Java's
    // left-to-right argument evaluation.
    return providesViCacheCleanupStep(module, appContextProvider.get(), externalScopeProvider.get(), ioDispatcherProvider.get());
  }

  public static AppModule_ProvidesViCacheCleanupStepFactory create(AppModule module,
      Provider<Context> appContextProvider, Provider<CoroutineScope> externalScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AppModule_ProvidesViCacheCleanupStepFactory(module, appContextProvider, externalScopeProvider, ioDispatcherProvider);
  }

  /**
   * Usable without providers when the context, scope and dispatcher are already at hand; the
   * module call and null check match get.
   */
  public static LegacyCoachingCacheCleanupStep providesViCacheCleanupStep(AppModule instance,
      Context appContext, CoroutineScope externalScope, CoroutineDispatcher ioDispatcher) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesViCacheCleanupStep(appContext, externalScope, ioDispatcher));
  }
}
