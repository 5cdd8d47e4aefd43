package com.quamelia.evritix.managers.apps

import com.quamelia.evritix.managers.apps.model.ServiceInfo

import io.reactivex.Single

/**
 * Supplies the status of every service the Apps & Services screen lists, so each list row has an
 * ID and a state.
 */
interface AppsAndServicesManager {
    /**
     * Checks the current status of all services
     *
     * @return
     *     [Single]<[List]<[ServiceInfo]>> single containing list of
     *     status of each service Apps & Services screen needs
     *
     * [ServiceInfo] object expected to always contain a serviceId (required) and a status
     * to ensure the UI can always populate the item in the list.
     */
    fun getServiceStatuses(): Single<List<ServiceInfo>>
}
