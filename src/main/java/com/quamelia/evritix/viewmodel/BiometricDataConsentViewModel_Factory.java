/*
 * Builds a BiometricDataConsentViewModel on demand for the dependency injection graph. Six
 * providers are held from construction, and each get() call pulls one value from every provider
 * and hands them to the view model's constructor. The static create method wires a factory from
 * providers, while newInstance lets callers that already hold the six dependencies build the view
 * model directly. No state is shared between calls beyond the providers themselves.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.storage.LegalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Implements dagger's Factory, so an instance can stand wherever a Provider of this view model is
 * expected.
 */
public final class BiometricDataConsentViewModel_Factory implements Factory<BiometricDataConsentViewModel> {
  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<LegalStorage> legalStorageProvider;

  public BiometricDataConsentViewModel_Factory(Provider<ApiWrapper> apiWrapperProvider,
      Provider<HalManager> halManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<LegalStorage> legalStorageProvider) {
    // Providers are stored but not called here, so no dependency is resolved until get() runs.
    this.apiWrapperProvider = apiWrapperProvider;
    this.halManagerProvider = halManagerProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.legalStorageProvider = legalStorageProvider;
  }

  @Override
  public BiometricDataConsentViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If any of them throws, the later ones are not called and no view model is built. Each call
    // constructs a new view model, since nothing here caches the result.
    return newInstance(apiWrapperProvider.get(), halManagerProvider.get(), legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), legalStorageProvider.get());
  }

  public static BiometricDataConsentViewModel_Factory create(
      Provider<ApiWrapper> apiWrapperProvider, Provider<HalManager> halManagerProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<LegalStorage> legalStorageProvider) {
    return new BiometricDataConsentViewModel_Factory(apiWrapperProvider, halManagerProvider, legacyAnalyticsMgrProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, legalStorageProvider);
  }

  /**
   * This is the single constructor call shared by get() and by direct callers. Keep its parameter
   * order in step with the view model constructor when dependencies change.
   */
  public static BiometricDataConsentViewModel newInstance(ApiWrapper apiWrapper,
      HalManager halManager, LegacyAnalyticsMgr legacyAnalyticsMgr,
      InteractionListenerManager interactionListenerManager, JrnyEventTracker jrnyEventTracker,
      LegalStorage legalStorage) {
    return new BiometricDataConsentViewModel(apiWrapper, halManager, legacyAnalyticsMgr, interactionListenerManager, jrnyEventTracker, legalStorage);
  }
}
