/*
 * Supplies a DataCollector for injection by calling SupportModule's
 * providePreferencesDataCollector with a Context taken from an injected Provider. The static
 * create builds the factory. get reads the Context only when it is called and passes it to the
 * static helper, which runs the module method and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.DataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvidePreferencesDataCollectorFactory implements Factory<DataCollector> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvidePreferencesDataCollectorFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCollector get() {
    // The Context Provider is read on each get, not at construction, so the Context binding is not
    // resolved until a DataCollector is requested.
    return providePreferencesDataCollector(module, contextProvider.get());
  }

  public static SupportModule_ProvidePreferencesDataCollectorFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvidePreferencesDataCollectorFactory(module, contextProvider);
  }

  public static DataCollector providePreferencesDataCollector(SupportModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null collector fails here instead of at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesDataCollector(context));
  }
}
