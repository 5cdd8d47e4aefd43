/*
 * Supplies CodeConfirmationViewModel instances to the injection graph from ten injected providers,
 * one per constructor parameter. The constructor and create only store the providers. The work
 * happens in get(), which resolves each provider once per call in field order and passes the
 * results through newInstance to the view model constructor. Adding or removing a dependency means
 * changing the fields, both construction entry points, get() and newInstance together, keeping the
 * same order everywhere.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.userdetails.ValidationUserManager;
import com.quamelia.evritix.util.errors.GenericErrorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call yields a fresh view model. Any sharing of the ten dependencies comes from how
 * their providers are bound, not from this class.
 */
public final class CodeConfirmationViewModel_Factory implements Factory<CodeConfirmationViewModel> {
  /**
   * The application object is requested by its concrete AppApplication type. The graph must
   * therefore bind that class, not just a general Context, and the value is passed on under the
   * name appContext.
   */
  private final Provider<AppApplication> appContextProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<ValidationUserManager> validationUserManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GenericErrorUtil> genericErrorUtilProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  public CodeConfirmationViewModel_Factory(Provider<AppApplication> appContextProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<HalManager> halManagerProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<EulaManager> eulaManagerProvider) {
    // These are assignments only. A null provider is not detected here and would surface as a
    // NullPointerException on the first get().
    this.appContextProvider = appContextProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
    this.halManagerProvider = halManagerProvider;
    this.validationUserManagerProvider = validationUserManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.genericErrorUtilProvider = genericErrorUtilProvider;
    this.eulaManagerProvider = eulaManagerProvider;
  }

  @Override
  public CodeConfirmationViewModel get() {
    // Arguments are evaluated left to right, so the ten providers are called in the listed order.
    // A failure in the sixth, validationUserManagerProvider, stops the call before the last four
    // are touched, and no view model is returned.
    return newInstance(appContextProvider.get(), userSessionServiceProvider.get(), sessionStoreProvider.get(), deviceUsersStorageProvider.get(), halManagerProvider.get(), validationUserManagerProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get(), genericErrorUtilProvider.get(), eulaManagerProvider.get());
  }

  /**
   * Static equivalent of the public constructor, taking the providers in the same order and
   * storing them without resolving any.
   */
  public static CodeConfirmationViewModel_Factory create(
      Provider<AppApplication> appContextProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<HalManager> halManagerProvider,
      Provider<ValidationUserManager> validationUserManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GenericErrorUtil> genericErrorUtilProvider,
      Provider<EulaManager> eulaManagerProvider) {
    return new CodeConfirmationViewModel_Factory(appContextProvider, userSessionServiceProvider, sessionStoreProvider, deviceUsersStorageProvider, halManagerProvider, validationUserManagerProvider, interactionListenerManagerProvider, settingsManagerProvider, genericErrorUtilProvider, eulaManagerProvider);
  }

  /**
   * Builds the view model from ready values without touching any provider. get() delegates here so
   * the constructor call lives in one place.
   */
  public static CodeConfirmationViewModel newInstance(AppApplication appContext,
      UserSessionService userSessionService, SessionStore sessionStore,
      DeviceUsersStorage deviceUsersStorage, HalManager halManager,
      ValidationUserManager validationUserManager,
      InteractionListenerManager interactionListenerManager, SettingsManager settingsManager,
      GenericErrorUtil genericErrorUtil, EulaManager eulaManager) {
    return new CodeConfirmationViewModel(appContext, userSessionService, sessionStore, deviceUsersStorage, halManager, validationUserManager, interactionListenerManager, settingsManager, genericErrorUtil, eulaManager);
  }
}
