/*
 * Runs a service connection flow. connectToService subscribes to the handler's auth-flow stream
 * and republishes each state as LiveData. prepareAuthFlowLauncher builds an activity-result
 * contract that opens a given activity and maps its boolean result extra to a status, which
 * callers hand back through processServiceAuthResult. The handler is field-injected, so it must be
 * set before either method runs. Subscriptions are disposed when the view model is cleared.
 */
package com.quamelia.evritix.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.apps.ServiceAuthenticationHandler
import com.quamelia.evritix.managers.apps.ServiceConnectFlowState
import com.quamelia.evritix.managers.apps.model.ServiceAuthStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

open class ServiceAuthenticationViewModel : ViewModel() {

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var serviceAuthenticationHandler: ServiceAuthenticationHandler

    private val disposable = CompositeDisposable()

    private val _connectServiceState = MutableLiveData<ServiceConnectFlowState>()
    val connectServiceState: LiveData<ServiceConnectFlowState> = _connectServiceState

    fun prepareAuthFlowLauncher(
        activityProvider: () -> Activity,
        authActivityClass: Class<*>
    ): ActivityResultContract<Unit, ServiceAuthStatus> {
        return buildActivityResultContract(activityProvider, authActivityClass)
    }

    fun connectToService(onRequestAuth: () -> Unit) {
        val observable = serviceAuthenticationHandler.launchAuthFlow(onRequestAuth)
        observable.subscribe {
            // postValue accepts emissions from any thread; observers receive only the latest
            // pending value, on the main thread.
            _connectServiceState.postValue(it)
        }.addTo(disposable)
    }

    private fun buildActivityResultContract(
        activityProvider: () -> Activity,
        activityClass: Class<*>
    ) = object : ActivityResultContract<Unit, ServiceAuthStatus>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            // Ignores the passed context and builds the Intent from the provider's activity.
            return Intent(activityProvider(), activityClass)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): ServiceAuthStatus {
            // A null intent yields null and so CANCELLED. An intent without the extra falls back
            // to false, giving FAILED.
            return when (intent?.getBooleanExtra(SERVICE_AUTH_RESULT, false)) {
                true -> ServiceAuthStatus.SUCCESS
                false -> ServiceAuthStatus.FAILED
                else -> ServiceAuthStatus.CANCELLED
            }
        }
    }

    open fun processServiceAuthResult(authResult: ServiceAuthStatus) {
        serviceAuthenticationHandler.processAuthResult(authResult)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.dispose()
    }

    companion object {
        private const val SERVICE_AUTH_RESULT = "ServiceAuthResult"
    }
}
