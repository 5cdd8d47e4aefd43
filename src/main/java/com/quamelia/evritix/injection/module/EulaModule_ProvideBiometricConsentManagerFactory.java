/*
 * Supplies BiometricConsentManager instances from EulaModule, given an ApiWrapper and a
 * LegalStorage. Both dependencies are kept as providers and resolved only when get() runs, once
 * each per call. The static helper then calls the module and turns a null result into a
 * NullPointerException. No built manager is held here, so each get() goes back to the module.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.managers.BiometricConsentManager;
import com.quamelia.evritix.managers.storage.LegalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaModule_ProvideBiometricConsentManagerFactory
    implements Factory<BiometricConsentManager> {
  private final EulaModule module;

  private final Provider<ApiWrapper> apiWrapperProvider;

  private final Provider<LegalStorage> legalStorageProvider;

  public EulaModule_ProvideBiometricConsentManagerFactory(EulaModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<LegalStorage> legalStorageProvider) {
    this.module = module;
    this.apiWrapperProvider = apiWrapperProvider;
    this.legalStorageProvider = legalStorageProvider;
  }

  @Override
  public BiometricConsentManager get() {
    // The ApiWrapper provider is asked before the LegalStorage provider because Java evaluates
    // arguments left to right.
    return provideBiometricConsentManager(module, apiWrapperProvider.get(), legalStorageProvider.get());
  }

  public static EulaModule_ProvideBiometricConsentManagerFactory create(EulaModule module,
      Provider<ApiWrapper> apiWrapperProvider, Provider<LegalStorage> legalStorageProvider) {
    return new EulaModule_ProvideBiometricConsentManagerFactory(module, apiWrapperProvider, legalStorageProvider);
  }

  public static BiometricConsentManager provideBiometricConsentManager(EulaModule instance,
      ApiWrapper apiWrapper, LegalStorage legalStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricConsentManager(apiWrapper, legalStorage));
  }
}
