/*
 * Supplies a FloatingMetricsErrorModalToolkit to Dagger. Each get() takes a Context, an
 * AppConfigStorage and a GenericErrorUtil from their providers and passes them to the
 * MetricsModule instance's providesFloatingMetricsErrorModalToolkit, whose result must be
 * non-null. create and the static provides method expose the same construction and call without
 * needing an instance of this factory.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.util.errors.GenericErrorUtil;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsErrorModalToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory
    implements Factory<FloatingMetricsErrorModalToolkit> {
  private final MetricsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * Keeps the module and three providers as final fields; none of them is resolved or null-checked
   * at this point.
   */
  public MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
  }

  @Override
  public FloatingMetricsErrorModalToolkit get() {
    // Arguments follow the module method's parameter order; the three dependency types differ, so
    // swapping two would not compile unless one type were assignable to the other.
    return providesFloatingMetricsErrorModalToolkit(
        module,
        contextProvider.get(),
        appConfigStorageProvider.get(),
        genericErrorUtilProvider.get());
  }

  public static MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory create(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider) {
    return new MetricsModule_ProvidesFloatingMetricsErrorModalToolkitFactory(
        module, contextProvider, appConfigStorageProvider, genericErrorUtilProvider);
  }

  public static FloatingMetricsErrorModalToolkit providesFloatingMetricsErrorModalToolkit(
      MetricsModule instance,
      Context context,
      AppConfigStorage appConfigStorage,
      GenericErrorUtil genericErrorUtil) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsErrorModalToolkit(
            context, appConfigStorage, genericErrorUtil));
  }
}
