/*
 * Sets six fields of AppApplication from javax.inject Providers for Dagger. The constructor, or
 * create, stores one Provider per field. injectMembers asks each Provider for a value once and
 * hands it to the matching static inject method, which assigns the field directly. The static
 * methods can also be called on their own to set a single field.
 */
package com.quamelia.evritix;

import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.support.AppDataService;

import dagger.MembersInjector;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  /**
   * Held, not resolved: a value is fetched only when injectMembers runs, and again each time it
   * runs.
   */
  private final Provider<AppDataService> appDataServiceProvider;

  private final Provider<JrnyEventTracker> analyticTrackerProvider;

  private final Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider;

  private final Provider<CardioTargetsManager> cardioTargetsManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  public AppApplication_MembersInjector(Provider<AppDataService> appDataServiceProvider,
      Provider<JrnyEventTracker> analyticTrackerProvider,
      Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    this.appDataServiceProvider = appDataServiceProvider;
    this.analyticTrackerProvider = analyticTrackerProvider;
    this.qualtricsJRNYManagerProvider = qualtricsJRNYManagerProvider;
    this.cardioTargetsManagerProvider = cardioTargetsManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * Static factory that only calls the constructor with the six providers in the same order.
   */
  public static MembersInjector<AppApplication> create(Provider<AppDataService> appDataServiceProvider,
      Provider<JrnyEventTracker> analyticTrackerProvider,
      Provider<QualtricsJRNYManager> qualtricsJRNYManagerProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LanguageManager> languageManagerProvider) {
    return new AppApplication_MembersInjector(appDataServiceProvider, analyticTrackerProvider, qualtricsJRNYManagerProvider, cardioTargetsManagerProvider, settingsManagerProvider, languageManagerProvider);
  }

  /**
   * Whether get returns a new object or a shared one depends on each binding's scope, so calling
   * injectMembers twice may replace the fields with new instances.
   */
  @Override
  public void injectMembers(AppApplication instance) {
    // Fields are set in this order. If a Provider's get throws, the fields before it are already
    // set and the ones after keep their old values.
    injectAppDataService(instance, appDataServiceProvider.get());
    injectAnalyticTracker(instance, analyticTrackerProvider.get());
    injectQualtricsJRNYManager(instance, qualtricsJRNYManagerProvider.get());
    injectCardioTargetsManager(instance, cardioTargetsManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
  }

  /**
   * Writes the field directly, so AppApplication's fields must not be private; this class sits in
   * the same package, so package-private fields are enough.
   */
  public static void injectAppDataService(AppApplication instance, AppDataService appDataService) {
    instance.appDataService = appDataService;
  }

  /**
   * Like injectAppDataService, a direct assignment with no null check; a null argument leaves the
   * field null.
   */
  public static void injectAnalyticTracker(AppApplication instance, JrnyEventTracker analyticTracker) {
    instance.analyticTracker = analyticTracker;
  }

  public static void injectQualtricsJRNYManager(AppApplication instance,
      QualtricsJRNYManager qualtricsJRNYManager) {
    instance.qualtricsJRNYManager = qualtricsJRNYManager;
  }

  public static void injectCardioTargetsManager(AppApplication instance,
      CardioTargetsManager cardioTargetsManager) {
    instance.cardioTargetsManager = cardioTargetsManager;
  }

  public static void injectSettingsManager(AppApplication instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectLanguageManager(AppApplication instance, LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }
}
