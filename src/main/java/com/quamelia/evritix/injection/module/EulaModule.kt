/*
 * Dagger module for legal consent. Singleton EULA and biometric consent managers pair the API with
 * local storage, and unscoped inspectors wrap those managers for callers that check acceptance.
 */
package com.quamelia.evritix.injection.module

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.eula.BiometricTermsInspectorImpl
import com.quamelia.evritix.eula.EulaTermsInspectorImpl
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.BiometricConsentManager
import com.quamelia.evritix.managers.EulaManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.LegalStorage
import com.quamelia.evritix.util.BiometricTermsInspector
import com.quamelia.evritix.util.EulaTermsInspector

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class EulaModule {
    /**
     * Single EulaManager shared by every EulaTermsInspector built below.
     */
    @Provides
    @Singleton
    open fun provideEulaManager(
        apiWrapper: ApiWrapper, appConfigStorage: AppConfigStorage
    ): EulaManager =
        EulaManager(apiWrapper, appConfigStorage)

    /**
     * Biometric consent state is kept in LegalStorage and synced through the API wrapper.
     */
    @Provides
    @Singleton
    open fun provideBiometricConsentManager(
        apiWrapper: ApiWrapper, legalStorage: LegalStorage
    ): BiometricConsentManager =
        BiometricConsentManager(apiWrapper, legalStorage)

    /**
     * Each injection gets a new inspector around the shared EulaManager.
     */
    @Provides
    open fun provideEulaTermsInspectorImpl(eulaManager: EulaManager): EulaTermsInspector = EulaTermsInspectorImpl(eulaManager)

    /**
     * Combines biometric consent with remote config and the machine connection. Each injection
     * builds a new inspector.
     */
    @Provides
    open fun provideBiometricTermsInspectorImpl(
        biometricConsentManager: BiometricConsentManager,
        firebaseConfigRepository: FirebaseConfigRepository,
        connectionWrapper: MachineConnectionWrapper
    ): BiometricTermsInspector =
        BiometricTermsInspectorImpl(biometricConsentManager, firebaseConfigRepository, connectionWrapper)
}
