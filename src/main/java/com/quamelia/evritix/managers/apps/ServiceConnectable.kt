package com.quamelia.evritix.managers.apps

import com.quamelia.evritix.data.enums.AppsAndServicesState

import io.reactivex.Single

/**
 * Connection check for one service, emitted as a single state value.
 */
interface ServiceConnectable {

    /**
     * Checks if the service is connected
     *
     * @return [Single]<[AppsAndServicesState]> to indicate the service connection state.
     */
    fun checkConnected(): Single<AppsAndServicesState>
}
