/*
 * Produces AccountRegistrationViewModel instances for Dagger from thirteen dependencies, among
 * them AppConfigStorage, MachineConnectionWrapper, UserSessionService, SessionStore,
 * DeviceUsersStorage, EulaManager and the AppApplication object. One provider per dependency is
 * kept in a final field. get resolves them all and passes them through newInstance to the
 * ViewModel constructor, so every get call returns a new ViewModel. The same thirteen-item order
 * runs through the fields, the constructor, get, create and newInstance. All five must change
 * together when a dependency is added, removed or moved.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.AppApplication;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.HalManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;
import com.quamelia.evritix.service.user.WeChatAuthProvider;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRegistrationViewModel_Factory implements Factory<AccountRegistrationViewModel> {
  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  private final Provider<HalManager> halManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * Unlike the other fields, this name has no extra Provider suffix. Here weChatAuthProvider is
   * the Provider of WeChatAuthProvider, not the auth provider itself; get() is needed to obtain
   * the latter.
   */
  private final Provider<WeChatAuthProvider> weChatAuthProvider;

  private final Provider<UserSessionService> userSessionServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  private final Provider<EulaManager> eulaManagerProvider;

  /**
   * Supplies the AppApplication instance, which is passed to the ViewModel last, as its appContext
   * argument.
   */
  private final Provider<AppApplication> appContextProvider;

  public AccountRegistrationViewModel_Factory(Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<WeChatAuthProvider> weChatAuthProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<EulaManager> eulaManagerProvider, Provider<AppApplication> appContextProvider) {
    // Only provider references are saved here, so building the factory does not request any of the
    // thirteen dependencies; that happens only in get.
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.halManagerProvider = halManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    // The field and the parameter share the name weChatAuthProvider, so the this prefix is what
    // makes the assignment reach the field.
    this.weChatAuthProvider = weChatAuthProvider;
    this.userSessionServiceProvider = userSessionServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
    this.eulaManagerProvider = eulaManagerProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AccountRegistrationViewModel get() {
    // Arguments are evaluated left to right, so appConfigStorage is requested first and the
    // application object last. A provider that throws leaves the later ones unrequested, and no
    // ViewModel is returned.
    return newInstance(appConfigStorageProvider.get(), connectionManagerProvider.get(), halManagerProvider.get(), musicManagerProvider.get(), interactionListenerManagerProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get(), weChatAuthProvider.get(), userSessionServiceProvider.get(), sessionStoreProvider.get(), deviceUsersStorageProvider.get(), eulaManagerProvider.get(), appContextProvider.get());
  }

  /**
   * Static entry equivalent to the constructor, taking the same thirteen providers in the same
   * order.
   */
  public static AccountRegistrationViewModel_Factory create(
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider,
      Provider<HalManager> halManagerProvider, Provider<MusicManager> musicManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<WeChatAuthProvider> weChatAuthProvider,
      Provider<UserSessionService> userSessionServiceProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<EulaManager> eulaManagerProvider, Provider<AppApplication> appContextProvider) {
    return new AccountRegistrationViewModel_Factory(appConfigStorageProvider, connectionManagerProvider, halManagerProvider, musicManagerProvider, interactionListenerManagerProvider, settingsManagerProvider, buildUtilsProvider, weChatAuthProvider, userSessionServiceProvider, sessionStoreProvider, deviceUsersStorageProvider, eulaManagerProvider, appContextProvider);
  }

  /**
   * Usable without providers when every dependency is already built. It passes all thirteen values
   * to the constructor as received, with no null checks, so their order must match
   * AccountRegistrationViewModel's constructor.
   */
  public static AccountRegistrationViewModel newInstance(AppConfigStorage appConfigStorage,
      MachineConnectionWrapper connectionManager, HalManager halManager,
      MusicManager musicManager, InteractionListenerManager interactionListenerManager,
      SettingsManager settingsManager, BuildUtils buildUtils, WeChatAuthProvider weChatAuthProvider,
      UserSessionService userSessionService, SessionStore sessionStore,
      DeviceUsersStorage deviceUsersStorage, EulaManager eulaManager, AppApplication appContext) {
    return new AccountRegistrationViewModel(appConfigStorage, connectionManager, halManager, musicManager, interactionListenerManager, settingsManager, buildUtils, weChatAuthProvider, userSessionService, sessionStore, deviceUsersStorage, eulaManager, appContext);
  }
}
