/*
 * Keeps the current Activity and evaluates each intercept id with the Qualtrics SDK, displaying
 * every intercept that passes on that Activity. registerActivity is meant to run before
 * showQualtricsScreen. unregisterActivity drops the Activity and disposes pending evaluations.
 */
package com.quamelia.evritix.managers.qualtrics

import android.app.Activity
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.qualtrics.digital.Qualtrics
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class QualtricsScreenManagerImpl(
    private val qualtrics: Qualtrics,
    private var interactionListenerManager: InteractionListenerManager
) : QualtricsScreenManager {

    private var activity: Activity? = null
    /**
     * Holds subscriptions from showQualtricsScreen so that unregisterActivity can cancel them.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun registerActivity(activity: Activity) {
        this.activity = activity
    }

    override fun unregisterActivity() {
        this.activity = null
        compositeDisposable.clear()
    }

    override fun showQualtricsScreen(intercepts: List<String>) {
        if (activity == null) {
            Timber.e("You need firstly register activity")
        }

        // All ids are evaluated through flatMapCompletable. The chain completes once every
        // evaluation callback has fired.
        Observable.fromIterable(intercepts)
            .flatMapCompletable { interceptId ->
                evaluateIntercept(interceptId)
            }
            .subscribe().addTo(compositeDisposable)
    }

    private fun evaluateIntercept(interceptId: String) = Completable.create {
        qualtrics.evaluateIntercept(interceptId) { result ->
            if (result != null && result.passed()) {
                qualtrics.displayIntercept(activity, result.interceptID)
                // Reports the QUALTRICS interaction state only after an intercept has been
                // displayed.
                interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.QUALTRICS)
            }
            // Completes whether or not the intercept passed, so a failed evaluation never errors
            // the chain.
            it.onComplete()
        }
    }
}
