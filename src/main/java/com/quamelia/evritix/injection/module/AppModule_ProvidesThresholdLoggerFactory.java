/*
 * Supplies an InteractionsThresholdLogger through AppModule's providesThresholdLogger, built from
 * AppConfigStorage and BuildUtils. The factory keeps the two providers and resolves them only
 * inside get(), config storage first. The module's result is null-checked before it is handed out.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.InteractionsThresholdLogger;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces InteractionsThresholdLogger even though the factory and module method are named after a
 * threshold logger; the type comes from the module method's return value.
 */
public final class AppModule_ProvidesThresholdLoggerFactory implements Factory<InteractionsThresholdLogger> {
  private final AppModule module;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AppModule_ProvidesThresholdLoggerFactory(AppModule module,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public InteractionsThresholdLogger get() {
    // Evaluates config storage before BuildUtils. Each call repeats both lookups and the module
    // call, because nothing is stored between calls.
    return providesThresholdLogger(module, appConfigStorageProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvidesThresholdLoggerFactory create(AppModule module,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // Does the same as the constructor and resolves nothing.
    return new AppModule_ProvidesThresholdLoggerFactory(module, appConfigStorageProvider, buildUtilsProvider);
  }

  public static InteractionsThresholdLogger providesThresholdLogger(AppModule instance,
      AppConfigStorage appConfigStorage, BuildUtils buildUtils) {
    // Forwards the arguments in module order and replaces a null result with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesThresholdLogger(appConfigStorage, buildUtils));
  }
}
