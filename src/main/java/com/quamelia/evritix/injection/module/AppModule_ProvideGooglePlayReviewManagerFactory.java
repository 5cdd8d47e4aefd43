/*
 * Supplies GooglePlayReviewManager from a Context, a SettingsManager and an AppConfigStorage.
 * get() pulls the three values from the stored providers, in that order, and passes them through
 * the static helper to the module's provideGooglePlayReviewManager, rejecting null. The module
 * method is called afresh on each request.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.GooglePlayReviewManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGooglePlayReviewManagerFactory implements Factory<GooglePlayReviewManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public AppModule_ProvideGooglePlayReviewManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public GooglePlayReviewManager get() {
    // The three provider lookups all happen before the module runs; if any of them throws, the
    // module is not called for that request.
    return provideGooglePlayReviewManager(module, contextProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get());
  }

  public static AppModule_ProvideGooglePlayReviewManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    // Has the same effect as the constructor; no null checks are made.
    return new AppModule_ProvideGooglePlayReviewManagerFactory(module, contextProvider, settingsManagerProvider, appConfigStorageProvider);
  }

  /**
   * Static form used by get(). Callers that already hold the values may call it directly, keeping
   * the argument order Context, SettingsManager, AppConfigStorage.
   */
  public static GooglePlayReviewManager provideGooglePlayReviewManager(AppModule instance,
      Context context, SettingsManager settingsManager, AppConfigStorage appConfigStorage) {
    // A null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGooglePlayReviewManager(context, settingsManager, appConfigStorage));
  }
}
