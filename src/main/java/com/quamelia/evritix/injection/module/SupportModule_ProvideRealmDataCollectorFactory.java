/*
 * Builds a DataCollector through SupportModule's provideRealmDataCollector, passing it the Context
 * from an injected Provider. A Dagger component calls get. create and the static helper reach the
 * same construction, the helper without needing a factory instance.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.DataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideRealmDataCollectorFactory implements Factory<DataCollector> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideRealmDataCollectorFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCollector get() {
    // A Context is pulled from the Provider on every call and this class keeps no result, so each
    // get runs the module method again.
    return provideRealmDataCollector(module, contextProvider.get());
  }

  public static SupportModule_ProvideRealmDataCollectorFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideRealmDataCollectorFactory(module, contextProvider);
  }

  public static DataCollector provideRealmDataCollector(SupportModule instance, Context context) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRealmDataCollector(context));
  }
}
