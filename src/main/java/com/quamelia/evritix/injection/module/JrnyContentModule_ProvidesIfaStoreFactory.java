/*
 * Supplies an IfaStore by calling the module's no-argument providesIfaStore on every get(), with
 * no other inputs.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JrnyContentModule_ProvidesIfaStoreFactory implements Factory<IfaStore> {
  private final JrnyContentModule module;

  public JrnyContentModule_ProvidesIfaStoreFactory(JrnyContentModule module) {
    this.module = module;
  }

  @Override
  public IfaStore get() {
    return providesIfaStore(module);
  }

  public static JrnyContentModule_ProvidesIfaStoreFactory create(JrnyContentModule module) {
    return new JrnyContentModule_ProvidesIfaStoreFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here, so no caller receives a null
   * IfaStore.
   */
  public static IfaStore providesIfaStore(JrnyContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIfaStore());
  }
}
