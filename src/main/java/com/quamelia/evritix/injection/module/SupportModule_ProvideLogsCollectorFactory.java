/*
 * Provides the logs DataCollector by passing a Context to SupportModule.provideLogsCollector. It
 * yields the same interface type as the internal collector factory, so the two differ only in
 * which module method they call. get() resolves the Context on each call and goes through the
 * static method, which rejects null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.DataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideLogsCollectorFactory implements Factory<DataCollector> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideLogsCollectorFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCollector get() {
    // No instance is kept; every call asks for the Context and runs the module method again.
    return provideLogsCollector(module, contextProvider.get());
  }

  public static SupportModule_ProvideLogsCollectorFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideLogsCollectorFactory(module, contextProvider);
  }

  public static DataCollector provideLogsCollector(SupportModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLogsCollector(context));
  }
}
