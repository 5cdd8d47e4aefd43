package com.quamelia.evritix.managers.apps.model

import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.data.enums.AppsAndServicesType

/**
 * [serviceId] - service type (our side needs the ID to reference the view)
 * [status] - service status (our side needs the status to know if we're connected or not)
 */
data class ServiceInfo(
    val serviceId: AppsAndServicesType,
    val status: AppsAndServicesState
)
