/*
 * Connect flow outcomes; only the authenticated state reports isSuccess true.
 */
package com.quamelia.evritix.managers.apps

sealed class ServiceConnectFlowState(val isSuccess: Boolean) {
    class ServiceConnectFlowAuthenticated : ServiceConnectFlowState(true)
    class ServiceConnectFlowCancelled : ServiceConnectFlowState(false)
    class ServiceConnectFlowError : ServiceConnectFlowState(false)
}
