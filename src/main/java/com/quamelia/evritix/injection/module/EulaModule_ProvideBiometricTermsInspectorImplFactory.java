/*
 * Supplies BiometricTermsInspector instances by calling
 * EulaModule.provideBiometricTermsInspectorImpl with a BiometricConsentManager, a
 * FirebaseConfigRepository and a MachineConnectionWrapper. The constructor and create only record
 * the module and the three providers. get() then resolves each provider once, in argument order,
 * and passes the values to the static helper, which calls the module and rejects null. Because
 * nothing is cached in this class, each get() returns whatever the module produces at that moment.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.BiometricConsentManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.util.BiometricTermsInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EulaModule_ProvideBiometricTermsInspectorImplFactory
    implements Factory<BiometricTermsInspector> {
  private final EulaModule module;

  private final Provider<BiometricConsentManager> biometricConsentManagerProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<MachineConnectionWrapper> connectionWrapperProvider;

  public EulaModule_ProvideBiometricTermsInspectorImplFactory(EulaModule module,
      Provider<BiometricConsentManager> biometricConsentManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<MachineConnectionWrapper> connectionWrapperProvider) {
    this.module = module;
    this.biometricConsentManagerProvider = biometricConsentManagerProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.connectionWrapperProvider = connectionWrapperProvider;
  }

  @Override
  public BiometricTermsInspector get() {
    // If the consent manager provider throws, the config repository and connection wrapper
    // providers are never asked, since arguments are evaluated left to right.
    return provideBiometricTermsInspectorImpl(module, biometricConsentManagerProvider.get(), firebaseConfigRepositoryProvider.get(), connectionWrapperProvider.get());
  }

  public static EulaModule_ProvideBiometricTermsInspectorImplFactory create(EulaModule module,
      Provider<BiometricConsentManager> biometricConsentManagerProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<MachineConnectionWrapper> connectionWrapperProvider) {
    return new EulaModule_ProvideBiometricTermsInspectorImplFactory(module, biometricConsentManagerProvider, firebaseConfigRepositoryProvider, connectionWrapperProvider);
  }

  /**
   * Takes already-resolved dependencies, so code holding them can get an inspector without going
   * through providers, and the result is still checked for null.
   */
  public static BiometricTermsInspector provideBiometricTermsInspectorImpl(EulaModule instance,
      BiometricConsentManager biometricConsentManager,
      FirebaseConfigRepository firebaseConfigRepository,
      MachineConnectionWrapper machineConnectionWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricTermsInspectorImpl(biometricConsentManager, firebaseConfigRepository, machineConnectionWrapper));
  }
}
