/*
 * Pairs the EULA version the API reports as accepted with the current version held in
 * LegalStorage, separately for audio and video biometric consent, and returns both as strings
 * inside a VersionHandler.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.VersionHandler
import com.quamelia.evritix.managers.storage.LegalStorage
import io.reactivex.Single

class BiometricConsentManager(
    private val apiWrapper: ApiWrapper,
    private val legalStorage: LegalStorage
) {

    /**
     * The stored version is read inside map, so it reflects LegalStorage when the API result
     * arrives, not when the Single is built.
     */
    fun getBiometricAudioConsent(): Single<VersionHandler> {
        return apiWrapper.getAcceptedAudioTypeEulaVersion().map {
            VersionHandler(
                it.version?.toString(),
                legalStorage.getBiometricConsentDetails()?.audio?.currentVersion.toString()
            )
        }
    }

    fun getBiometricVideoConsent(): Single<VersionHandler> {
        return apiWrapper.getAcceptedVideoTypeEulaVersion().map {
            VersionHandler(
                it.version?.toString(),
                legalStorage.getBiometricConsentDetails()?.video?.currentVersion.toString()
            )
        }
    }
}
