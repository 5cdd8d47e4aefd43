/*
 * Produces a StatusMessageMapper for injection by calling SupportModule's
 * provideStatusMessageMapper with a Context. The factory holds only the module and a Context
 * Provider. Each get pulls a Context from that Provider and forwards it, and the result must pass
 * a not-null check before it is returned.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.ui.StatusMessageMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideStatusMessageMapperFactory implements Factory<StatusMessageMapper> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideStatusMessageMapperFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatusMessageMapper get() {
    // If the module method returns null, the NullPointerException is raised from the static helper
    // during this call, not later where the mapper is used.
    return provideStatusMessageMapper(module, contextProvider.get());
  }

  public static SupportModule_ProvideStatusMessageMapperFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideStatusMessageMapperFactory(module, contextProvider);
  }

  /**
   * Takes an already resolved Context, so the module can be invoked without going through the
   * Provider.
   */
  public static StatusMessageMapper provideStatusMessageMapper(SupportModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatusMessageMapper(context));
  }
}
