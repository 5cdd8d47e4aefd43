package com.quamelia.evritix.managers.apps

import com.quamelia.evritix.managers.apps.model.ServiceAuthStatus

import io.reactivex.Observable

/**
 * The connect flow has two steps. launchAuthFlow starts it and returns a stream. processAuthResult
 * later pushes each outcome onto that stream, possibly more than once.
 */
interface ServiceAuthenticationHandler {
    /**
     * Kicks off the flow to connect to a service
     *
     * @param onRequestAuth
     *     Function to delegate back to the Fragment so it can handle the callback from the
     *     specific service on an activity result.
     *
     * @return [Observable<ServiceConnectFlowState>] that must be disposed by the caller
     *     because it is backed by a PublishSubject
     */
    fun launchAuthFlow(onRequestAuth: () -> Unit): Observable<ServiceConnectFlowState>

    /**
     * Processes an Activity result and posts the event to any observers
     *
     * @param authResult
     *     Handles processing the state of an auth flow connection attempt and posts
     *     to any observers who kicked off [launchAuthFlow]. The observer will not be disposed,
     *     and this can be called multiple times in an attempt to get the connection
     *     state to be successful.
     */
    fun processAuthResult(authResult: ServiceAuthStatus)
}
