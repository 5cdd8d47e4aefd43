/*
 * Supplies an ISupportService by resolving nine dependencies and passing them to
 * DataModule.providesSupportService. The dependencies are a Context, a SessionStore, an
 * AccessManager, a SettingsManager, an ApiWrapper, and app config, support detail and device user
 * storage, plus a BuildUtils. The constructor and create only store the module and the providers.
 * get() resolves every provider, in argument order, on each call and delegates to the static
 * providesSupportService. That static step enforces a non-null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.storage.DeviceUsersStorage;
import com.quamelia.evritix.managers.storage.SupportDetailsStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.support.ISupportService;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each provider field is held unresolved, so building this factory creates none of the nine
 * dependencies. They are created, or fetched from whatever scope their own bindings use, only
 * inside get().
 */
public final class DataModule_ProvidesSupportServiceFactory implements Factory<ISupportService> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<SupportDetailsStorage> supportDetailsStorageProvider;

  private final Provider<DeviceUsersStorage> deviceUsersStorageProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * The module and providers are stored exactly as passed with no null checks. A null provider
   * therefore surfaces only as a NullPointerException when get() dereferences it.
   */
  public DataModule_ProvidesSupportServiceFactory(DataModule module,
      Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<SupportDetailsStorage> supportDetailsStorageProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.apiWrapperProvider = apiWrapperProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.supportDetailsStorageProvider = supportDetailsStorageProvider;
    this.deviceUsersStorageProvider = deviceUsersStorageProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public ISupportService get() {
    // All nine providers are resolved on every call, and this class caches nothing. Two get()
    // calls therefore invoke the module method twice, and each provider's own binding decides
    // whether the injected objects are shared.
    return providesSupportService(module, contextProvider.get(), sessionStoreProvider.get(), accessManagerProvider.get(), settingsManagerProvider.get(), apiWrapperProvider.get(), appConfigStorageProvider.get(), supportDetailsStorageProvider.get(), deviceUsersStorageProvider.get(), buildUtilsProvider.get());
  }

  public static DataModule_ProvidesSupportServiceFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<SettingsManager> settingsManagerProvider, Provider<ApiWrapper> apiWrapperProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<SupportDetailsStorage> supportDetailsStorageProvider,
      Provider<DeviceUsersStorage> deviceUsersStorageProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    // create is equivalent to the constructor and exists so callers can build the factory through
    // a static method.
    return new DataModule_ProvidesSupportServiceFactory(module, contextProvider, sessionStoreProvider, accessManagerProvider, settingsManagerProvider, apiWrapperProvider, appConfigStorageProvider, supportDetailsStorageProvider, deviceUsersStorageProvider, buildUtilsProvider);
  }

  public static ISupportService providesSupportService(DataModule module, Context context,
      SessionStore sessionStore, AccessManager accessManager, SettingsManager settingsManager,
      ApiWrapper apiWrapper, AppConfigStorage appConfigStorage,
      SupportDetailsStorage supportDetailsStorage, DeviceUsersStorage deviceUsersStorage,
      BuildUtils buildUtils) {
    // The argument order here must match DataModule.providesSupportService exactly. A null return
    // is turned into a NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(module.providesSupportService(context, sessionStore, accessManager, settingsManager, apiWrapper, appConfigStorage, supportDetailsStorage, deviceUsersStorage, buildUtils));
  }
}
