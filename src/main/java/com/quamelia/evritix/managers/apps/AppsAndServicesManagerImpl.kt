package com.quamelia.evritix.managers.apps

import com.quamelia.evritix.data.enums.AppsAndServicesType
import com.quamelia.evritix.managers.apps.model.ServiceInfo
import com.quamelia.evritix.sync_apps.googlefit.GoogleFitManager

import io.reactivex.Single

/**
 * The services the Apps & Services screen lists after its fixed Apple Health entry: Google Fit, in
 * the state its manager reports.
 */
class AppsAndServicesManagerImpl(
    private val googleFitManager: GoogleFitManager
) : AppsAndServicesManager {

    override fun getServiceStatuses(): Single<List<ServiceInfo>> =
        googleFitManager.checkConnected().map { listOf(ServiceInfo(AppsAndServicesType.GOOGLE_FIT, it)) }
}
