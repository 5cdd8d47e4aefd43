/*
 * Passes machine interactions and app state changes to a fixed list of handlers, calling them in
 * list order. It keeps the current and previous app state so that a temporary state can be undone.
 */
package com.quamelia.evritix.managers.iteraction

import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper.InteractionStateListener.Interaction

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class InteractionListenerManager(
    private val interactionQueue: List<InteractionHandler>
) {

    private val interactionCompositeDisposable = CompositeDisposable()

    var currentAppState: InteractionHandler.AppInteractionsState = InteractionHandler.AppInteractionsState.UNKNOWN
        private set
    var prevAppState: InteractionHandler.AppInteractionsState = InteractionHandler.AppInteractionsState.UNKNOWN
        private set

    fun setUpInteractionObservable(interactionObservable: ObservableProperty<Interaction>) {
        // Clearing first drops any earlier subscription, so only the latest observable drives the
        // handlers.
        interactionCompositeDisposable.clear()
        interactionObservable
            .observable
            .subscribeOn(Schedulers.io())
            .doOnNext { interaction ->
                executeCommands(interaction)
            }
            .subscribe()
            .addTo(interactionCompositeDisposable)
    }

    fun executeCommands(interaction: Interaction) {
        interactionQueue.forEach {
            it.execute(interaction)
        }
    }

    fun provideAppInteractionState(state: InteractionHandler.AppInteractionsState) {
        prevAppState = currentAppState
        currentAppState = state
        Timber.d("Interaction state -> currentAppState = $currentAppState, prevAppState = $prevAppState")
        interactionQueue.forEach {
            it.handleAppState(state)
        }
    }

    fun resetPrevStateIf(predicate: (InteractionHandler.AppInteractionsState) -> Boolean) {
        if (predicate(currentAppState)) {
            // This swaps the two states: with prev HOME and current VIDEO_PLAYER, a matching
            // predicate makes current HOME and prev VIDEO_PLAYER, and the handlers receive HOME.
            provideAppInteractionState(prevAppState)
        }
    }
}
