/*
 * Yields a DataCollector from SupportModule's provideViDataCollector. It has the same shape as the
 * Preferences, Realm and Workout DataCollector factories beside it, and differs only in which
 * module method it calls. get asks the Context Provider for a value on each call and passes it
 * straight through, caching nothing.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.DataCollector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideViDataCollectorFactory implements Factory<DataCollector> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideViDataCollectorFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataCollector get() {
    return provideViDataCollector(module, contextProvider.get());
  }

  public static SupportModule_ProvideViDataCollectorFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideViDataCollectorFactory(module, contextProvider);
  }

  /**
   * Static, so a caller holding a Context and the module can build the collector directly; the
   * not-null rule still applies.
   */
  public static DataCollector provideViDataCollector(SupportModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideViDataCollector(context));
  }
}
