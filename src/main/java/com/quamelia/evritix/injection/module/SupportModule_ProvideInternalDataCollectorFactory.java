/*
 * Builds the internal DataCollector from a Context via SupportModule.provideInternalDataCollector.
 * Its return type is the shared DataCollector interface, the same type as the logs collector
 * factory here, so the type alone does not tell the two apart. get() resolves the Context each
 * call and routes through the static method, which rejects null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.DataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideInternalDataCollectorFactory implements Factory<DataCollector> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideInternalDataCollectorFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCollector get() {
    // Each call fetches the Context and builds through the module again, with no caching in this
    // class.
    return provideInternalDataCollector(module, contextProvider.get());
  }

  public static SupportModule_ProvideInternalDataCollectorFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideInternalDataCollectorFactory(module, contextProvider);
  }

  public static DataCollector provideInternalDataCollector(SupportModule instance, Context context) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInternalDataCollector(context));
  }
}
