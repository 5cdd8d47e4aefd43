/*
 * Supplies TimeSettingsService by resolving a Context, a SettingsManager and a BuildUtils provider
 * on each get() call. The results go to AppModule.provideTimeSettingsService. A null from the
 * module is turned into an exception rather than passed on.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.settings.TimeSettingsService;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideTimeSettingsServiceFactory implements Factory<TimeSettingsService> {
  private final AppModule module;

  /**
   * Resolved lazily like the other providers; the factory stores only the Provider, not a Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AppModule_ProvideTimeSettingsServiceFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public TimeSettingsService get() {
    // Context, settings manager and build utilities are resolved in that order on every call, and
    // a failure in any of them stops the module call.
    return provideTimeSettingsService(module, contextProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvideTimeSettingsServiceFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvideTimeSettingsServiceFactory(module, contextProvider, settingsManagerProvider, buildUtilsProvider);
  }

  public static TimeSettingsService provideTimeSettingsService(AppModule instance, Context context,
      SettingsManager settingsManager, BuildUtils buildUtils) {
    // checkNotNullFromProvides throws when the module returns null, so a TimeSettingsService from
    // here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeSettingsService(context, settingsManager, buildUtils));
  }
}
