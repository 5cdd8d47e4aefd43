/*
 * Bridges a service's auth callback to its observers: launchAuthFlow runs the caller's auth
 * request and returns one shared PublishSubject, and processAuthResult later maps each
 * ServiceAuthStatus onto it as a ServiceConnectFlowState. A PublishSubject replays nothing, so a
 * result processed before anyone subscribes, even one posted synchronously inside onRequestAuth,
 * reaches no one.
 */
package com.quamelia.evritix.managers.apps

import com.quamelia.evritix.managers.apps.model.ServiceAuthStatus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ServiceAuthenticationHandlerImpl : ServiceAuthenticationHandler {

    /**
     * One subject for the handler's whole life, so every launchAuthFlow caller receives every
     * later result.
     */
    private val connectFlowObservable = PublishSubject.create<ServiceConnectFlowState>()

    override fun launchAuthFlow(onRequestAuth: () -> Unit): Observable<ServiceConnectFlowState> {
        // Run the service-specific authentication code
        onRequestAuth()

        // Auth results are published on this subject by processAuthResult
        return connectFlowObservable
    }

    override fun processAuthResult(authResult: ServiceAuthStatus) {
        when(authResult)  {
            ServiceAuthStatus.SUCCESS -> {
                connectFlowObservable.onNext(ServiceConnectFlowState.ServiceConnectFlowAuthenticated())
            }
            ServiceAuthStatus.CANCELLED -> {
                connectFlowObservable.onNext(ServiceConnectFlowState.ServiceConnectFlowCancelled())
            }
            ServiceAuthStatus.FAILED -> {
                connectFlowObservable.onNext(ServiceConnectFlowState.ServiceConnectFlowError())
            }
        }
    }
}
