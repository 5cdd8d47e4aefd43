/*
 * Asks the launcher to start a third-party app and, if that fails, tells the user and winds down
 * the entertainment session. The launch request runs on the IO scheduler and its outcome is
 * handled on the main thread. Both a thrown error and a result with success false end in
 * applicationLaunchFailed.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context
import android.widget.Toast
import com.quamelia.evritix.R
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.music.MusicManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FloatingMetricsEntertainmentToolkit constructor(
        private val context: Context,
        private val launcherBroadcastManager: LauncherBroadcastManager,
        private val musicManager: MusicManager
) {
    /**
     * Holds every launch subscription made by this toolkit.
     */
    private val disposable = CompositeDisposable()

    fun launch3rdPartyApplication(packageId: String, onStopService: () -> Unit) {
        launcherBroadcastManager.requestAppLaunch(packageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "App launch failed for $packageId and threw: ${it.localizedMessage}")
                    applicationLaunchFailed(it.localizedMessage, onStopService)
                },
                onSuccess = {
                    if (it.success) {
                        Timber.i("App launch succeed: ${it.successMsg}")
                    } else {
                        Timber.w("App launch failed for $packageId: ${it.failMsg}")
                        applicationLaunchFailed(it.failMsg, onStopService)
                    }
                }
            )
            .addTo(disposable)
    }

    private fun applicationLaunchFailed(errorMsg: String?, onStopService: () -> Unit) {
        val launchFailed = context.getString(R.string.third_party_app_launch_failed)
        // Example: with errorMsg null or "" the toast shows only the resource text; with "timeout"
        // it shows that text, a newline, then "timeout".
        val errorString = if (errorMsg.isNullOrEmpty()) launchFailed else "$launchFailed\n$errorMsg"
        Toast.makeText(context.applicationContext, errorString, Toast.LENGTH_LONG).show()

        // After the toast, music is unblocked and the caller's stop callback runs before the
        // launcher is asked to close the entertainment app.
        musicManager.unblock()
        onStopService.invoke()

        // Ask the launcher to kill the entertainment app
        LauncherBroadcastManager.requestLauncherKillEntertainment(context.applicationContext)
    }

}
