/*
 * Produces a FileZipper from a Context through SupportModule.provideFileZipper. get() resolves the
 * Context on each call and goes through the static method, and create() just wraps the
 * constructor.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.support.FileZipper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupportModule_ProvideFileZipperFactory implements Factory<FileZipper> {
  private final SupportModule module;

  private final Provider<Context> contextProvider;

  public SupportModule_ProvideFileZipperFactory(SupportModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileZipper get() {
    // Nothing is cached; each call asks for the Context again and builds through the module again.
    return provideFileZipper(module, contextProvider.get());
  }

  public static SupportModule_ProvideFileZipperFactory create(SupportModule module,
      Provider<Context> contextProvider) {
    return new SupportModule_ProvideFileZipperFactory(module, contextProvider);
  }

  public static FileZipper provideFileZipper(SupportModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFileZipper(context));
  }
}
