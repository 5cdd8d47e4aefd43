/*
 * Builds MembershipWebViewViewModel objects for Dagger from nine dependency providers. The
 * constructor and create only store the providers. Each get() asks every provider for a value, in
 * the order of the view model's constructor parameters, and passes the results through newInstance
 * to that constructor. Every get() returns a new view model, so whether the dependencies
 * themselves are shared depends only on what the supplied providers return.
 */
package com.quamelia.evritix.viewmodel.profile;

import com.quamelia.evritix.managers.SubscriptionsManager;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

/**
 * Factory extends Provider, so this object can stand wherever a Provider of
 * MembershipWebViewViewModel is expected, and each call builds a fresh instance.
 */
public final class MembershipWebViewViewModel_Factory implements Factory<MembershipWebViewViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<JrnyEventTracker> jrnyEventTrackerProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Despite its name, this field supplies the MachineConnectionWrapper, which is the ninth and
   * last constructor argument.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  /**
   * Only stores the providers and resolves nothing, so an unbound or null provider is noticed only
   * at the first get(); a null provider then fails there with a NullPointerException.
   */
  public MembershipWebViewViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.jrnyEventTrackerProvider = jrnyEventTrackerProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public MembershipWebViewViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later providers are not called and no view model is made. All nine parameter
    // types differ, so swapping two arguments would fail to compile instead of silently miswiring.
    return newInstance(sessionStoreProvider.get(), accessManagerProvider.get(), pickerBarDataStoreProvider.get(), subscriptionsManagerProvider.get(), appConfigStorageProvider.get(), jrnyEventTrackerProvider.get(), userSessionServiceProvider.get(), buildUtilsProvider.get(), connectionManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor with no caching, so two calls yield two independent
   * factories over the same providers.
   */
  public static MembershipWebViewViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<AccessManager> accessManagerProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<JrnyEventTracker> jrnyEventTrackerProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<BuildUtils> buildUtilsProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new MembershipWebViewViewModel_Factory(sessionStoreProvider, accessManagerProvider, pickerBarDataStoreProvider, subscriptionsManagerProvider, appConfigStorageProvider, jrnyEventTrackerProvider, userSessionServiceProvider, buildUtilsProvider, connectionManagerProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the view model constructor directly, so
   * callers holding the instances need no providers. Because get() also routes through here, both
   * paths construct the view model the same way.
   */
  public static MembershipWebViewViewModel newInstance(SessionStore sessionStore,
      AccessManager accessManager, PickerBarDataStore pickerBarDataStore,
      SubscriptionsManager subscriptionsManager, AppConfigStorage appConfigStorage,
      JrnyEventTracker jrnyEventTracker, UserSessionService userSessionService,
      BuildUtils buildUtils, MachineConnectionWrapper machineConnectionWrapper) {
    return new MembershipWebViewViewModel(sessionStore, accessManager, pickerBarDataStore, subscriptionsManager, appConfigStorage, jrnyEventTracker, userSessionService, buildUtils, machineConnectionWrapper);
  }
}
