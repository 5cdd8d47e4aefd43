/*
 * Supplies a kotlinx CoroutineScope by calling provideApplicationScope on CoroutineScopeModule,
 * and throws if that method returns null.
 */
package com.quamelia.evritix.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  private final CoroutineScopeModule module;

  public CoroutineScopeModule_ProvideApplicationScopeFactory(CoroutineScopeModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    // No scope is kept here, so any reuse of one scope instance has to come from the module method
    // or from the code that wraps this factory.
    return provideApplicationScope(module);
  }

  public static CoroutineScopeModule_ProvideApplicationScopeFactory create(CoroutineScopeModule module) {
    return new CoroutineScopeModule_ProvideApplicationScopeFactory(module);
  }

  public static CoroutineScope provideApplicationScope(CoroutineScopeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationScope());
  }
}
