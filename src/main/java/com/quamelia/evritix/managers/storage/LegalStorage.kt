/*
 * Declares read access to the stored EULA and biometric consent records, either of which may be
 * absent.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.BiometricConsentWrapper
import com.quamelia.evritix.data.Eula

interface LegalStorage {
    fun getEulaDetails(): Eula?

    fun getBiometricConsentDetails(): BiometricConsentWrapper?
}
