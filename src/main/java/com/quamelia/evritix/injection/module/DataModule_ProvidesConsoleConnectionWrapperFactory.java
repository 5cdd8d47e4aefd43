/*
 * Picks or combines a ConsoleConnectionWrapper by passing two wrappers of that same type, one from
 * consoleSdkProvider and one from fmSdkProvider, to DataModule.providesConsoleConnectionWrapper.
 * Both providers are resolved on every get(), before the module decides what to return.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesConsoleConnectionWrapperFactory implements Factory<ConsoleConnectionWrapper> {
  private final DataModule module;

  /**
   * Both provider fields have the same type, so swapping consoleSdk and fmSdk in the constructor
   * or create call still compiles; only the parameter order keeps them apart.
   */
  private final Provider<ConsoleConnectionWrapper> consoleSdkProvider;

  private final Provider<ConsoleConnectionWrapper> fmSdkProvider;

  public DataModule_ProvidesConsoleConnectionWrapperFactory(DataModule module,
      Provider<ConsoleConnectionWrapper> consoleSdkProvider,
      Provider<ConsoleConnectionWrapper> fmSdkProvider) {
    this.module = module;
    this.consoleSdkProvider = consoleSdkProvider;
    this.fmSdkProvider = fmSdkProvider;
  }

  @Override
  public ConsoleConnectionWrapper get() {
    // consoleSdkProvider is called before fmSdkProvider, and both are always called, even if the
    // module returns only one of them.
    return providesConsoleConnectionWrapper(module, consoleSdkProvider.get(), fmSdkProvider.get());
  }

  public static DataModule_ProvidesConsoleConnectionWrapperFactory create(DataModule module,
      Provider<ConsoleConnectionWrapper> consoleSdkProvider,
      Provider<ConsoleConnectionWrapper> fmSdkProvider) {
    return new DataModule_ProvidesConsoleConnectionWrapperFactory(module, consoleSdkProvider, fmSdkProvider);
  }

  public static ConsoleConnectionWrapper providesConsoleConnectionWrapper(DataModule instance,
      ConsoleConnectionWrapper consoleSdk, ConsoleConnectionWrapper fmSdk) {
    // The module receives consoleSdk first and fmSdk second; a null return throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConsoleConnectionWrapper(consoleSdk, fmSdk));
  }
}
