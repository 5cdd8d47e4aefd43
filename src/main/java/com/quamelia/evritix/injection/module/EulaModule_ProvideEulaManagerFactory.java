/*
 * Supplies EulaManager instances from EulaModule, given an ApiWrapper and an AppConfigStorage. The
 * two providers are stored at construction and resolved only in get(), which passes one value from
 * each to the static helper. That helper calls the module and throws a NullPointerException if it
 * returns null. No manager is cached here.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.EulaManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaModule_ProvideEulaManagerFactory implements Factory<EulaManager> {
  private final EulaModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  public EulaModule_ProvideEulaManagerFactory(EulaModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  @Override
  public EulaManager get() {
    return provideEulaManager(module, apiWrapperProvider.get(), appConfigStorageProvider.get());
  }

  public static EulaModule_ProvideEulaManagerFactory create(EulaModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<AppConfigStorage> appConfigStorageProvider) {
    return new EulaModule_ProvideEulaManagerFactory(module, apiWrapperProvider, appConfigStorageProvider);
  }

  /**
   * The parameter is named configStorage here while the field is appConfigStorageProvider, and
   * both carry the same AppConfigStorage value through to the module.
   */
  public static EulaManager provideEulaManager(EulaModule instance, ApiWrapper apiWrapper,
      AppConfigStorage configStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideEulaManager(apiWrapper, configStorage));
  }
}
