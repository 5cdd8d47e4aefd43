/*
 * Reads legal records through RealmManager, and each getter picks the stored record with the
 * highest version.
 */
package com.quamelia.evritix.managers.storage

import com.quamelia.evritix.data.BiometricConsentWrapper
import com.quamelia.evritix.data.Eula
import com.quamelia.evritix.managers.storage.realm.RealmManager

class LegalStorageImpl(private val realmManager: RealmManager) : LegalStorage {
    override fun getEulaDetails(): Eula? {
        // Versions are parsed as integers, and null or non-numeric ones count as 0, so "10" beats
        // "2" and "x".
        return realmManager.getCopyOfLast(Eula::class.java) { results ->
            results.maxByOrNull { it?.currentVersion?.toIntOrNull() ?: 0 }
        }
    }

    override fun getBiometricConsentDetails(): BiometricConsentWrapper? {
        // A record with no audio section counts as version 0.
        return realmManager.getCopyOfLast(BiometricConsentWrapper::class.java) { results ->
            results.maxByOrNull { it?.audio?.currentVersion ?: 0 }
        }
    }
}
