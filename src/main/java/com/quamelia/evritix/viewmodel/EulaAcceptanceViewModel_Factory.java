/*
 * Produces EulaAcceptanceViewModel objects for Dagger from eight providers: user session service,
 * session store, legacy analytics, interaction listeners, event tracker, legal storage, HalManager
 * and a MachineConnectionWrapper. The constructor and create() only keep the providers. Each get()
 * call resolves all eight in field order and passes them to newInstance, whose parameter order
 * matches. Adding a dependency therefore means editing the fields, constructor, create(), get()
 * and newInstance in step.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.LegalStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class EulaAcceptanceViewModel_Factory implements Factory<EulaAcceptanceViewModel> {
  /**
   * Supplies the UserSessionService, the first constructor argument of the view model.
   */
  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<LegalStorage> legalStorageProvider;

  private final Provider<HalManager> halManagerProvider;

  /**
   * Typed MachineConnectionWrapper; its value becomes the connectionManager argument.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Keeps the providers without checking them; a null one fails with a NullPointerException only
   * inside get().
   */
  public EulaAcceptanceViewModel_Factory(Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<LegalStorage> legalStorageProvider, Provider<HalManager> halManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.legacyAnalyticsMgrProvider = legacyAnalyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.legalStorageProvider = legalStorageProvider;
    this.halManagerProvider = halManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public EulaAcceptanceViewModel get() {
    // Each call resolves the providers anew and builds a fresh view model, so a factory built once
    // can serve many requests. If a provider throws, construction stops after the earlier
    // providers have already been queried.
    return newInstance(userSessionServiceProvider.get(), sessionStoreProvider.get(), legacyAnalyticsMgrProvider.get(), interactionListenerManagerProvider.get(), jrnyEventTrackerProvider.get(), legalStorageProvider.get(), halManagerProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical parameters in the same order.
   */
  public static EulaAcceptanceViewModel_Factory create(
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<LegacyAnalyticsMgr> legacyAnalyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<LegalStorage> legalStorageProvider, Provider<HalManager> halManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new EulaAcceptanceViewModel_Factory(userSessionServiceProvider, sessionStoreProvider, legacyAnalyticsMgrProvider, interactionListenerManagerProvider, jrnyEventTrackerProvider, legalStorageProvider, halManagerProvider, connectionManagerProvider);
  }

  /**
   * Builds the view model from ready objects without providers. get() funnels through here so the
   * constructor call exists once.
   */
  public static EulaAcceptanceViewModel newInstance(UserSessionService userSessionService,
      SessionStore sessionStore, LegacyAnalyticsMgr legacyAnalyticsMgr,
      InteractionListenerManager interactionListenerManager, JrnyEventTracker jrnyEventTracker,
      LegalStorage legalStorage, HalManager halManager,
      MachineConnectionWrapper connectionManager) {
    return new EulaAcceptanceViewModel(userSessionService, sessionStore, legacyAnalyticsMgr, interactionListenerManager, jrnyEventTracker, legalStorage, halManager, connectionManager);
  }
}
