/*
 * Raw auth outcome that processAuthResult maps onto a ServiceConnectFlowState.
 */
package com.quamelia.evritix.managers.apps.model

enum class ServiceAuthStatus {
    FAILED,
    CANCELLED,
    SUCCESS
}
