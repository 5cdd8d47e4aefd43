/*
 * Constructs AccessManagerImpl for Dagger from five dependencies. get resolves the session store,
 * the API wrapper and the settings manager at once. It passes the user session service and the
 * machine connection wrapper as their Provider objects, so AccessManagerImpl receives those two
 * unresolved and obtains them only when it calls get on them itself.
 */
package com.quamelia.evritix.managers.user;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessManagerImpl_Factory implements Factory<AccessManagerImpl> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AccessManagerImpl_Factory(
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public AccessManagerImpl get() {
    // The arguments must follow newInstance's parameter order. The second and fourth are the raw
    // provider fields, not their results, matching the Provider parameter types of
    // AccessManagerImpl's constructor; passing resolved values there would not compile.
    return newInstance(
        sessionStoreProvider.get(),
        userSessionServiceProvider,
        apiWrapperProvider.get(),
        connectionManagerProvider,
        settingsManagerProvider.get());
  }

  public static AccessManagerImpl_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<ApiWrapper> apiWrapperProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AccessManagerImpl_Factory(
        sessionStoreProvider,
        userSessionServiceProvider,
        apiWrapperProvider,
        connectionManagerProvider,
        settingsManagerProvider);
  }

  /**
   * Takes three ready instances and two providers and resolves nothing itself; it forwards all
   * five to the AccessManagerImpl constructor in the same order.
   */
  public static AccessManagerImpl newInstance(
      SessionStore sessionStore,
      Provider<UserSessionService> userSessionServiceProvider,
      ApiWrapper apiWrapper,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      SettingsManager settingsManager) {
    return new AccessManagerImpl(
        sessionStore,
        userSessionServiceProvider,
        apiWrapper,
        connectionManagerProvider,
        settingsManager);
  }
}
