/*
 * Supplies a CoroutineScope through CoroutineScopeModule.providesGlobalScope. It returns the same
 * type as CoroutineScopeModule_ProvideApplicationScopeFactory, so a consumer's wiring decides
 * which of the two it gets.
 */
package com.quamelia.evritix.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvidesGlobalScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineScopeModule module;

  public CoroutineScopeModule_ProvidesGlobalScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesGlobalScope(module);
  }

  public static CoroutineScopeModule_ProvidesGlobalScopeFactory create(
      CoroutineScopeModule module) {
    return new CoroutineScopeModule_ProvidesGlobalScopeFactory(module);
  }

  public static CoroutineScope providesGlobalScope(CoroutineScopeModule instance) {
    // Every get() calls the module method again, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGlobalScope());
  }
}
