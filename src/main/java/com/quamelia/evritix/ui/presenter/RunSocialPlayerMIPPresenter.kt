/*
 * Ties the social player screen to machine interaction events, the music notification and the
 * launcher's screen state. attachView registers the view's interaction source, marks the app state
 * as SOCIAL_PLAYER, forwards each wired interaction event to the view on the main thread and
 * points the music notification at this screen. detachView sets the notification and state back to
 * HOME. Screen state events are watched on an IO thread, and once one reports OFF, each later
 * attachView finishes the activity instead of watching again.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.SbcScreenState
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.ui.contract.RunSocialPlayerMIPContract
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.RunSocialPlayerMIPActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class RunSocialPlayerMIPPresenter(
    private val connectionManager: MachineConnectionWrapper,
    private val musicManager: MusicManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val launcherBroadcastManager: LauncherBroadcastManager
) : RunSocialPlayerMIPContract.Presenter {

    var view: RunSocialPlayerMIPContract.View? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the subscriptions tied to an attached view and is cleared on every detach, while
     * compositeDisposable lasts until destroy.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Written from the screen state stream on an IO thread and read in attachView; nothing here
     * sets it back to false.
     */
    private var stopAfterRestoration = false

    override fun attachView(view: RunSocialPlayerMIPContract.View) {
        configureUserInteractionListener(view, interactionListenerManager)
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.SOCIAL_PLAYER)
        this.view = view
        observeUserInteraction()
        musicManager.setMusicNotificationIntent(RunSocialPlayerMIPActivity::class.java)
        // The interaction subscription and notification target are set up before this check, so
        // they exist even while the activity is being finished.
        if (!stopAfterRestoration) {
            observeScreenOff()
        } else {
            view.finishActivity()
        }
    }

    /**
     * Undoes attachView's notification target and interaction state. The user interaction
     * subscription is released; the screen state subscription is kept.
     */
    override fun detachView(view: RunSocialPlayerMIPContract.View) {
        viewDisposable.clear()
        musicManager.setMusicNotificationIntent(HomeActivity::class.java)
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.HOME)
        this.view = null
    }

    /**
     * This is the only place the screen state subscriptions from attachView are released.
     */
    override fun destroy() {
        viewDisposable.clear()
        compositeDisposable.clear()
    }

    /**
     * The event values are not used; each event only calls view.updateUserInteraction, and nothing
     * is called while no view is attached.
     */
    private fun observeUserInteraction() {
        connectionManager.wiredUserInteractionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    view?.updateUserInteraction()
                }
            )
            .addTo(viewDisposable)
    }

    private fun observeScreenOff() {
        launcherBroadcastManager.screenStateObservable
            .subscribeOn(Schedulers.io())
            .doOnNext {
                if (it == SbcScreenState.OFF) {
                    stopAfterRestoration = true
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }
}
