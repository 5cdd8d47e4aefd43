/*
 * Reports the status of biometric consent terms as RxJava Single values. Both public checks emit
 * Disabled regardless of the injected managers. getBiometricTerms maps a consent version handler
 * to Valid or Invalid. Its failures become a status value instead of an error signal, so
 * subscribers only need to handle statuses.
 */
package com.quamelia.evritix.eula

import com.quamelia.evritix.data.VersionHandler
import com.quamelia.evritix.extensions.isHTTPNotFoundException
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.BiometricConsentManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.util.BiometricTermsInspector

import io.reactivex.Single

class BiometricTermsInspectorImpl(
    private val biometricManager: BiometricConsentManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val connectionManager: MachineConnectionWrapper
) : BiometricTermsInspector {

    override fun inspectBiometricVideoTerms(): Single<BiometricTermsInspector.Status> = when {
        else -> Single.just(BiometricTermsInspector.Status.Disabled)
    }

    override fun inspectBiometricAudioTerms(): Single<BiometricTermsInspector.Status> = when {
        else -> Single.just(BiometricTermsInspector.Status.Disabled)
    }

    /**
     * Whether the connected machine's capabilities disable the weights modality
     */
    private val buildIgnoresBiometricEula: Boolean
        get() = connectionManager.connectedMachine?.capabilities?.disablesWeightsModality ?: false


    /**
     * Converts a version lookup into a status. The returned Single never signals an error, because
     * the onErrorResumeNext step turns every failure into a status.
     */
    private fun getBiometricTerms(
        biometricConsentVersion: Single<VersionHandler>
    ): Single<BiometricTermsInspector.Status> =
        biometricConsentVersion
            .map {
                when {
                    // Invalid only when a backend version exists and differs; a null backend
                    // version counts as Valid.
                    it.backendVersion != null && it.hasVersionDifference() -> BiometricTermsInspector.Status.Invalid
                    else -> BiometricTermsInspector.Status.Valid
                }
            }
            .onErrorResumeNext {
                when {
                    // An HTTP not-found failure maps to Valid; any other failure is wrapped in
                    // Error together with its throwable.
                    it.isHTTPNotFoundException() -> Single.just(BiometricTermsInspector.Status.Valid)
                    else -> Single.just(BiometricTermsInspector.Status.Error(it))
                }
            }
}
