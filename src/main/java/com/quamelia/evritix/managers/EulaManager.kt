/*
 * Reads the current EULA version from app config storage and the accepted version from the API,
 * and saves acceptance back to the API.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.EulaVersion
import com.quamelia.evritix.data.VersionHandler
import com.quamelia.evritix.managers.storage.AppConfigStorage
import io.reactivex.Completable
import io.reactivex.Single

class EulaManager(
    private val apiWrapper: ApiWrapper,
    private val appConfigStorage: AppConfigStorage
) {

    fun getEulaVersion(): Single<VersionHandler> {
        return apiWrapper.getAcceptedHealthDataEulaVersion().map {
            // Without a configured current version, Integer.MAX_VALUE is passed as a string in its
            // place.
            VersionHandler(it.version?.toString(), appConfigStorage.getEulaConfig()?.currentVersion ?: Integer.MAX_VALUE.toString())
        }
    }

    fun getCurrentEulaVersion(): Int {
        // A missing version or a non-numeric one such as "v2" both give Integer.MAX_VALUE.
        return appConfigStorage.getEulaConfig()?.currentVersion?.toIntOrNull() ?: Integer.MAX_VALUE
    }

    fun getLocalEulaVersion(): String {
        // Returns an empty string when no version is configured.
        return appConfigStorage.getEulaConfig()?.currentVersion ?: ""
    }

    fun saveAcceptedEulaVersion(): Completable {
        // With no configured version nothing is sent and the call completes at once; otherwise the
        // server's response value is discarded.
        appConfigStorage.getEulaConfig()?.currentVersion?.let {
            val eulaVersion = EulaVersion.createHealthDataVersion(it)
            return apiWrapper.saveAcceptedEulaVersion(eulaVersion).ignoreElement()
        }
        return Completable.complete()
    }
}
