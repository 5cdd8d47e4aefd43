/*
 * Builds HealthDataConsentViewModel instances for dependency injection from thirteen stored
 * providers. The constructor, or the static create that wraps it, keeps the providers without
 * calling them. When get() runs, it asks every provider for its value in declaration order and
 * hands the results to the static newInstance, which calls the view model constructor. Each get()
 * therefore returns a new view model object, and whether the dependencies inside it are shared is
 * decided by what each provider returns. newInstance can also be called directly with dependencies
 * the caller already holds, bypassing the providers.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.LegalStorage;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Dagger's Factory extends javax.inject.Provider, so this class can be passed wherever a
 * Provider<HealthDataConsentViewModel> is expected.
 */
public final class HealthDataConsentViewModel_Factory implements Factory<HealthDataConsentViewModel> {
  private final Provider<AppApplication> appContextProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<ValidationUserManager> validationUserManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LegalStorage> legalStorageProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  /**
   * This field supplies a MachineConnectionWrapper even though it is named connectionManager; its
   * value fills the view model's connectionManager parameter, second from last.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  public HealthDataConsentViewModel_Factory(Provider<AppApplication> appContextProvider,
      Provider<ApiWrapper> apiWrapperProvider, Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LegalStorage> legalStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<EulaManager> eulaManagerProvider) {
    // These assignments only keep references, and no provider is called here; a null provider is
    // therefore accepted at construction and only fails, with a NullPointerException, when get()
    // dereferences it.
    this.appContextProvider = appContextProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.halManagerProvider = halManagerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.validationUserManagerProvider = validationUserManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.legalStorageProvider = legalStorageProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public HealthDataConsentViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order,
    // appContext first and eulaManager last. If one provider throws, the providers after it are
    // never called and no view model is built. The order of these values must match newInstance's
    // parameter list.
    return newInstance(appContextProvider.get(), apiWrapperProvider.get(), halManagerProvider.get(), userSessionServiceProvider.get(), legacyAnalyticsMgrProvider.get(), validationUserManagerProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), settingsManagerProvider.get(), legalStorageProvider.get(), genericErrorUtilProvider.get(), connectionManagerProvider.get(), eulaManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it does no checks or caching, so two calls
   * with the same providers give two independent factories.
   */
  public static HealthDataConsentViewModel_Factory create(
      Provider<AppApplication> appContextProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<HalManager> halManagerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LegalStorage> legalStorageProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<EulaManager> eulaManagerProvider) {
    return new HealthDataConsentViewModel_Factory(appContextProvider, apiWrapperProvider, halManagerProvider, userSessionServiceProvider, legacyAnalyticsMgrProvider, validationUserManagerProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, settingsManagerProvider, legalStorageProvider, genericErrorUtilProvider, connectionManagerProvider, eulaManagerProvider);
  }

  /**
   * Construction path shared by get() and by callers that hold concrete dependencies; each
   * argument is forwarded unchanged, in the same position, to the view model constructor. Adding a
   * dependency means updating the fields, the constructor, create, get() and this call together.
   */
  public static HealthDataConsentViewModel newInstance(AppApplication appContext,
      ApiWrapper apiWrapper, HalManager halManager, UserSessionService userSessionService,
      LegacyAnalyticsMgr legacyAnalyticsMgr, ValidationUserManager validationUserManager,
      InteractionListenerManager interactionListenerManager, JrnyEventTracker jrnyEventTracker,
      SettingsManager settingsManager, LegalStorage legalStorage,
      GenericErrorUtil genericErrorUtil, MachineConnectionWrapper connectionManager,
      EulaManager eulaManager) {
    return new HealthDataConsentViewModel(appContext, apiWrapper, halManager, userSessionService, legacyAnalyticsMgr, validationUserManager, interactionListenerManager, jrnyEventTracker, settingsManager, legalStorage, genericErrorUtil, connectionManager, eulaManager);
  }
}
